/*
 * Provides the feedback screen: it inflates activity_feedback, gets its FeedbackVM from the shared
 * AppViewModelFactory, and in initData attaches a click listener to the submit button. It follows
 * the BaseActivity lifecycle hooks in the same way as the other activities, which set up the
 * layout, the binding variable id, the view model and the data.
 */
package com.drasabex.app.news.spgtx.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.app.AppViewModelFactory
import com.drasabex.app.news.spgtx.databinding.ActivityFeedbackBinding
import com.drasabex.app.news.spgtx.vm.FeedbackVM
import me.goldze.mvvmhabit.base.BaseActivity

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, FeedbackVM>() {
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_feedback

    override fun initVariableId() = 4

    /**
     * ViewModelProvider returns the same FeedbackVM for this activity across configuration
     * changes, created through the shared AppViewModelFactory.
     */
    override fun initViewModel(): FeedbackVM {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(FeedbackVM::class.java)
    }

    override fun initData() {
        binding.btnSubmit.setOnClickListener {
        }
    }
}
