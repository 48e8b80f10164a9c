/*
 * A RelativeLayout that centers a single SpTipView and plays an entrance animation on itself
 * whenever its visibility is set. setVisibility rebuilds the animator set, starts it, passes the
 * child to the visible helper and only then applies the visibility through super. setText forwards
 * text to the child.
 */
package com.drasabex.app.news.spgtx.weight

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import app.ui.ViewVisibilityKt.show as visible

class SpTipParentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Created lazily on first access, which happens in init when the view is added.
     */
    private val mSpTipView by lazy { SpTipView(context) }
    /**
     * Holds the set built by buildAnimatorSet; setVisibility replaces it on every call.
     */
    var mAnimSet: AnimatorSet? = null

    init {
        try {
            val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(CENTER_IN_PARENT)
            }
            // Any failure while adding is swallowed, leaving the layout without its tip child.
            addView(mSpTipView, params)
        } catch (throwable: Throwable) {
        }
    }

    private fun buildAnimatorSet() {
        try {
            // scaleX stays 0 through the first 60 ms alpha phase, because scaleIn only starts
            // afterwards, at 0.85.
            scaleX = 0f
            val scaleIn: ObjectAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.85f, 1f).apply {
                duration = 250
            }
            val scaleAlphaIn: ObjectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 0.85f).apply {
                duration = 60
                interpolator = AccelerateDecelerateInterpolator()
            }
            val scaleAlphaOut: ObjectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.85f, 1f).apply {
                duration = 250
            }
            val scaleAnim = AnimatorSet().apply {
                interpolator = AccelerateDecelerateInterpolator()
                playTogether(scaleIn, scaleAlphaOut)
            }
            // Fades alpha to 0.85 over 60 ms, then scales X 0.85→1 while alpha goes 0.85→1 over
            // 250 ms, about 310 ms in all.
            mAnimSet = AnimatorSet().apply {
                playSequentially(scaleAlphaIn, scaleAnim)
            }
        } catch (throwable: Throwable) {
        }
    }

    fun setText(text: String) = mSpTipView.setText(text)

    override fun setVisibility(visibility: Int) {
        try {
            // Only for VISIBLE is the running set cancelled first; for every value a new set is
            // then built and started.
            if (visibility == View.VISIBLE) {
                mAnimSet?.cancel()
                mAnimSet = null
            }
            buildAnimatorSet()
            mAnimSet?.start()
            visible(mSpTipView)
            super.setVisibility(visibility)
        } catch (throwable: Throwable) {
        }
    }


}
