/*
 * Fetches search suggestions for a keyword from the repository and publishes the returned list,
 * and separately holds the current keyword as LiveData. The search runs in a coroutine in
 * viewModelScope, so it is cancelled when the ViewModel is cleared. Setting the keyword does not
 * start a search; callers invoke search themselves.
 */
package com.drasabex.app.news.spgtx.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.drasabex.app.news.spgtx.app.Injection
import com.drasabex.app.news.spgtx.entity.DTKSearchSuggestion
import com.drasabex.app.news.spgtx.entity.SuggestionData
import com.drasabex.app.news.spgtx.model.MainRepository

import kotlinx.coroutines.launch

import me.goldze.mvvmhabit.utils.KLog

class PddGoodsSearchResultViewModel : ViewModel() {
    internal val _pddGoodsList = MutableLiveData<List<SuggestionData>>()
    val pddGoodsList: LiveData<List<SuggestionData>> = _pddGoodsList

    private val _keyword = MutableLiveData<String>()
    val keyword: LiveData<String> = _keyword
    private val _limit = 20
    private var _offset = 1

    internal val mainRepository: MainRepository = Injection.provideDemoRepository()

    fun search(keyword: String) {
        viewModelScope.launch {
            try {
                runCatching {
                    val data: DTKSearchSuggestion? = mainRepository.getSearchSuggestion(
                        appKey = "YOUR_DTK_APP_KEY",
                        version = "v1.0.2",
                        keyWords = keyword,
                        type = "3",
                    )
                    // A null response or missing data field posts null, replacing any list shown
                    // before.
                    _pddGoodsList.postValue(data?.data)
                }.onFailure {
                    // On failure the stack trace is printed and the list keeps its previous value.
                    it.printStackTrace()
                }
            } catch (e: Throwable) {
                KLog.i(e)
            }
        }
    }

    fun newKeyword(keyword: String) {
        // postValue can be called from any thread; if several posts arrive before the main thread
        // runs, observers see only the last keyword.
        _keyword.postValue(keyword)
    }
}
