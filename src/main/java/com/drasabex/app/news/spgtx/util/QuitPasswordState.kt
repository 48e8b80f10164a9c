/*
 * Password screen state for leaving the mode: fixed texts, a visible forget link, and a button
 * that calls quitPwdSuccess on SpChildPasswordActivity.
 */
package com.drasabex.app.news.spgtx.util

import com.drasabex.app.news.spgtx.ui.home.activity.SpChildPasswordActivity

class QuitPasswordState : PasswordState {
    override fun getTitle(): String = "输入密码"
    override fun getContent(): String = "输入密码后，即可退出青少年模式"
    override fun getConfirmBtnText(): String = "确定"
    override fun isForgetVisible(): Boolean = true

    override fun handleClickBtn1Click(activity: SpChildPasswordActivity) {
       activity.quitPwdSuccess()
    }
}
