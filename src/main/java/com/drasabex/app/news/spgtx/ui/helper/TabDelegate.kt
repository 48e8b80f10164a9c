/*
 * Shows a first-launch consent dialog for the privacy policy and user agreement in two forms: a
 * MaterialDialog variant and an AlertDialog variant built on its own two-screen layout. Both fill
 * the text views id0 and id1, and turn two fixed character ranges of id1 into links that open
 * CommonWebActivity with index and type extras. Accepting runs the caller's agreeFun and then
 * reports activation through UploadActiveUtils. Declining in the MaterialDialog ends the process,
 * while the AlertDialog variant first shows a confirmation screen and only calls disagreeFun from
 * there.
 */
package com.drasabex.app.news.spgtx.ui.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.drasabex.app.news.lib_analysis.util.UploadActiveUtils
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.activity.CommonWebActivity

import kotlin.system.exitProcess

import me.goldze.mvvmhabit.utils.KLog

class TabDelegate {
    private val TAG: String = javaClass.simpleName

    fun initFlavor(title1: TextView, title: View) {}

    fun showAgreementDialog(context: Context, agreeFun: () -> Unit) {
        // Outside touches are turned off, so the buttons are the way to close it: positive runs
        // agreeFun before the activation upload, and negative calls exitProcess(0) at once.
        val dialog = MaterialDialog.Builder(context)
            .theme(Theme.LIGHT)
            .title("温馨提示")
            .customView(R.layout.dialog_layout, true)
            .positiveText("同意")
            .positiveColor(context.resources.getColor(R.color.purple_500))
            .negativeText("不同意")
            .negativeColor(context.resources.getColor(R.color.gray))
            .canceledOnTouchOutside(false)
            .onPositive { dialog, which ->
                KLog.d(TAG, "onClick: ${which.name}")
                agreeFun.invoke()
                UploadActiveUtils.getInstance().uploadSystemActive()
            }
            .onNegative { _, which ->
                exitProcess(0)
            }.show()
        // The as-cast throws if dialog_layout has no view with this id.
        val id0: TextView = dialog.findViewById(R.id.id0) as TextView
        id0.text = "感谢您下载并使用视频观天下！我们非常重视您的个人信息和隐私保护。"
        // The offsets below index this 34-character string: 0–21 is the lead-in, 21–27 and 28–34
        // are the two bracketed titles (six characters each, brackets included), and 27–28 is the
        // single joining character.
        val builder = SpannableStringBuilder("为了更好的保障您的权益，请您认真阅读并理解《隐私政策》和《用户协议》")
        val spanSize = AbsoluteSizeSpan(16)
        val span1 = ForegroundColorSpan(Color.parseColor("#0060EA"))
        val span = ForegroundColorSpan(Color.parseColor("#3C3C3C"))
        // Each range gets its own colour span; the ClickableSpans on 21–27 and 28–34 also set the
        // paint colour to purple_500 in updateDrawState and turn off underlining.
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#3C3C3C")),
            0, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(span1, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(span, 27, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(span1, 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The extras index 0 and type privacy are what tell this link apart from the agreement
        // link below, which passes 1 and agreement.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                context.startActivity(
                    Intent(
                        context,
                        CommonWebActivity::class.java
                    ).apply {
                        putExtra("index", 0)
                        putExtra("type","privacy")
                    }
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.resources.getColor(R.color.purple_500)
                ds.isUnderlineText = false
            }
        }, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                context.startActivity(
                    Intent(
                        context,
                        CommonWebActivity::class.java
                    ).apply {
                        putExtra("index", 1)
                        putExtra("type","agreement")
                    }
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.resources.getColor(R.color.purple_500)
                ds.isUnderlineText = false
            }
        }, 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val id1: TextView = dialog.findViewById(R.id.id1) as TextView
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would be drawn but do nothing.
        id1.movementMethod = LinkMovementMethod.getInstance()
        id1.text = builder
    }

    /** Declining and then leaving finishes only the host activity. */
    fun agree(context: Activity, agreeFun: () -> Unit) = agree(context, agreeFun) { context.finish() }

