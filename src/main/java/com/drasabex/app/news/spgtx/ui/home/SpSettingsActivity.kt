/*
 * Hosts a settings screen that places SpMySettingFragment in a container under a custom title bar,
 * with the status bar styled through ImmersionBar. The activity subscribes to the default EventBus
 * from creation until destruction and closes itself when a MessageEvent carrying 1555 arrives.
 * Resources are forced to the default configuration on every access.
 */
package com.drasabex.app.news.spgtx.ui.home

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.fragment.SpMySettingFragment
import com.drasabex.app.news.spgtx.weight.SpTitleBarWhiteDetail

import event.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpSettingsActivity : AppCompatActivity() {

    private lateinit var mSettingFragment: SpMySettingFragment
    private lateinit var titleBar: SpTitleBarWhiteDetail

    /**
     * Each call resets the configuration to defaults before returning, so system values such as
     * font scale do not change how this screen measures or renders text.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val newConfig = Configuration()
        newConfig.setToDefaults()//设置默认
        resources.updateConfiguration(newConfig, resources.displayMetrics)
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity2)
        val viewPlaceholder = findViewById<View>(R.id.view_placeholder)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarView(viewPlaceholder)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true)
            .init()
        titleBar = findViewById(R.id.titleBar)
        titleBar.setTitle("我的设置")
        titleBar.hideRightImg()
        titleBar.onBackInvoke = { onBackPressed() }
        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // first creation avoids stacking a duplicate in the container.
        if (savedInstanceState == null) {
            mSettingFragment = SpMySettingFragment ()
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fl_container, mSettingFragment)
                    .commitAllowingStateLoss()
        }

        // Paired with unregister in onDestroy so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: MessageEvent) {
        // Any other message value is ignored.
        if (message.message == 1555) {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up item closes the activity, and every other item goes to the default handling.
        if(item.itemId == android.R.id.home){
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val TAG = "SettingActivity"
    }
}
