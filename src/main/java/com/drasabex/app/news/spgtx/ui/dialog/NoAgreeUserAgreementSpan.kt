/*
 * A clickable span on the user agreement text of the refusal dialog, SpNoAgreeDialogKt; a tap
 * opens the same agreement page as AgreeUserAgreementSpan in SpBrowserActivity.
 */
package com.drasabex.app.news.spgtx.ui.dialog

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.webviewtoapp.BrowserActivityMr as SpBrowserActivity

class NoAgreeUserAgreementSpan(private val context: Activity) : ClickableSpan() {


    override fun onClick(widget: View) {
        val url =
            "https://docs.example/privacy_agreement/agreement.html" + "?main=jryy" + "&pkg=" + "com.drasabex.app.news.spgtx" + "&channel="

        SpBrowserActivity.startActivity(
            context,
            url,
            "用户协议",
        )
    }


    override fun updateDrawState(ds: TextPaint) {
        // Draws the linked range in the app's colour resource and drops the default underline that
        // ClickableSpan adds.
        ds.color = context.resources.getColor(R.color.color_E84447)
        ds.isUnderlineText = false
    }
}
