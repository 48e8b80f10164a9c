/*
 * Holds the URL, title and title-bar flag for a web page screen. A strategy chosen by type fills
 * them. type must be set before setWebTypeCallback runs, and the strategy from WebTypeFactory then
 * reads url and title from the Intent.
 */
package com.drasabex.app.news.spgtx.vm

import android.app.Application
import android.content.Intent
import com.drasabex.app.news.spgtx.model.MainRepository
import com.drasabex.app.news.spgtx.ui.helper.webtype.IWebType
import com.drasabex.app.news.spgtx.ui.helper.webtype.WebTypeFactory
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

class CommonWebVM(application: Application, model: MainRepository) :
        BaseViewModel<MainRepository>(application, model) {
    val url = SingleLiveEvent<String>()
    val title = SingleLiveEvent<String>()
    private val isShowRight = SingleLiveEvent<Boolean>()
    val type = SingleLiveEvent<String?>()

    private val mWebTypeStrategy = SingleLiveEvent<IWebType>()
    fun setWebTypeCallback(intent: Intent) {
        // If type is null, no strategy is created, and url, title and isShowRight are all set to
        // null.
        mWebTypeStrategy.value = type.value?.let { WebTypeFactory().create(it) }
        this.url.value = mWebTypeStrategy.value?.getUrl(intent)
        this.title.value = mWebTypeStrategy.value?.getTitle(intent)
        this.isShowRight.value = mWebTypeStrategy.value?.isShowTitleRight()
    }


}
