package app.privacy

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.drasabex.app.news.spgtx.ui.webviewtoapp.BrowserActivityMr
import com.drasabex.app.news.spgtx.util.ChannelProvider
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.qq.e.R
import com.umeng.analytics.MobclickAgent
import androidx.core.content.ContextCompat

/**
 * Second-chance dialog shown after the first decline. Agreeing here does exactly what agreeing in
 * PrivacyPolicyDialog does. Declining again ends the flow with onFailure().
 */
class PrivacyRejectDialog : DialogFragment() {

    companion object PrivacyRejectDialogFactory {
        fun newInstance(): PrivacyRejectDialog {
            return PrivacyRejectDialog()
        }
    }

    /**
     * Must be set before either button is tapped, because both handlers use !! on it. It is not
     * restored if the system recreates the fragment.
     */
    private var callback: PrivacyPolicyDialog.PrivacyCallback? = null

    fun setCallback(mCallback: PrivacyPolicyDialog.PrivacyCallback) {
        callback = mCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.lkwhite_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view: View = inflater.inflate(R.layout.dialog_privacy_reject, container, false)
        view.background = ContextCompat.getDrawable(requireActivity(), R.drawable.dialog_bg)
        // Back presses and outside taps cannot close it, so the user has to pick one of the two
        // buttons.
        isCancelable = false
        val context: Activity = requireActivity()
        setupPolicyText(view, context)
        view.findViewById<ConstraintLayout>(R.id.cl_btn_agree_holder)
            .setOnClickListener { onAgreeClick(it) }
        view.findViewById<TextView>(R.id.tv_disagree)
            .setOnClickListener { onDisagreeClick(it) }
        return view
    }

    private fun onAgreeClick(view: View) {
        val context: Activity = requireActivity()
        ChannelProvider.initSdks(context, callback!!)
        PrefsCache.holder.getInstance()!!
            .putBoolean("视频观天下IS_FIRST_USER", true)
        // agree2 and disagree2 separate choices made in this dialog from agree1 and disagree1 in
        // the first one.
        MobclickAgent.onEvent(requireActivity(), "enter_click", "agree2")
        dismiss()
    }

    private fun onDisagreeClick(view: View) {
        // This is the final decline. No SDK is started and no flag is stored; only onFailure() is
        // reported.
        callback!!.onFailure()
        MobclickAgent.onEvent(requireActivity(), "enter_click", "disagree2")
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        var dialog: Dialog = getDialog() ?: return
        val window: Window = dialog.getWindow() ?: return
        val drawable: Drawable = ColorDrawable(Color.TRANSPARENT)
        window.setBackgroundDrawable(drawable)
        val attr: WindowManager.LayoutParams = window.getAttributes()
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setAttributes(attr)
        // Converts 30dp to pixels with rounding. For example, density 3.0 gives 90.5, which
        // truncates to 90px per side.
        val pxValue: Float = resources.displayMetrics.density * 30f + 0.5f
        val pV = pxValue.toInt()
        window.decorView.setPadding(pV, pV, pV, pV)
    }

    /**
     * The links sit at fixed offsets in the text of tv_dialog_privacy_agreement_content: 5–11 is
     * the policy and 12–18 is the agreement. Edit these together with that string. Text shorter
     * than 18 characters makes setSpan throw.
     */
    fun setupPolicyText(view: View, context: Activity) {
        val agreementText: TextView = view.findViewById(R.id.tv_dialog_privacy_agreement_content)
        val spannableString: SpannableStringBuilder = SpannableStringBuilder(agreementText.text)
        val colorSpan: ForegroundColorSpan = ForegroundColorSpan(Color.parseColor("#616161"))
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#616161")), 5, 11,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(colorSpan, 12, 18,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(RejectPolicySpan(context), 5, 11,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(RejectAgreementSpan(context), 12, 18,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what routes taps to the ClickableSpans.
        agreementText.movementMethod = LinkMovementMethod.getInstance()
        agreementText.text = spannableString as CharSequence?
    }

    /**
     * Opens the same page and uses the same styling as PrivacyPolicyDialog.PolicyClickSpan.
     */
    class RejectPolicySpan(private val activity: Activity) : ClickableSpan() {
        override fun onClick(view: View) {
            val subtitle = "隐私政策"
            val url = "https://legal.example/privacy_agreement/privacy.html?main=app&pkg=com.example.app&channel="
            BrowserActivityMr.startActivity(activity, url, subtitle)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.setColor(activity.resources.getColor(R.color.x1))
            ds.setUnderlineText(false)
        }
    }

    class RejectAgreementSpan(private val activity: Activity) : ClickableSpan() {
        override fun onClick(view: View) {
            val subtitle = "用户协议"
            val url =
                "https://legal.example/privacy_agreement/agreement.html?main=app&pkg=com.example.app&channel="
            BrowserActivityMr.startActivity(activity, url, subtitle)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.setColor(activity.resources.getColor(R.color.x1))
            ds.setUnderlineText(false)
        }
    }
}
