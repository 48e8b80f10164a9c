/*
 * Shows the first consent dialog at the bottom of the screen, where the user accepts or refuses
 * the privacy policy and user agreement. Agreeing hands the callback to SpAPPHolder.init, stores
 * two boolean flags and closes the dialog. Refusing opens SpNoAgreeDialogKt with the same
 * callback. The callback must be in agreementCallback before either button is tapped.
 */
package com.drasabex.app.news.spgtx.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.csj.SpAPPHolder
import com.drasabex.app.news.spgtx.util.SpSharedPreferenceUtil

/**
 * The dialog takes its callback through the constructor, so the ValidFragment lint check is
 * suppressed. A dialog the system recreates is built without one and gets it from
 * SpHomeActivity.showPriDialog.
 */
@SuppressLint("ValidFragment")
class SpAgreeDialogKt(mCallback: AgreementCallback? = null) : DialogFragment() {

    /**
     * Reading this before it has been assigned throws, so a dialog built without a callback needs
     * it set before the buttons are used.
     */
    lateinit var agreementCallback: AgreementCallback

    init {
        mCallback?.let { agreementCallback = it }
    }

    // Greys the intro text and turns the privacy policy and user agreement ranges into links
    private fun setupDialog1(view: View, activity: Activity) {
        val textView = view.findViewById<TextView>(R.id.id1)
        val spannableString = SpannableStringBuilder(textView.text)
        val mColorSpan = ForegroundColorSpan(Color.parseColor("#0060EA"))
        val mColorSpan2 = ForegroundColorSpan(Color.parseColor("#616161"))
        // Offsets count characters of the layout's text, end exclusive: 0 to 21 is the grey intro
        // and 21 to 27 the six privacy link characters, with the character at 27 left unstyled;
        // changing that text means changing these numbers.
        spannableString.setSpan(mColorSpan2, 0, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(mColorSpan, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A new span instance is needed here because setting the same span object again on one
        // Spannable moves it instead of adding a second range.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#0060EA")), 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            AgreePrivacySpan(activity), 21, 27,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AgreeUserAgreementSpan(activity), 28, 34,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.findViewById<TextView>(R.id.id1).apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The attributes are assigned back to the window so that the new gravity and animation
        // take effect.
        dialog?.window?.attributes?.apply {
            windowAnimations = R.style.BottomDialogAnimation
            gravity = Gravity.BOTTOM
        }?.also { attr ->
            dialog?.window?.attributes = attr
        }

        val rootView = inflater.inflate(R.layout.layout_agree_dialog, container, false)
        rootView.background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_dialog_write)
        // Back presses and outside touches cannot close the dialog, so it leaves only through one
        // of the two buttons.
        isCancelable = false
        setupDialog1(rootView, requireActivity())
        rootView.findViewById<TextView>(R.id.id0).text = "感谢您下载并使用${getString(R.string.app_name)}！我们非常" +
                "重视您的个人信息和隐私保护。"
        rootView.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            // The preference keys are the app name plus a suffix; getInstance is asserted
            // non-null, so a missing instance throws here.
            SpAPPHolder.init(requireActivity(), agreementCallback)
            SpSharedPreferenceUtil.getInstance()!!
                .putBoolean(requireContext().getString(R.string.app_name) + "IS_FIRST_USER", true)
            SpSharedPreferenceUtil.getInstance()!!
                .putBoolean(requireContext().getString(R.string.app_name) + "IS_FIRST_HOME", true)
            dismiss()
        }

        rootView.findViewById<TextView>(R.id.tv_not_agree).setOnClickListener {
            // The second dialog is shown before this one is dismissed; both use the activity's
            // fragment manager.
            showNewNotAgreeDialog(agreementCallback)
            dismiss()
        }


        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_write)

        return rootView
    }

    private fun showNewNotAgreeDialog(mCallback: AgreementCallback) {
        val beforeDialog =
            requireActivity().supportFragmentManager.findFragmentByTag(PRI_NOT_DIALOG_TAG)
        // If a dialog under this tag is already present it is dismissed and no new one is shown,
        // so at most one refusal dialog exists under the tag.
        if (beforeDialog != null) {
            (beforeDialog as DialogFragment).dismiss()
            return
        }
        val dialog = SpNoAgreeDialogKt(mCallback)
        dialog.isCancelable = false
        dialog.show(requireActivity().supportFragmentManager, PRI_NOT_DIALOG_TAG)
    }

    companion object {

        private const val PRI_NOT_DIALOG_TAG = "PRI_NOT_DIALOG_TAG"
    }

    interface AgreementCallback {
        fun onSuccess()

        fun onFailure()
    }
}
