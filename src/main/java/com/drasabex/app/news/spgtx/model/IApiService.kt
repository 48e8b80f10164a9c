/*
 * Declares the Retrofit HTTP calls the data layer makes, each a suspend function whose response
 * body a configured converter parses into the declared return type. The channel and config lookups
 * use relative paths, which resolve against the Retrofit instance's base URL; every other call
 * gives an absolute URL, which Retrofit uses in place of that base. Six POST calls share one
 * callback endpoint and differ only in the request body type and the model the reply is parsed
 * into.
 */
package com.drasabex.app.news.spgtx.model

import com.drasabex.app.news.lib_weather.bean.WeatherDetail
import com.drasabex.app.news.spgtx.entity.Config
import com.drasabex.app.news.spgtx.entity.DTKSearchSuggestion
import com.drasabex.app.news.spgtx.entity.EasyWeather
import com.drasabex.app.news.spgtx.entity.PddActivityResp
import com.drasabex.app.news.spgtx.entity.PddCmsUrlGenResp
import com.drasabex.app.news.spgtx.entity.PddGoodsDetailResp
import com.drasabex.app.news.spgtx.entity.PddGoodsListResp
import com.drasabex.app.news.spgtx.entity.PddListReq
import com.drasabex.app.news.spgtx.entity.PddResourceUrlGenReq
import com.drasabex.app.news.spgtx.entity.PddResourceUrlGenResp
import com.drasabex.app.news.spgtx.entity.PddSearchReq
import com.drasabex.app.news.spgtx.entity.PddSearchResp
import com.drasabex.app.news.spgtx.entity.PddSearchSuggestResp
import com.drasabex.app.news.spgtx.entity.PddUrlReq
import com.drasabex.app.news.spgtx.entity.PddUrlResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IApiService {

    /**
     * Both config lookups return Any?, so no typed model constrains the reply and callers receive
     * whatever the converter produces.
     */
    @GET("TestgetChannelsOrConfig_new")
    suspend fun getChannelsOrConfig(
        @Query("channel") channel: String,
        @Query("pkg") pkg: String,
        @Query("version") version: String
    ): Any?

    @GET("getChannelsOrConfigByRedis")
    suspend fun getChannelsOrConfigByRedis(
        @Query("channel") channel: String,
        @Query("pkg") pkg: String,
        @Query("version") version: String
    ): Any?

    @GET("getChannels")
    suspend fun getChannels(): Config


    @GET("https://weather-api.example/weather/getEasyWeather")
    suspend fun getEasyWeather(): EasyWeather

    @GET("https://weather-api.example/weather/getWeathers")
    suspend fun getWeathers(): WeatherDetail

    /**
     * The request object becomes the POST body through the configured converter.
     */
    @POST("https://goods-api.example/ddjb_callback")
    suspend fun getGoodsList(@Body map: PddListReq): PddGoodsListResp

    @POST("https://goods-api.example/ddjb_callback")
    suspend fun getSearchList(@Body map: PddSearchReq): PddSearchResp

    /**
     * Reuses the list request type, so at this level only the response model separates a detail
     * lookup from a list lookup.
     */
    @POST("https://goods-api.example/ddjb_callback")
    suspend fun getGoodsDetail(@Body map: PddListReq): PddGoodsDetailResp

    @POST("https://goods-api.example/ddjb_callback")
    suspend fun getPromotionUrl(@Body map: PddUrlReq): PddUrlResp

    @POST("https://goods-api.example/ddjb_callback")
    suspend fun getResourceUrlGen(@Body map: PddResourceUrlGenReq): PddResourceUrlGenResp

    /**
     * Sends the same request type as getResourceUrlGen but parses the reply into a different
     * model.
     */
    @POST("https://goods-api.example/ddjb_callback")
    suspend fun getCmsPromUrlGen(@Body map: PddResourceUrlGenReq): PddCmsUrlGenResp


    /**
     * The keyword argument is sent under the query parameter name query.
     */
    @GET("https://yangkeduo.com/proxy/api/search_suggest")
    suspend fun getSearchSuggest(@Query("query") keyword: String): PddSearchSuggestResp


    @GET("https://goods-api.example/ddjb_activity")
    suspend fun getBannerActivity(): PddActivityResp

    @GET("https://openapi.dataoke.com/api/goods/search-suggestion")
    suspend fun getSearchSuggestion(
        @Query("appKey") appKey: String,
        @Query("version") version: String,
        @Query("keyWords") keyWords: String,
        @Query("type") type: String
    ): DTKSearchSuggestion
}
