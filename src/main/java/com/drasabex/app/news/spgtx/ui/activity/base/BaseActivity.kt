package com.drasabex.app.news.spgtx.ui.activity.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import me.goldze.mvvmhabit.utils.Utils

/**
 * Base of the mall screens: the content view is the view getLayoutId returns (the subclass's
 * binding root), then initView, initData and setListener run in that order.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app's Application (KxApplication) does not set up MVVMHabit's Utils, which these
        // screens' helpers (UIUtils, SharedPreUtils) read the application context from.
        Utils.init(application)
        setContentView(getLayoutId())
        initView()
        initData()
        setListener()
    }

    open fun initView() {}

    open fun initData() {}

    open fun setListener() {}
}
