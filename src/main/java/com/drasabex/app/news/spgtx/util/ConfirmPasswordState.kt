/*
 * Step after SetPasswordState: fixed title, content and button text, no forget link, and a button
 * that calls setPwdSuccess on SpChildPasswordActivity.
 */
package com.drasabex.app.news.spgtx.util

import com.drasabex.app.news.spgtx.ui.home.activity.SpChildPasswordActivity

class ConfirmPasswordState : PasswordState {
    override fun getTitle(): String = "确认密码"

    override fun getContent(): String = "确认密码后，可开启青少年模式"

    override fun getConfirmBtnText(): String = "开启青少年模式"

    override fun isForgetVisible(): Boolean = false

    override fun handleClickBtn1Click(activity: SpChildPasswordActivity) {
        activity.setPwdSuccess()
    }
}
