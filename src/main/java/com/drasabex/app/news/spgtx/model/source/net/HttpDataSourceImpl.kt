/*
 * Implements the network data source by forwarding each call to the Retrofit service passed to its
 * constructor, with no caching or state of its own. Most methods return the service's result
 * unchanged and let network or parsing failures propagate to the caller. getGoods alone catches
 * errors and reports them as null. The goods methods hand their request objects straight through
 * as POST bodies.
 */
package com.drasabex.app.news.spgtx.model.source.net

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
import com.drasabex.app.news.spgtx.model.IApiService
import kotlin.coroutines.cancellation.CancellationException

class HttpDataSourceImpl(
    private val apiService: IApiService
) : IHttpDataSource {

    override fun getServerConfig() {

    }

    override fun getSdkAdList() {

    }

    /**
     * Forwards to getChannelsOrConfigByRedis; the service's getChannelsOrConfig is not called
     * anywhere in this class.
     */
    override suspend fun testGetChannelsOrConfig(channel: String, pkg: String, version: String): Any? {
        return apiService.getChannelsOrConfigByRedis(channel,pkg,version)
    }

    /**
     * Returns a non-null Config, which Kotlin allows as a narrower override of the interface's
     * nullable return type.
     */
    override suspend fun getChannel(): Config {
        return apiService.getChannels()
    }

    override suspend fun getEasyWeather(): EasyWeather {
        return apiService.getEasyWeather()
    }

    override suspend fun getWeathers(): WeatherDetail {
        return apiService.getWeathers()
    }

    override suspend fun getGoods(map: PddListReq): PddGoodsListResp? {
        // Any Throwable other than coroutine cancellation, including HTTP and parse exceptions, is printed
        // and turned into null. Callers must treat null as failure.
        try {
            return apiService.getGoodsList(map)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops, instead of carrying on
            // as though the request had merely failed.
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Reached only after the Throwable branch has printed the error.
        return null
    }

    /**
     * This call and all the ones below it have no try/catch, so their exceptions reach the caller
     * unchanged.
     */
    override suspend fun searchGoods(map: PddSearchReq): PddSearchResp {
        return apiService.getSearchList(map)
    }

    override suspend fun getGoodsDetail(map: PddListReq): PddGoodsDetailResp {
        return apiService.getGoodsDetail(map)
    }

    override suspend fun getPromotionUrl(map: PddUrlReq): PddUrlResp {
        return apiService.getPromotionUrl(map)
    }

    override suspend fun getResourceUrlGen(map: PddResourceUrlGenReq): PddResourceUrlGenResp {
        return apiService.getResourceUrlGen(map)
    }

    override suspend fun getCmsPromUrlGen(map: PddResourceUrlGenReq): PddCmsUrlGenResp {
        return apiService.getCmsPromUrlGen(map)
    }

    override suspend fun getSearchSuggest(keyword: String): PddSearchSuggestResp {
        return apiService.getSearchSuggest(keyword)
    }

    override suspend fun getBannerActivity(): PddActivityResp {
        return apiService.getBannerActivity()
    }

    override suspend fun getSearchSuggestion(
        appKey: String,
        version: String,
        keyWords: String,
        type: String
    ): DTKSearchSuggestion {
        return apiService.getSearchSuggestion(appKey, version, keyWords, type)
    }
}
