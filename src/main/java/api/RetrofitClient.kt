package api

import com.drasabex.app.news.spgtx.ui.http.model.AppServer
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one Retrofit client, on the app's API host. Every request URL (relative or absolute)
 * goes through the server setting (AppServer).
 */
object RetrofitClient {
    val instance: RetrofitClient
        get() = this

    private val client: Retrofit by lazy {
        val okHttp = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(request.newBuilder().url(AppServer.map(request.url.toString())).build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl("https://api.uread.cn/")
            .client(okHttp)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun getRetrofit(): Retrofit = client
}
