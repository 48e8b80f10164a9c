package com.drasabex.app.news.spgtx.vm

import android.app.Application
import com.drasabex.app.news.lib_ads.baidu.BdAdLoader
import com.drasabex.app.news.spgtx.model.MainRepository
import me.goldze.mvvmhabit.base.BaseViewModel

/**
 * View model of ui.activity.TabActivity, built by AppViewModelFactory.
 */
class TabVM(application: Application, model: MainRepository) : BaseViewModel<MainRepository>(application, model) {
    /** The feed's Baidu express-ad cache, set by TabActivity; NewsVM tops pages up from it. */
    var mFeedAdLoader: BdAdLoader? = null
}
