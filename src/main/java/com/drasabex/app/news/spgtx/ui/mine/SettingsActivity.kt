package com.drasabex.app.news.spgtx.ui.mine

import app.binding.TitleBarFrameBinding
import app.settings.SettingsFragment
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.base.MrBaseActivity

/**
 * Host of the settings screen (app/settings/SettingsFragment), opened by the home screen's settings
 * button: the white title bar with back, and the fragment below it.
 */
class SettingsActivity : MrBaseActivity<TitleBarFrameBinding>() {

    override fun createBinding(): TitleBarFrameBinding = TitleBarFrameBinding.inflate(layoutInflater)

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()
        getBinding().titleBar.setTitle("我的设置")
        getBinding().titleBar.onBackInvoke = { finish() }
        val containerId = getBinding().layoutContent.id
        // After a recreation the fragment manager has restored the fragment already.
        if (supportFragmentManager.findFragmentById(containerId) == null) {
            supportFragmentManager.beginTransaction().replace(containerId, SettingsFragment()).commit()
        }
    }
}
