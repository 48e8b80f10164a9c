/*
 * Runs a password screen for child mode. initData picks a PasswordStep from the "state" extra, and
 * renderState copies that step's texts into the views and wires the confirm button to it. The step
 * then calls back into verifyExitPassword, verifyPassword, setNewPassword or savePassword. Only
 * currentState and firstPwd last across those callbacks: savePassword fills firstPwd so that
 * setNewPassword can compare the second entry against it. The screen is subscribed to EventBus
 * from onCreate to onDestroy, so message 1555 finishes it.
 */
package com.drasabex.app.news.spgtx.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.ActivityChildPasswordBinding
import com.drasabex.app.news.spgtx.ui.home.HomePageActivity
import com.drasabex.app.news.spgtx.ui.home.activity.SpChildForgotPwdActivity
import app.aldatec.ExitAldaTecStep
import app.aldatec.SetPasswordStep
import app.aldatec.UseAldaTecStep
import app.aldatec.PasswordStep
import com.drasabex.app.news.spgtx.util.ChildModeManager
import event.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Password screen whose behaviour comes from a PasswordStep picked by the "state" extra: "quit",
 * "timeOut", or anything else (including none) for setting a new password. The step object calls
 * back into the public methods below.
 */
class ChildPasswordActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate; every method that touches a view assumes onCreate has already run.
     */
    private lateinit var binding: ActivityChildPasswordBinding
    /**
     * Default until initData runs. renderState overwrites it with whatever step it is given, so
     * the confirm button always follows the most recently rendered step.
     */
    private var currentState: PasswordStep = SetPasswordStep()
    /**
     * First entry in the set-password flow. Until savePassword runs it stays empty, so any non-empty
     * confirmation fails to match.
     */
    private var firstPwd = ""


    /**
     * A missing extra gives null from getStringExtra, and null or any unknown value falls to the
     * set-password branch.
     */
    private fun initData() {
        //判断点击进来的是设置密码还是退出青少年模式密码
        when (intent.getStringExtra("state")) {
            "quit" -> {
                //退出青少年模式密码
                currentState = ExitAldaTecStep()
                renderState(currentState)
            }
            "timeOut" -> {
                //时间到了后后退出青少年模式密码
                currentState = UseAldaTecStep()
                renderState(currentState)
            }
            else -> {
                //设置青少年模式密码
                currentState = SetPasswordStep()
                renderState(currentState)
            }
        }
    }

    /**
     * The settings are collected inside apply, and init applies them, so init has to stay at the
     * end of the chain.
     */
    private fun initStateBar() {
        ImmersionBar.with(this).apply {
            statusBarView(binding.viewPlaceholder)
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            autoNavigationBarDarkModeEnable(true)
        }.init()
    }

    private fun initView() {
        binding.mnPwd.apply {
            // The confirm button turns active only while the widget reports complete input, and
            // goes inactive again as soon as it does not.
            setOnTextChangeListener { _, isInputComplete ->
                setConfirmBtnEnable(isInputComplete)
            }
        }

        // 获取焦点
        showKeyboard(this, binding.mnPwd)

        binding.apply {
            ivTitleBack.setOnClickListener { finish() }
            tvForgetPwd.setOnClickListener {
                startActivity(
                    Intent(
                        this@ChildPasswordActivity,
                        SpChildForgotPwdActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Changes only clickability and background; the button's text and click listener come from
     * renderState.
     */
    private fun setConfirmBtnEnable(isEnable: Boolean) {
        binding.tvConfirm.isClickable = isEnable
        binding.tvConfirm.setBackgroundResource(if (isEnable) R.drawable.bg_green else R.drawable.bg_green_light)
    }

    private fun showKeyboard(context: Context, view: View) {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // 让文本视图获取焦点，才能弹出键盘
        view.requestFocus()
        // 以隐式方式请求显示软键盘
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChildPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before the views are set up so that onEvent can finish this screen; onDestroy
        // unregisters it to balance this call.
        EventBus.getDefault().register(this)
        initStateBar()
        initView()
        // Must run after setContentView and initView because renderState writes into the bound views
        // and replaces the confirm click listener.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        // 1555 is the value verifyExitPassword posts, and every screen subscribed to it closes.
        if (messageEvent.message == 1555) {
            finish()
        }
    }

    /**
     * Quit flow. On a match it tells ChildModeManager to close child mode, posts 1555 so other
     * subscribed screens finish, and opens the home page. On a mismatch the field is cleared for a
     * retry and this screen stays open.
     */
    fun verifyExitPassword() {
        val pwd = binding.mnPwd.text.toString()
        if (ChildModeManager.getInstance().closeChildrenMode(this, pwd)) {
            Toast.makeText(this, "退出青少年模式成功", Toast.LENGTH_SHORT)
                .show()
            ChildModeManager.getInstance().closeChildrenMode(this)
            EventBus.getDefault().post(MessageEvent.getInstance(1555))
            startActivity(Intent(this, HomePageActivity::class.java))
            finish()
        } else {
            binding.mnPwd.setText("")
            Toast.makeText(this, "密码输入有误", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Second entry of the set-password flow. For example, entering 1234 and then 1234 opens child
     * mode with 1234 and starts ChildModeActivity. Entering 1234 and then 4321 clears the field,
     * but firstPwd is not reset here, so the next entry is again compared with 1234.
     */
    fun setNewPassword() {
        val pwd = binding.mnPwd.text.toString()
        if (firstPwd == pwd) {
            Toast.makeText(this, "设置密码成功", Toast.LENGTH_SHORT).show()
            ChildModeManager.getInstance().openChildrenMode(this, firstPwd)
            val intent = Intent(this, ChildModeActivity::class.java).apply {
                putExtra("state", "available")
                putExtra("type", "normal")
                putExtra("index", 0)
                putExtra("url", "https://kids-video.example/youngsters-mode-video/index.html#/")
            }
            startActivity(intent)
            finish()
        } else {
            binding.mnPwd.setText("")
            Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * First entry. It keeps the typed value and clears the field so the same widget can take the
     * confirmation.
     */
    fun savePassword() {
        //将第一次输入的密码保存起来等待第二次输入校验成功就进行缓存
        firstPwd = binding.mnPwd.text.toString()
        binding.mnPwd.setText("")
    }

    /**
     * Public so that a step can switch the screen to another step. Each call replaces the confirm
     * listener, so only the latest step receives clicks.
     */
    fun renderState(state: PasswordStep) {
        currentState = state
        binding.tvTitle.text = currentState.title
        binding.tvContent.text = currentState.description
        binding.tvConfirm.text = currentState.buttonText
        binding.tvConfirm.setOnClickListener {
            // Reads currentState when the click happens, not the state at the time the listener
            // was attached.
            currentState.apply(
                this
            )
        }
        //根据当前状态显示或隐藏忘记密码
        binding.tvForgetPwd.visibility =
            if (currentState.isConfirmStep) View.VISIBLE else View.GONE
    }

    /**
     * Checks the password without leaving child mode. On a match it opens ChildModeActivity with
     * state "available" but does not finish this screen, so Back returns here. On a mismatch the
     * field is cleared.
     */
    fun verifyPassword() {
        val pwd = binding.mnPwd.text.toString()
        if (ChildModeManager.getInstance().isPwdCorrect(this, pwd)) {
            startActivity(
                Intent(
                    this,
                    ChildModeActivity::class.java
                ).putExtra("state", "available")
            )
        } else {
            binding.mnPwd.setText("")
            Toast.makeText(this, "密码输入有误", Toast.LENGTH_SHORT)
                .show()
        }
    }
    private fun rebootApp(context: Context, flag: Int) {
    }
}
