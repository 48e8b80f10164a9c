/*
 * Loads a product's details, a promotion link for it and pages of similar recommendations, each
 * through the shared repository, and publishes each result to its own LiveData for observers. Each
 * fetch builds a request object and launches a coroutine on the IO dispatcher in viewModelScope,
 * so pending work is cancelled when the ViewModel is cleared. The three fetches are independent
 * and may be called in any order. Only the recommendation fetch keeps state between calls: a page
 * counter that moves forward on each call.
 */
package com.drasabex.app.news.spgtx.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.drasabex.app.news.spgtx.app.Injection
import com.drasabex.app.news.spgtx.entity.PddGoods
import com.drasabex.app.news.spgtx.entity.PddGoodsDetailResp
import com.drasabex.app.news.spgtx.entity.PddListReq
import com.drasabex.app.news.spgtx.entity.PddUrlReq
import com.drasabex.app.news.spgtx.entity.PddUrlResp
import com.drasabex.app.news.spgtx.model.MainRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.goldze.mvvmhabit.utils.KLog

class PddGoodsDetailViewModel : ViewModel() {

    /**
     * Page index, not an item offset: it starts at 0 and only ever increases, and nothing here
     * resets it, so a call for a different goodsSign continues from the last page reached.
     */
    private var _offset = 0
    private val _pddGoodsDetail = MutableLiveData<PddGoodsDetailResp>()
    val pddGoodsDetail: LiveData<PddGoodsDetailResp> = _pddGoodsDetail

    private val _pddPromotionUrlResp = MutableLiveData<PddUrlResp>()
    val pddPromotionUrlResp: LiveData<PddUrlResp> = _pddPromotionUrlResp

    private val _pddGoodsList = MutableLiveData<List<PddGoods>>()
    val pddGoodsList: LiveData<List<PddGoods>> = _pddGoodsList

    /**
     * Obtained once at construction and used by all three fetches.
     */
    private val mainRepository: MainRepository = Injection.provideDemoRepository()

    private val _limit = 20

    fun fetchGoodsDetail(goodsSign: String) {
        // The request is the receiver of run, so inside the coroutine this@run is needed to reach
        // it, because plain this there is the CoroutineScope.
        PddListReq("pdd.ddk.goods.detail", goods_sign = goodsSign).run {
            // postValue is needed because the result arrives on an IO thread. onFailure sees the
            // errors of the repository call.
            viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                    mainRepository.getGoodsDetail(this@run).let {
                        _pddGoodsDetail.postValue(it)
                        KLog.i(it)
                    }
                }.onFailure {
                    KLog.i(it)
                }
            }
        }
    }

    /**
     * The link is requested for a single goods sign wrapped as a one-element array, with the
     * web-view option switched on.
     */
    fun fetchGeneratePromotionUrl(goodsSign: String) {
        PddUrlReq(
            "pdd.ddk.goods.promotion.url.generate",
            goodsSignList = arrayOf(goodsSign),
            generateWeAppWebView = true,
        ).run {
            viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                    mainRepository.getPromotionUrl(this@run).let {
                        _pddPromotionUrlResp.postValue(it)
                        KLog.i(it)
                    }
                }.onFailure {
                    // A failure is only logged, so the LiveData keeps whatever value it held
                    // before.
                    KLog.i(it)
                }
            }
        }
    }

    fun fetchGoodsSimilarRecommend(goodsSign: String) {
        // With _limit 20 the first call sends offset 0 and the second 20.
        PddListReq(
            "pdd.ddk.goods.recommend.get",
            // page counter is advanced after computing the offset
            offset = _offset++ * _limit,
            limit = _limit,
            channel_type = 3,
            goods_sign_list = arrayOf(goodsSign),
        ).run {
            runCatching {
                viewModelScope.launch(Dispatchers.IO) {
                    mainRepository.getGoods(this@run).let {
                        // Safe calls turn a null response or a missing nested field into posting
                        // null, so observers must accept a null list; each page replaces the
                        // previous list rather than adding to it.
                        _pddGoodsList.postValue(it?.goods_basic_detail_response?.list)
                        KLog.i(it)
                    }
                }
            }.onFailure {
                KLog.i(it)
            }
        }
    }

}
