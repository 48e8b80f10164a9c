/*
 * First step of setting a password: the button clears the entered password, then moves
 * SpChildPasswordActivity to ConfirmPasswordState, so confirmation starts with empty input.
 */
package com.drasabex.app.news.spgtx.util

import com.drasabex.app.news.spgtx.ui.home.activity.SpChildPasswordActivity

class SetPasswordState : PasswordState {
    override fun getTitle(): String = "设置密码"

    override fun getContent(): String = "开启青少年模式，需先设置独立密码"

    override fun getConfirmBtnText(): String = "下一步"

    override fun isForgetVisible(): Boolean = false

    override fun handleClickBtn1Click(activity: SpChildPasswordActivity) {
        activity.clearPwd()
        activity.setState(ConfirmPasswordState())
    }
}
