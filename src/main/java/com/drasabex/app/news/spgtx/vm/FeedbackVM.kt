/*
 * View model that adds nothing to BaseViewModel and only passes the Application and MainRepository
 * through.
 */
package com.drasabex.app.news.spgtx.vm

import android.app.Application
import com.drasabex.app.news.spgtx.model.MainRepository
import me.goldze.mvvmhabit.base.BaseViewModel

class FeedbackVM(application: Application, model: MainRepository) : BaseViewModel<MainRepository>(application, model) {
}
