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
import androidx.fragment.app.Fragment
import com.drasabex.app.news.spgtx.ui.webviewtoapp.BrowserActivityMr
import com.drasabex.app.news.spgtx.util.ChannelProvider
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.qq.e.R
import com.umeng.analytics.MobclickAgent
import androidx.core.content.ContextCompat

/**
 * 隐私政策弹框
 */
class PrivacyPolicyDialog : DialogFragment() {

    companion object PrivacyPolicyDialogFactory {
        fun newInstance(): PrivacyPolicyDialog {
            return PrivacyPolicyDialog()
        }
    }

    /**
     * Must be set through setCallback() before either button is tapped, because both click
     * handlers dereference it with !! and throw if it is still null. It is a plain field, so a
     * dialog the system recreates comes back without it.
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
        val view: View = inflater.inflate(R.layout.dialog_privacy_policy, container, false)
        view.background = ContextCompat.getDrawable(requireActivity(), R.drawable.dialog_bg)
        // Back presses and outside taps cannot close the dialog. The two buttons are the only way
        // out.
        isCancelable = false
        val context: Activity = requireActivity()
        setupPolicyText(view, context)
        val textView: TextView = view.findViewById(R.id.tv_dialog_privacy_content)
        textView.text = "感谢您下载并使用" + getString(R.string.app_name) + "！我们非常重视您的个人信息和隐私保护。"
        view.findViewById<ConstraintLayout>(R.id.cl_btn_agree_holder)
            .setOnClickListener { onAgreeClick(it) }
        view.findViewById<TextView>(R.id.tv_disagree)
            .setOnClickListener { onDisagreeClick(it) }
        return view
    }

    private fun onAgreeClick(view: View) {
        val context: Activity = requireActivity()
        // Agreeing starts the SDKs with the caller's callback and then records the choice under
        // this exact key.
        ChannelProvider.initSdks(context, callback!!)
        PrefsCache.holder.getInstance()!!
            .putBoolean("视频观天下IS_FIRST_USER", true)
        MobclickAgent.onEvent(requireActivity(), "enter_click", "agree1")
        dismiss()
    }

    private fun onDisagreeClick(view: View) {
        // Declining does not end the flow. The reject dialog receives the same callback and
        // reports the final answer. The event is logged before dismiss(), while requireActivity()
        // still has an attached fragment.
        showRejectDialog(callback!!)
        MobclickAgent.onEvent(requireActivity(), "enter_click", "disagree1")
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // getDialog() is null when the fragment is not shown as a dialog, and then the window is
        // left untouched.
        var dialog: Dialog = getDialog() ?: return
        val window: Window = dialog.getWindow() ?: return
        // A transparent window background leaves only the view's own dialog_bg visible.
        val drawable: Drawable = ColorDrawable(Color.TRANSPARENT)
        window.setBackgroundDrawable(drawable)
        val attr: WindowManager.LayoutParams = window.getAttributes()
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setAttributes(attr)
        // Converts 30dp to pixels, rounded to the nearest whole pixel. For example, density 2.75
        // gives 2.75 * 30 + 0.5 = 83.0, so each side gets 83px of padding.
        val pxValue: Float = resources.displayMetrics.density * 30f + 0.5f
        val pV = pxValue.toInt()
        window.decorView.setPadding(pV, pV, pV, pV)
    }

    /**
     * The spans use fixed character positions in the layout text of tv_dialog_privacy_policy. 0–21
     * is body text, and 21–27 and 28–34 are the two links. Changing that string means changing
     * these numbers. Text shorter than 34 characters makes setSpan throw
     * IndexOutOfBoundsException.
     */
    fun setupPolicyText(view: View, context: Activity) {
        val textView: TextView = view.findViewById(R.id.tv_dialog_privacy_policy)
        var spannableString: SpannableStringBuilder = SpannableStringBuilder(textView.text)
        val colorSpan: ForegroundColorSpan = ForegroundColorSpan(Color.parseColor("#0060EA"))
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#616161")),
            0, 21,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(colorSpan, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(colorSpan, 28, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(PolicyClickSpan(context), 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AgreementClickSpan(context), 28, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val policyTextView: TextView = view.findViewById(R.id.tv_dialog_privacy_policy)
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        policyTextView.movementMethod = LinkMovementMethod.getInstance()
        policyTextView.text = spannableString as CharSequence?
    }

    fun showRejectDialog(mCallback: PrivacyPolicyDialog.PrivacyCallback) {
        val findFragmentByTag: Fragment? = requireActivity().supportFragmentManager
            .findFragmentByTag("PRI_NOT_DIALOG_TAG")

        if (findFragmentByTag != null) {
            (findFragmentByTag as PrivacyRejectDialog).dismiss()
            return
        }
        // The new reject dialog shares this dialog's callback, so the final choice reaches the
        // same caller.
        val privacyRejectDialog: PrivacyRejectDialog = PrivacyRejectDialog.newInstance()
        privacyRejectDialog.setCallback(mCallback)
        // Set before show() so the reject dialog can only be closed through its buttons.
        privacyRejectDialog.isCancelable = false
        privacyRejectDialog.show(
            requireActivity().supportFragmentManager,
            "PRI_NOT_DIALOG_TAG"
        )
    }

    class PolicyClickSpan(private val activity: Activity) : ClickableSpan() {
        override fun onClick(view: View) {
            val subtitle = "隐私政策"
            val url = "https://legal.example/privacy_agreement/privacy.html?main=app&pkg=com.example.app&channel="
            BrowserActivityMr.startActivity(activity, url, subtitle)
        }

        /**
         * Replaces ClickableSpan's default link styling with R.color.x1 and no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.setColor(activity.resources.getColor(R.color.x1))
            ds.setUnderlineText(false)
        }
    }

    class AgreementClickSpan(private val activity: Activity) : ClickableSpan() {
        override fun onClick(view: View) {
            val subtitle = "用户协议"
            val url = "https://legal.example/privacy_agreement/agreement.html?main=app&pkg=com.example.app&channel="
            BrowserActivityMr.startActivity(activity, url, subtitle)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.setColor(activity.resources.getColor(R.color.x1))
            ds.setUnderlineText(false)
        }
    }

    /**
     * Of the two methods, only onFailure() is called by the dialogs here, on the second decline.
     * Otherwise the callback is handed to ChannelProvider.initSdks.
     */
    interface PrivacyCallback {
        fun onResult(result: Boolean)

        fun onFailure()
    }
}