    /**
     * Both Back (every key is consumed) and outside touches are blocked, so the user has to use
     * the layout's own buttons. Leaving after declining runs disagreeFun.
     */
    fun agree(context: Activity, agreeFun: () -> Unit, disagreeFun: () -> Unit) {
        // Inflated with a null parent, so layout params on the root of dialog_layout are not
        // applied; this view becomes the window's whole content below.
        var dialogView: View = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null)
        // show() runs on an empty builder first so the dialog and its window exist; setContentView
        // then replaces the default alert layout with dialogView, and the transparent background
        // leaves all framing to that layout.
        val dialog = AlertDialog.Builder(context).show().apply {
            val dialogWindow = window!!
            dialogWindow.setContentView(dialogView)
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            getButton(AlertDialog.BUTTON_POSITIVE).textSize = 16f;
            getButton(AlertDialog.BUTTON_NEGATIVE).textSize = 16f;
            setCanceledOnTouchOutside(false)
            // Swallow all key events so the dialog cannot be dismissed with Back
            setOnKeyListener { _, _, _ ->
                true
            }
            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.resources.getColor(R.color.gray))
        }

        // Each result is assigned to a non-null type, so an id missing from dialog_layout fails at
        // this line rather than later.
        val agree: TextView = dialogView.findViewById(R.id.agree)
        val backAgree: TextView = dialogView.findViewById(R.id.back_agree)
        val finishA: TextView = dialogView.findViewById(R.id.finishA)
        val disagree: TextView = dialogView.findViewById(R.id.disagree)
        val title: TextView = dialogView.findViewById(R.id.alertTitle)
        val backText: TextView = dialogView.findViewById(R.id.back_text)
        val scrollView: ScrollView = dialogView.findViewById(R.id.scrollView)
        // The two-argument agree finishes only the host activity, while the other variant exits the process.
        finishA.setOnClickListener {
            disagreeFun.invoke()
        }
        // Returns from the confirmation screen to the consent screen by showing the policy text
        // and the agree/disagree pair and hiding the confirmation views; the disagree listener
        // does the exact reverse, so the two must be kept in step when views are added.
        backAgree.setOnClickListener {
            title.text = "温馨提示"
            scrollView.visibility = View.VISIBLE
            backText.visibility = View.GONE
            finishA.visibility = View.GONE
            backAgree.visibility = View.GONE
            disagree.visibility = View.VISIBLE
            agree.visibility = View.VISIBLE
        }
        agree.setOnClickListener {
            // The dialog is closed before agreeFun runs; the activation upload comes after both.
            dialog.dismiss()
            agreeFun.invoke()
            UploadActiveUtils.getInstance().uploadSystemActive()
        }
        disagree.setOnClickListener {
            // Declining does not close the dialog; it switches to a confirmation screen where
            // finishA calls disagreeFun and backAgree goes back.
            title.text = "请您先同意相关协议和隐私政策再继续使用"
            scrollView.visibility = View.GONE
            backText.visibility = View.VISIBLE
            disagree.visibility = View.GONE
            agree.visibility = View.GONE
            finishA.visibility = View.VISIBLE
            backAgree.visibility = View.VISIBLE
        }
        val id0: TextView = dialogView.findViewById(R.id.id0)
        id0.text = "感谢您下载并使用视频观天下！我们非常重视您的个人信息和隐私保护。"
        val id1: TextView = dialogView.findViewById(R.id.id1)
        // Unlike showAgreementDialog, the text comes from id1's layout value, so the fixed offsets
        // below only fit if that text keeps the 21/6/1/6 character split; setSpan throws
        // IndexOutOfBoundsException when an end passes the text length.
        val builder = SpannableStringBuilder(id1.text)
        val span1 = ForegroundColorSpan(Color.parseColor("#0060EA"))
        val span = ForegroundColorSpan(Color.parseColor("#616161"))
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#616161")),
            0, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(span1, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(span, 27, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(span1, 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                context.startActivity(
                    Intent(
                        context,
                        CommonWebActivity::class.java
                    ).apply {
                        putExtra("index", 0)
                        putExtra("type","privacy")
                    }
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.resources.getColor(R.color.purple_500)
                ds.isUnderlineText = false
            }
        }, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                context.startActivity(
                    Intent(
                        context,
                        CommonWebActivity::class.java
                    ).apply {
                        putExtra("index", 1)
                        putExtra("type","agreement")
                    }
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.resources.getColor(R.color.purple_500)
                ds.isUnderlineText = false
            }
        }, 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        id1.movementMethod = LinkMovementMethod.getInstance()
        id1.text = builder
    }
}
