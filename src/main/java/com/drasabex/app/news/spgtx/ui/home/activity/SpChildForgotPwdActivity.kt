/*
 * Shows the instructions for leaving child mode when the password is forgotten, with this app's
 * own label filled in. Back only finishes the screen, while confirm calls ChildModeManager to
 * close child mode, posts event 1555, opens HomePageActivity and finishes.
 */
package com.drasabex.app.news.spgtx.ui.home.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.ActivityChildForgotPasswordBinding
import com.drasabex.app.news.spgtx.ui.home.HomePageActivity
import com.drasabex.app.news.spgtx.util.ChildModeManager
import event.MessageEvent
import org.greenrobot.eventbus.EventBus

class   SpChildForgotPwdActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChildForgotPasswordBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChildForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView because the status bar setup reads binding.viewPlaceholder,
        // which only exists once binding is inflated.
        initStateBar()
        initView()
    }

    private fun initStateBar() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewPlaceholder)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true)
            .init()
    }
    private fun initView(){
        binding.ivTitleBack.setOnClickListener{
            finish()
        }


        // Inside let, it is this activity, so the label is looked up through PackageManager using
        // this app's own package name, and flag 0 asks for no extra metadata.
        val appName = let {
            val packageName = it.packageName
            val packageManager = it.packageManager
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationLabel(applicationInfo).toString()
        }
        binding.tvFindApp.text = "    找到【${appName}】点击并进入"
        binding.tvConfirm.setOnClickListener {
            ChildModeManager.getInstance().closeChildrenMode(this)
            // 1555: event telling child mode screens to close
            EventBus.getDefault().post(MessageEvent.getInstance(1555))
            startActivity(Intent(this, HomePageActivity::class.java))
            // Finishing here keeps this screen off the back stack behind the home screen.
            finish()
        }
    }
}
