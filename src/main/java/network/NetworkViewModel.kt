package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/**
 * The device's connectivity as live data for a screen: Available while a network is connected,
 * Lost otherwise. It listens to the system only while observed, and an observer gets the current
 * state when it starts observing; only changes are posted after that.
 */
class NetworkViewModel(context: Context) : LiveData<NetworkState>() {
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Volatile
    private var lastState: NetworkState? = null

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = update(NetworkState.Available)

        // Another network may still be up when one is lost.
        override fun onLost(network: Network) = update(currentState())
    }

    @Suppress("DEPRECATION")
    private fun currentState(): NetworkState =
        if (connectivityManager.activeNetworkInfo?.isConnected == true) NetworkState.Available else NetworkState.Lost

    private fun update(state: NetworkState) {
        if (state != lastState) {
            lastState = state
            postValue(state)
        }
    }

    override fun onActive() {
        lastState = currentState()
        value = lastState
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivityManager.registerNetworkCallback(request, callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
