/*
 * View model that signals focus clearing through isClearFocus. clearFocus uses postValue, so it
 * can be called from any thread and observers get true on the main thread. Nothing here sets the
 * value back to false.
 */
package com.drasabex.app.news.spgtx.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drasabex.app.news.spgtx.app.Injection
import com.drasabex.app.news.spgtx.model.MainRepository

class MallViewModel : ViewModel() {
    private val mainRepository: MainRepository = Injection.provideDemoRepository()

    private var _offset = 20 // page
    private val _limit = 1 // default limit

    val isClearFocus = MutableLiveData<Boolean>()

    fun clearFocus() {
        isClearFocus.postValue(true)
    }

}
