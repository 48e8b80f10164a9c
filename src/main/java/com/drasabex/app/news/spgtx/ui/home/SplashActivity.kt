/*
 * Decides at start-up whether to show a splash ad before this screen closes. It creates the shared
 * preference store if it does not exist yet, then reads an audit flag. When the flag is set, or
 * when HomePageActivity.splashAdList is empty, it goes straight to jumpToHome. Otherwise it moves
 * the first ad's view into the container, attaches a callback and schedules a runnable for 500 ms
 * later. The status bar is transparent while the ad shows and is set back to white in jumpToHome.
 */
package com.drasabex.app.news.spgtx.ui.home

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.KxApplication
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.SplashActivityBinding
import com.drasabex.app.news.spgtx.ui.base.MrBaseActivity
import com.drasabex.app.news.spgtx.util.AdViewHelper
import com.drasabex.app.news.spgtx.util.PrefsCache as PreferenceStore

class SplashActivity : MrBaseActivity<SplashActivityBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun createBinding() = SplashActivityBinding.inflate(layoutInflater)

    override fun initData() {
        // 初始化偏好存储单例
        if (PreferenceStore.instance == null) {
            // Double-checked creation: the outer null check skips the lock once the store exists.
            // The inner check stops two threads that both passed the outer check from each
            // building a store. preferences is assigned before instance.
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    val store = PreferenceStore()
                    // Throws a NullPointerException if the application context has not been set
                    // when this runs.
                    val context: Context = KxApplication.context!!
                    PreferenceStore.preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE)
                    PreferenceStore.instance = store
                }
            }
        }
        val store = PreferenceStore.instance!!
        if (store.getBooleanOrDefault("KEY_AUDIT_MODE", false)) {
            binding.adLayout.visibility = View.GONE
            binding.splashLayout.visibility = View.VISIBLE
            jumpToHome()
        } else {
            // Only element 0 is used, and the cast throws ClassCastException if that entry is not
            // a CSJSplashAd.
            if (HomePageActivity.splashAdList.isNotEmpty()) {
                (HomePageActivity.splashAdList[0] as CSJSplashAd).setSplashAdListener(SplashAdCallback(this))
                val splashView: View = (HomePageActivity.splashAdList[0] as CSJSplashAd).splashView
                // A View can have only one parent, so the ad view is detached from any earlier
                // parent first; otherwise addView would throw IllegalStateException.
                AdViewHelper.removeFromParent(splashView)
                binding.splashContainer.removeAllViews()
                binding.splashContainer.addView(splashView)
                Handler().postDelayed(SplashJumpRunnable(this, DEFAULT_FLAG), 500)
                // 广告展示时使用透明状态栏
                val bar = ImmersionBar.with(this)
                bar.transparentStatusBar()
                bar.fitsSystemWindows(false)
                bar.statusBarDarkFont(false)
                bar.transparentNavigationBar()
                bar.init()
                binding.adLayout.visibility = View.VISIBLE
            } else {
                jumpToHome()
            }
        }
    }

    /**
     * The layout swap and finish are skipped once the activity is destroyed, but the status bar is
     * reset in either case. Passing 0, 0 makes the close happen without an animation.
     */
    fun jumpToHome() {
        if (!isDestroyed) {
            binding.adLayout.visibility = View.GONE
            binding.splashLayout.visibility = View.VISIBLE
            binding.splashContainer.removeAllViews()
            finish()
            overridePendingTransition(0, 0)
        }
        // 恢复状态栏颜色
        val bar = ImmersionBar.with(this)
        bar.statusBarColor(R.color.white)
        bar.statusBarDarkFont(false)
        bar.transparentNavigationBar()
        bar.navigationBarDarkIcon(true)
        bar.fitsSystemWindows(true)
        bar.init()
    }

}
