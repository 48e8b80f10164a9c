/*
 * Loads recommended goods for the selected tab, a banner activity and promotion URLs through
 * MainRepository, and publishes each result to LiveData for the UI. The tab index set through
 * setIndex chooses the channel type and category of every goods request, so it should be set
 * before fetching. fetchRefreshGoods restarts paging and fills pddGoodsList, while fetchMoreGoods
 * advances a page counter and fills pddMoreGoodsList. Repository calls run on Dispatchers.IO, and
 * results reach observers through postValue.
 */
package com.drasabex.app.news.spgtx.ui.viewpager.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.drasabex.app.news.spgtx.app.Injection
import com.drasabex.app.news.spgtx.entity.PddActivityResp
import com.drasabex.app.news.spgtx.entity.PddCmsUrlGenResp
import com.drasabex.app.news.spgtx.entity.PddGoods
import com.drasabex.app.news.spgtx.entity.PddGoodsListResp
import com.drasabex.app.news.spgtx.entity.PddListReq
import com.drasabex.app.news.spgtx.entity.PddResourceUrlGenReq
import com.drasabex.app.news.spgtx.entity.PddResourceUrlGenResp
import com.drasabex.app.news.spgtx.model.MainRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.goldze.mvvmhabit.utils.KLog

class MallItemViewModel : ViewModel() {

    val RESOURCE_URL_GEN_LIMIT = 4 //限时秒杀
    val RESOURCE_URL_GEN_RECHARGE = 39997 //充值中心
    val RESOURCE_URL_GEN_SUBSIDY = 39996 //百亿补贴
    /**
     * Stays 0 in this class, so a resourceType or channelType of 0 gets the "9.9特卖" label in both
     * URL fetches.
     */
    var RESOURCE_URL_GEN_99 = 0
        private set

    private val _limit = 20
    /**
     * Counts pages, not items: a refresh sends offset 0, and fetchMoreGoods sends _offset *
     * _limit, so the second "more" call after a refresh sends 2 * 20 = 40.
     */
    private var _offset = 0

    /**
     * Read through .value when each request is built, so a request uses whichever tab was set
     * last; setting .value must happen on the main thread.
     */
    private val _index = MutableLiveData<Int>()

    private val mainRepository: MainRepository = Injection.provideDemoRepository()

    private val _pddGoodsList = MutableLiveData<List<PddGoods>?>()
    val pddGoodsList: LiveData<List<PddGoods>?> = _pddGoodsList

    private val _pddMoreGoodsList = MutableLiveData<List<PddGoods>?>()
    val pddMoreGoodsList: LiveData<List<PddGoods>?> = _pddMoreGoodsList

    private val _bannerActivityInfo = MutableLiveData<PddActivityResp>()
    val bannerActivityInfo: LiveData<PddActivityResp> = _bannerActivityInfo

    private val _pddResourceUrlGen = MutableLiveData<Pair<String, String>>()
    val pddResourceUrlGen: LiveData<Pair<String, String>> = _pddResourceUrlGen

    private val _cmsPromUrlGenInfo = MutableLiveData<Pair<String, String>>()
    val cmsPromUrlGenInfo: LiveData<Pair<String, String>> = _cmsPromUrlGenInfo

    fun setIndex(index: Int) {
        _index.value = index
    }

    fun fetchRefreshGoods() {
        // Reset before the request is built so that paging after a refresh starts again from page
        // 0.
        _offset = 0
        fetchGoods(
            true,
            PddListReq(
                type = "pdd.ddk.goods.recommend.get",
                offset = _offset,
                limit = _limit,
                channel_type = getChannelType(),
                cat_id = getCatId(),
            ),
        )
    }

    // The first tab uses channel type 5, every other tab (or no tab yet) uses 4
    private fun getChannelType(): Int {
        val index = _index.value
        return (if (index == 0) 5 else 4).also {
            KLog.i("getChannelType() = $it")
        }
    }

    private fun getCatId(): Long? {
        val index = _index.value
        return runCatching {
            // Tab 0 and an unset tab send no category. Any exception from the TAB_IDS lookup is
            // caught by runCatching, so the request falls back to a null category.
            if (index == 0 || index == null) null else TAB_IDS[index]
        }.getOrNull().also {
            KLog.i("getCatId() = $it")
        }
    }

