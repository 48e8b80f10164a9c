package com.drasabex.app.news.spgtx.vm

import android.app.Application
import com.drasabex.app.news.spgtx.model.MainRepository
import me.goldze.mvvmhabit.base.BaseViewModel

/**
 * View model of ui.activity.TabActivity, built by AppViewModelFactory.
 */
class TabVM(application: Application, model: MainRepository) : BaseViewModel<MainRepository>(application, model)
