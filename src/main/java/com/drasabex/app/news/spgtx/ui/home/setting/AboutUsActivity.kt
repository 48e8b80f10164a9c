/*
 * Shows a settings-style "about" screen. onCreate inflates the layout and styles the status and
 * navigation bars through ImmersionBar, using the v_navigation view as the status-bar spacer; then
 * initView wires up the title bar and three text rows. Each row opens BrowserActivityMr with a web
 * address that carries the package name and the current ChannelUtils channel name, along with a
 * Chinese page title. The version label is set from a fixed string.
 */
package com.drasabex.app.news.spgtx.ui.home.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.webviewtoapp.BrowserActivityMr
import com.drasabex.app.news.spgtx.util.ChannelUtils
import com.drasabex.app.news.spgtx.weight.TitleBarWhiteDetail

class AboutUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        val statusView  = findViewById<View>(R.id.v_navigation)
        // statusBarView has ImmersionBar size the v_navigation view to the status bar, so that
        // view must already be inflated before init runs; the navigation bar colour comes from the
        // dy SDK's resources, not the app's own.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(statusView).navigationBarColor(com.bytedance.android.dy.sdk.R.color.white)
            .autoNavigationBarDarkModeEnable(true).init()
        initView()
    }

    fun initView(){
        val barTitle  = findViewById<TitleBarWhiteDetail>(R.id.title_bar_layout)
        barTitle.setTitle(getString(R.string.settings))
        barTitle.applyTitleTextSize()
        barTitle.onBackInvoke = {
            onBackPressed()
        }
        // The channel name is read inside each click handler, so every tap builds its address from
        // the channel value current at that moment.
        findViewById<View>(R.id.tv_user_agreement).setOnClickListener {
            BrowserActivityMr.startActivity(
                this@AboutUsActivity,
                "https://docs.example/privacy_agreement/agreement.html?main=jryy&pkg=com.drasabex.app.news.spgtx&channel=${ChannelUtils.instance.channelName}",
                "用户协议"
            )
        }
        findViewById<View>(R.id.tv_privacy).setOnClickListener {
            BrowserActivityMr.startActivity(
                this@AboutUsActivity,
                "https://docs.example/privacy_agreement/privacy.html?main=jryy&pkg=com.drasabex.app.news.spgtx&channel=${ChannelUtils.instance.channelName}",
                "隐私政策"
            )
        }
        findViewById<View>(R.id.tv_feedback).setOnClickListener {
            BrowserActivityMr.startActivity(
                this@AboutUsActivity,
                "https://forms.example/subform/?platform=android&pkg=com.drasabex.app.news.spgtx&channel=${ChannelUtils.instance.channelName}",
                "用户反馈"
            )
        }
        // The version text is a literal here, so it does not follow the installed package's
        // version and has to be edited by hand.
        findViewById<TextView>(R.id.tv_version).text = "3.0.7"

    }
}
