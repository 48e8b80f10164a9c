/* Stand-in for the info-stream version's Yilan video API client (infostream.model.net.ApiClient is
   not in the tree, and no registry serves a Yilan client). It asks the Yilan video service
   (yilan-api.example) through the app's Retrofit client, so with app.server set the requests reach
   the stand-in server (stubs/server): getYilanNewVideoUrl gives a video's play addresses,
   getYilanNewsList the videos related to it. A failed request throws (HttpException, IOException). */
package com.drasabex.app.news.infostream.model.net

import api.RetrofitClient
import com.drasabex.app.news.infostream.model.entity.YilanNewsItem
import retrofit2.http.GET
import retrofit2.http.Query

object ApiClient {
    private val api: YilanApi by lazy { RetrofitClient.getRetrofit().create(YilanApi::class.java) }

    @JvmStatic
    fun getYilanApi(): YilanApi = api
}

interface YilanApi {
    @GET("https://yilan-api.example/video/getNewVideoUrl")
    suspend fun getYilanNewVideoUrl(@Query("video_id") videoId: String, @Query("user_id") userId: String): List<YilanVideoUrl>

    @GET("https://yilan-api.example/video/getNewsList")
    suspend fun getYilanNewsList(@Query("video_id") videoId: String, @Query("user_id") userId: String): YilanNewsList
}

/** One play address of a video. */
class YilanVideoUrl {
    var uri: String = ""
}

/** The related videos; code 0 is success. */
class YilanNewsList {
    var code: Int = -1
    var result: List<YilanNewsItem> = emptyList()
}
