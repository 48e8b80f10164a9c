/*
 * Declares the network operations the repository exposes, extending the shared channel lookup with
 * config, weather, goods, promotion link, suggestion and banner calls. Most are suspend functions
 * that return parsed response models. getServerConfig and getSdkAdList are plain functions with no
 * result.
 */
package com.drasabex.app.news.spgtx.model.source.net

import com.drasabex.app.news.lib_weather.bean.WeatherDetail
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
import com.drasabex.app.news.spgtx.model.source.common.ICommonSource
import retrofit2.http.Body

interface IHttpDataSource : ICommonSource {

    fun getServerConfig()

    fun getSdkAdList()

    /**
     * Returns an untyped value, so callers must inspect or cast it themselves.
     */
    suspend fun testGetChannelsOrConfig(channel: String, pkg: String, version: String): Any?

    suspend fun getEasyWeather(): EasyWeather

    suspend fun getWeathers(): WeatherDetail

    /**
     * The nullable result lets an implementation report a failed request as null instead of
     * throwing, which HttpDataSourceImpl does.
     */
    suspend fun getGoods(@Body map: PddListReq): PddGoodsListResp?

    suspend fun searchGoods(@Body map: PddSearchReq): PddSearchResp

    /**
     * Takes the same request type as getGoods, so list and detail lookups share one request shape.
     */
    suspend fun getGoodsDetail(map: PddListReq): PddGoodsDetailResp

    suspend fun getPromotionUrl(map: PddUrlReq): PddUrlResp

    /**
     * Shares its request type with getCmsPromUrlGen; the two differ only in the response model
     * expected.
     */
    suspend fun getResourceUrlGen(map: PddResourceUrlGenReq): PddResourceUrlGenResp

    suspend fun getCmsPromUrlGen(map: PddResourceUrlGenReq): PddCmsUrlGenResp

    suspend fun getSearchSuggest(keyword: String): PddSearchSuggestResp

    suspend fun getBannerActivity(): PddActivityResp

    /**
     * The implementation passes all four strings through as query parameters in this order.
     */
    suspend fun getSearchSuggestion(
        appKey: String,
        version: String,
        keyWords: String,
        type: String
    ): DTKSearchSuggestion
}
