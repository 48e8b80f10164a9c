/*
 * Shows the second consent dialog, opened from SpAgreeDialogKt after a refusal, with the same
 * bottom placement and non-cancelable setup. Agreeing here repeats the first dialog's steps:
 * SpAPPHolder.init with the callback, two boolean flags in SpSharedPreferenceUtil, then dismiss.
 * Refusing again calls onFailure on the callback and closes the dialog, and no further dialog
 * follows.
 */
package com.drasabex.app.news.spgtx.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.graphics.Color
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
 * This second dialog is shown after a first refusal and passes the same callback on to SpAPPHolder
 * or onFailure. A dialog the system recreates is built without one and gets it from
 * SpHomeActivity.showPriDialog.
 */
@SuppressLint("ValidFragment")
class SpNoAgreeDialogKt(mCallback: SpAgreeDialogKt.AgreementCallback? = null): DialogFragment() {

    /**
     * Must be assigned before either button is tapped; reading it unset throws.
     */
    lateinit var agreementCallback: SpAgreeDialogKt.AgreementCallback

    init {
        mCallback?.let { agreementCallback = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The changed attributes are written back to the window so the bottom gravity and
        // animation apply.
        dialog?.window?.attributes?.apply {
            windowAnimations = R.style.BottomDialogAnimation
            gravity = Gravity.BOTTOM
        }?.also { attr ->
            dialog?.window?.attributes = attr
        }
        val rootView = inflater.inflate(R.layout.layout_not_agree_dialog, container, false)
        rootView.background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_dialog_write)
        // Back presses and outside touches are ignored, leaving the two buttons as the only way
        // out.
        isCancelable = false
        setupDialog2(rootView, requireActivity())
        rootView.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            SpAPPHolder.init(requireActivity(), agreementCallback)
            // Same keys as the first dialog, the app name plus a suffix, so either dialog's agree
            // path leaves the same stored state.
            SpSharedPreferenceUtil.getInstance()!!.putBoolean(requireActivity().getString(R.string.app_name) + "IS_FIRST_USER", true)
            SpSharedPreferenceUtil.getInstance()!!.putBoolean(requireContext().getString(R.string.app_name) + "IS_FIRST_HOME", true)
            dismiss()
        }

        rootView.findViewById<TextView>(R.id.tv_not_agree).setOnClickListener {
            // onFailure is called before dismiss, so the caller hears of the refusal while this
            // fragment is still attached.
            agreementCallback.onFailure()
            dismiss()
        }

        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_write)
        return rootView
    }


    // Turns the privacy policy and user agreement ranges of the back text into links
    private fun setupDialog2(view: View, activity: Activity) {
        val textView = view.findViewById<TextView>(R.id.back_text)
        val spannableString = SpannableStringBuilder(textView.text)
        val mColorSpan = ForegroundColorSpan(Color.parseColor("#616161"))
        val mColorSpan2 = ForegroundColorSpan(Color.parseColor("#616161"))
        // Offsets count characters of the layout's back text, end exclusive: 5 to 11 and 12 to 18
        // are each six characters, with the character at 11 between them left unstyled.
        spannableString.setSpan(mColorSpan2, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(mColorSpan, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoAgreePrivacySpan(activity), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoAgreeUserAgreementSpan(activity), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
        }
    }

}
