/*
 * Searches goods through MainRepository with a fixed "pdd.ddk.goods.search" request and keeps a
 * page counter. fetchRefreshGoods resets it to page 1 and posts to pddGoodsList. fetchMoreGoods
 * moves to the next page and posts to pddMoreGoodsList. Requests run on Dispatchers.IO inside
 * viewModelScope, so results arrive through postValue. A posted null means the request threw or
 * the response had no goods list.
 */
package com.drasabex.app.news.spgtx.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drasabex.app.news.spgtx.app.Injection
import com.drasabex.app.news.spgtx.entity.PddGoods
import com.drasabex.app.news.spgtx.entity.PddSearchReq
import com.drasabex.app.news.spgtx.model.MainRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.utils.KLog

/**
 * 商品搜索内容 VM （所有分类的VM搜索同一个接口）
 */
class FragmentSearchContentViewModel : ViewModel() {

    /**
     * 选中的 vp index
     */
    private val _index = MutableLiveData<Int>()

    private val _pddGoodsList = MutableLiveData<List<PddGoods>?>()
    val pddGoodsList: LiveData<List<PddGoods>?> = _pddGoodsList

    private val _pddMoreGoodsList = MutableLiveData<List<PddGoods>?>()
    val pddMoreGoodsList: LiveData<List<PddGoods>?> = _pddMoreGoodsList


    /**
     * This is sent as the page size, while _offset is the page number and starts at 1.
     */
    private val _limit = 100 // default limit
    private var _offset = 1 // page

    private val mainRepository: MainRepository = Injection.provideDemoRepository()

    /**
     * Index 1 is stored as it is, and any other index is shifted up by one. So both 0 and 1 map to
     * 1, and 2 maps to 3.
     */
    fun setIndex(index: Int) {
        if (index == 1) {
            _index.value = 1
        } else {
            _index.value = index + 1
        }
    }

    fun fetchRefreshGoods(keyword: String) {
        _offset = 1
        // The page is reset before the request is built, so a new keyword starts again at page 1.
        fetchGoods(true, PddSearchReq("pdd.ddk.goods.search", _offset, _limit, keyword))
    }

    /**
     * The counter is incremented before the request. The first call after a refresh sends page 2,
     * and the next sends page 3.
     */
    fun fetchMoreGoods(keyword: String) {
        ++this._offset
        fetchGoods(false, PddSearchReq("pdd.ddk.goods.search", _offset, _limit, keyword))
    }

    // 刷新结果发到 pddGoodsList，加载更多发到 pddMoreGoodsList
    private fun fetchGoods(isRefresh: Boolean, body: PddSearchReq) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = mainRepository.searchGoods(body)
                // A null response posts nothing, so observers get no update and the page counter
                // is not rolled back.
                resp?.let {
                    if (isRefresh) {
                        _pddGoodsList.postValue(resp.goods_search_response?.goods_list)
                    } else {
                        _pddMoreGoodsList.postValue(resp.goods_search_response?.goods_list)
                    }
                }
                KLog.i(resp)
            } catch (e: Throwable) {
                if (isRefresh) {
                    // A failed refresh posts null and leaves _offset at 1.
                    _pddGoodsList.postValue(null)
                } else {
                    // A failed load-more rolls the page back, so the next fetchMoreGoods asks for
                    // the same page again. If page 3 fails, _offset returns to 2 and the retry
                    // sends 3.
                    _offset--
                    _pddMoreGoodsList.postValue(null)
                }
                KLog.i(e)
            }
        }
    }

}
