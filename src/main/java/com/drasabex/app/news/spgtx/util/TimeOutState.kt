/*
 * Supplies the title, message and button texts for the password screen shown after a timeout.
 * Confirming calls the activity's timeOutSuccess, and the forgot-password option stays visible.
 */
package com.drasabex.app.news.spgtx.util

import com.drasabex.app.news.spgtx.ui.home.activity.SpChildPasswordActivity

// 超时操作
class TimeOutState : PasswordState {
    override val title: String
        get() = "输入密码"
    override val content: String
        get() = "输入密码后，即可使用青少年模式"
    override val confirmBtnText: String
        get() = "确定"

    override fun handleClickBtn1Click(activity: SpChildPasswordActivity) {
        activity.timeOutSuccess()
    }

    override val isForgetVisible: Boolean
        get() = true
}
