/*
 * Base for data-bound activities: onCreate inflates the getLayoutId layout into viewDataBinding,
 * sets dark status-bar text, then calls initData, so binding is ready inside initData; onDestroy
 * unbinds it.
 */
package com.drasabex.app.news.spgtx.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.util.SpJumpDebounce
import core.IBaseView

abstract class SpBaseActivity<VDB : ViewDataBinding> : AppCompatActivity(), IBaseView {

    var viewDataBinding: VDB? = null
        private set
    /**
     * Throws if read before initContentView runs, or if a subclass overrides initContentView
     * without calling super, since only this class can set viewDataBinding.
     */
    val binding: VDB
        get() = viewDataBinding!!

    private val spJumpDebounce: SpJumpDebounce by lazy {
        SpJumpDebounce()
    }

    open fun initContentView() {
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        initData(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewDataBinding?.unbind()
    }
}
