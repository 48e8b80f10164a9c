/*
 * Shows a tip screen whose buttons depend on the "state" intent extra: either a single button that
 * opens ChildPasswordActivity with "quit", or a tip link to that screen plus a button that just
 * closes. The activity listens on the default EventBus between onCreate and onDestroy, so any
 * ChildModeMessageEvent posted meanwhile closes it.
 */
package com.drasabex.app.news.protocal.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.databinding.ActivityChildModeEnterBinding
import com.drasabex.app.news.infostream.model.entity.ChildModeMessageEvent
import com.drasabex.app.news.infostream.util.ViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChildTipActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChildModeEnterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChildModeEnterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Paired with unregister in onDestroy; without it the bus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this)

        initStateBar()
        bindTitleBackClick()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 初始化状态栏
     *
     */
    private fun initStateBar() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewPlaceholder)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * 标题返回事件点击
     *
     */
    private fun bindTitleBackClick() {
        binding.ivTitleBack.setOnClickListener {
            finish()
        }
    }

    /**
     * 初始化数据
     *
     */
    private fun initData() {

        // Only the exact value "quit" picks this branch; a missing extra (null) or any other
        // string falls to the else branch.
        val isQuit = intent.getStringExtra("state") == "quit"
        if (isQuit) {
            ViewUtils.hide(binding.tvConfirmTip)
            binding.tvConfirmTip.isClickable = false
            binding.tvConfirm.text = "退出青少年模式"
            binding.tvConfirm.setOnClickListener {
                // Forwards "quit" to the password screen, then finishes so this screen leaves the
                // back stack.
                startActivity(
                    Intent(
                        this,
                        ChildPasswordActivity::class.java
                    ).putExtra("state", "quit")
                )
                finish()
            }
        } else {
            binding.tvConfirm.text = "我知道了"
            // Here the tip opens the password screen with no extra, while tvConfirm only closes.
            binding.tvConfirmTip.setOnClickListener {
                startActivity(Intent(this, ChildPasswordActivity::class.java))
                finish()
            }
            binding.tvConfirm.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * MAIN mode runs finish() on the main thread whatever thread posted the event; the event's
     * contents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChildModeMessageEvent) {
        finish()
    }
}
