package network

import retrofit2.Retrofit

/** The registration's name for the app's one Retrofit client (api.RetrofitClient). */
object RetrofitClient {
    fun retrofit(): Retrofit = api.RetrofitClient.getRetrofit()
}
