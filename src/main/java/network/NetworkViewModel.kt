package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

enum class NetworkState { Available, Unavailable }

/**
 * Connectivity as LiveData for BrowserActivityMr: while observed it follows the default network
 * through ConnectivityManager and emits Available or Unavailable, starting with the current state.
 */
class NetworkViewModel(context: Context) : LiveData<NetworkState>() {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(NetworkState.Available)
        }

        override fun onLost(network: Network) {
            postValue(NetworkState.Unavailable)
        }
    }

    override fun onActive() {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        val online = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        value = if (online) NetworkState.Available else NetworkState.Unavailable
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
