/*
 * Shows a child-mode notice whose buttons depend on the "state" extra. With "quit", the tip link
 * is hidden and confirm opens ChildPasswordActivity in quit mode. Otherwise the tip link opens it
 * to set a password, and confirm just closes the notice. onCreate inflates the binding before
 * initView and initData, because both attach listeners to bound views. The screen finishes itself
 * when EventBus delivers message 1555.
 */
package com.drasabex.app.news.spgtx.ui.mine.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.ActivityChildModeEnterBinding
import com.drasabex.app.news.lib_uikit.ext.invisible

import event.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChildTipActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChildModeEnterBinding

    private fun initData() {
        // A missing extra gives null, which does not equal "quit", so that case falls into the
        // set-password branch.
        if (intent.getStringExtra("state") == "quit") {
            // Hidden and made non-clickable; this branch attaches no listener to it.
            binding.tvConfirmTip.invisible()
            binding.tvConfirmTip.isClickable = false
            binding.tvConfirm.text = "退出青少年模式"
            binding.tvConfirm.setOnClickListener {
                startActivity(
                    Intent(
                        this,
                        ChildPasswordActivity::class.java
                    ).putExtra("state", "quit")
                )
                // Finishing here means that going back from the password screen does not return to
                // this notice.
                finish()
            }
        } else {
            binding.tvConfirm.text = "我知道了"
            binding.tvConfirmTip.setOnClickListener {
                startActivity(Intent(this, ChildPasswordActivity::class.java))
                finish()
            }
            binding.tvConfirm.setOnClickListener {
                finish()
            }
        }
    }

    private fun initStateBar() {
        ImmersionBar.with(this).apply {
            statusBarView(binding.viewPlaceholder)
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            autoNavigationBarDarkModeEnable(true)
        }.init()
    }

    private fun initView() {
        binding.apply {
            ivTitleBack.setOnClickListener {
                finish()
            }
        }
    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        // ChildPasswordActivity.verifyExitPassword posts 1555 after a successful exit, so a notice
        // still in the back stack closes as well.
        if (messageEvent.message == 1555) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChildModeEnterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        initStateBar()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
