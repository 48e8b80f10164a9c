/*
 * Gives Retrofit the suspend endpoint declarations for channel and switch configuration, location
 * and weather lookups, and four callback posts. Paths without a scheme are appended to the base
 * URL set on the Retrofit instance that creates the service. The weather and callback paths are
 * absolute and bypass that base. The overridden members satisfy BaseApiService, so shared code
 * holding that type can call getChannelsOrConfigByRedis and send callbacks through this service.
 * Calls returning Any rely on the configured converter to decide what object comes back.
 */
package com.drasabex.app.news.infostream.model.net

import network.BaseApiService
import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.drasabex.app.news.infostream.model.entity.CallbackResponse
import com.drasabex.app.news.infostream.model.entity.Config
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Kept from shrinking and renaming because Retrofit builds its implementation by reflecting over
 * these method annotations.
 */
@Keep
interface ITqkxApiService : BaseApiService {

    //获取接口开关配置
    @GET("TestgetChannelsOrConfig_new")
    suspend fun getChannelsOrConfig(
        @Query("channel") channel: String,
        @Query("pkg") pkg: String,
        @Query("version") version: String
    ): Any

    //获取接口开关配置+自己的redis
    @GET("getChannelsOrConfigByRedis")
    override suspend fun getChannelsOrConfigByRedis(
        @Query("channel") channel: String,
        @Query("pkg") pkg: String,
        @Query("version") version: String
    ): Any

    //获取频道配置
    @GET("getChannels")
    suspend fun getChannels(): Config

    //获取位置信息
    @GET("https://weather-env.example/get_location")
    suspend fun getLocation(
        @Query("location") location: String
    ): Any

    //获取多天天气情况
    @GET("https://weather-env.example/weather/getWeathers")
    suspend fun getWeathers(): Any

    //获取简单天气
    @GET("https://weather-env.example/weather/getEasyWeather")
    suspend fun getEasyWeather(): Any

    //天气位置
    @GET("https://weather-env.example/get_weather/coordinate")
    suspend fun getCoordinate(
        @Query("lng") lng: String,
        @Query("lat") lat: String,
        @Query("adCode") adCode: String
    ): Any

    //回调
    @Keep
    @POST("https://callback-env.example/huawei_data_retrieval")
    override suspend fun getHuaweiCallback(
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): CallbackResponse

    /**
     * Takes only a JSON body, so no per-call headers are attached to this request.
     */
    @Keep
    @POST("https://callback-env.example/xiaomi_data_retrieval")
    override suspend fun getMiCallback(
        body: JsonObject
    ): CallbackResponse

    @Keep
    @POST("https://callback-env.example/data_retrieval")
    override suspend fun getOppoCallback(
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): CallbackResponse

    /**
     * The caller's header map entries are sent with this POST alongside the JSON body.
     */
    @Keep
    @POST("https://callback-env.example/vivo_data_retrieval")
    override suspend fun getVivoCallback(
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): CallbackResponse

}