    fun fetchMoreGoods() {
        // Incremented before the request is built. When the repository returns null, fetchGoods
        // steps the counter back, so the next call asks for the same page again.
        ++_offset
        fetchGoods(
            false,
            PddListReq(
                type = "pdd.ddk.goods.recommend.get",
                offset = _offset * _limit,
                limit = _limit,
                channel_type = getChannelType(),
                cat_id = getCatId(),
            ),
        )
    }

    /**
     * isRefresh chooses which LiveData receives the result. A response whose list is missing still
     * posts null through the safe call, but it leaves the page counter unchanged.
     */
    private fun fetchGoods(isRefresh: Boolean, body: PddListReq) {
        runCatching {
            viewModelScope.launch(Dispatchers.IO) {
                val resp: PddGoodsListResp? = mainRepository.getGoods(body)
                when {
                    resp != null -> {
                        if (isRefresh) {
                            _pddGoodsList.postValue(resp.goods_basic_detail_response?.list)
                        } else {
                            _pddMoreGoodsList.postValue(resp.goods_basic_detail_response?.list)
                        }
                    }

                    else -> {
                        if (isRefresh) {
                            _pddGoodsList.postValue(null)
                        } else {
                            // The counter is rolled back only for a null response on a "more"
                            // load, so a failed page is not skipped.
                            _offset--
                            _pddMoreGoodsList.postValue(null)
                        }
                    }
                }
                KLog.i(resp)
            }
        }.onFailure {
            if (isRefresh) {
                _pddGoodsList.postValue(null)
            } else {
                _pddMoreGoodsList.postValue(null)
            }
            KLog.i(it)
        }
    }

    fun fetchBannerActivity() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // If this call fails, the error is only logged and nothing is posted, so observers
                // keep the last banner they received.
                val resp: PddActivityResp = mainRepository.getBannerActivity()
                _bannerActivityInfo.postValue(resp)
                KLog.i(resp)
            }.onFailure {
                KLog.i(it)
            }
        }
    }

    fun fetchResourceUrlGen(resourceType: Int) {
        // Pairs the resulting URL with a display label so the observer knows which entry it
        // belongs to. Unknown types get an empty label.
        val str = when (resourceType) {
            RESOURCE_URL_GEN_RECHARGE -> "充值中心"
            RESOURCE_URL_GEN_LIMIT -> "限时秒杀"
            RESOURCE_URL_GEN_SUBSIDY -> "百亿补贴"
            RESOURCE_URL_GEN_99 -> "9.9特卖"
            else -> ""
        }

        val body = PddResourceUrlGenReq(
            type = "pdd.ddk.resource.url.gen",
            generate_schema_url = true,
            resource_type = resourceType,
        )

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val resp: PddResourceUrlGenResp? = mainRepository.getResourceUrlGen(body)
                KLog.i(Gson().toJson(resp))
                resp?.let {
                    // Posts only when the response is non-null, pairing the single generated URL
                    // with its label.
                    _pddResourceUrlGen.postValue(Pair(it.resource_url_response.single_url_list.url, str))
                }
            }.onFailure {
                KLog.i(it)
            }
        }
    }

    fun fetchResourceUrlGen99(channelType: Int) {
        // Uses the same label table as fetchResourceUrlGen but keys it by channel type, so channel
        // type 4 is labelled "限时秒杀".
        val str = when (channelType) {
            RESOURCE_URL_GEN_RECHARGE -> "充值中心"
            RESOURCE_URL_GEN_LIMIT -> "限时秒杀"
            RESOURCE_URL_GEN_SUBSIDY -> "百亿补贴"
            RESOURCE_URL_GEN_99 -> "9.9特卖"
            else -> ""
        }

        val body = PddResourceUrlGenReq(
            type = "pdd.ddk.cms.prom.url.generate",
            generate_schema_url = true,
            p_id_list = arrayOf("YOUR_PDD_PID"),
            channel_type = channelType,
        )

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val resp: PddCmsUrlGenResp? = mainRepository.getCmsPromUrlGen(body)
                resp?.let {
                    // Only the first generated URL is posted. An empty list posts nothing, so
                    // observers see no change.
                    if (it.cms_promotion_url_generate_response.url_list.isNotEmpty()) {
                        _cmsPromUrlGenInfo.postValue(Pair(it.cms_promotion_url_generate_response.url_list[0].url, str))
                    }
                }
            }.onFailure {
                KLog.i(it)
            }
        }
    }
}
