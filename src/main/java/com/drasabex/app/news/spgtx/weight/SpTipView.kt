/*
 * A centered text tip with two entry paths. show() marks the tip as showing and makes it visible
 * through super, so the overridden setVisibility does not run. It then scales the tip from 0 to 1
 * over 500 ms, waits 100 ms and slides it up over 300 ms, after which it goes GONE, clears
 * isShowing and empties its text. Setting VISIBLE through setVisibility instead plays a separate
 * scale-and-alpha pop built by buildAnimatorSet, which never touches isShowing or hide.
 */
package com.drasabex.app.news.spgtx.weight

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.drasabex.app.news.spgtx.R

class SpTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the view.
     */
    private val mHandler = Handler()
    /**
     * Blocks repeat show() calls until hide's slide ends and resets it.
     */
    private var isShowing = false
    private var mAnimSet: AnimatorSet? = null

    init {
        try {
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.jryy_info_stream_header_hint))
            // The dimension is already in pixels, so it is applied with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.jryy_info_stream_hint_view_textsize).toFloat()
            )
            setText(context.resources.getString(R.string.string_sdk))
        } catch (throwable: Throwable) {
        }
    }

    private fun buildAnimatorSet() {
        try {
            val firstScaleAnim = firstScale()
            val secondScaleAnim = secondScale()
            val scaleAnim = AnimatorSet().apply {
                playSequentially(firstScaleAnim, secondScaleAnim)
            }
            val alphaAnim = doAlpha()
            // Scale runs 0.5→1.1 over 250 ms, then 1.1→1 over 200 ms (450 ms), while alpha runs
            // 0→0.85 over 60 ms, then 0.85→1 over 250 ms (310 ms), so the fade ends 140 ms before
            // the scale settles.
            mAnimSet = AnimatorSet().apply {
                playTogether(scaleAnim, alphaAnim)
            }
        } catch (throwable: Throwable) {
        }
    }

    private fun doAlpha(): AnimatorSet {
        val fadeIn: ObjectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 0.85f).apply {
            duration = 60
        }
        val fadeOut: ObjectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.85f, 1f).apply {
            duration = 250
        }
        return AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            playSequentially(fadeIn, fadeOut)
        }
    }

    private fun firstScale(): AnimatorSet {
        val scaleXAnim: ObjectAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.5f, 1.1f)
        val scaleYAnim: ObjectAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0.5f, 1.1f)
        scaleXAnim.duration = 250
        scaleYAnim.duration = 250
        return AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(scaleXAnim, scaleYAnim)
        }
    }

    private fun hide() {
        // Moves the view up by its own full height; a 40 px tall tip ends 40 px above its place.
        val translateAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f
        ).apply {
            duration = 300
        }
        startAnimation(translateAnim)
        translateAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Goes through the overridden setVisibility, which adds nothing for GONE.
                visibility = View.GONE
                isShowing = false
                text = ""
            }

            override fun onAnimationStart(animation: Animation) {}
        })
    }

    private fun secondScale(): AnimatorSet {
        val scaleXAnim: ObjectAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1.1f, 1f)
        val scaleYAnim: ObjectAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1.1f, 1f)
        scaleXAnim.duration = 200
        scaleYAnim.duration = 200
        return AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(scaleXAnim, scaleYAnim)
        }
    }

    /**
     * Applies the visibility through super. Only VISIBLE restarts the pop animation.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        try {
            // Cancelling the old set before building a new one keeps two sets from driving scale
            // and alpha at the same time.
            if (visibility == View.VISIBLE) {
                mAnimSet?.cancel()
                mAnimSet = null
                buildAnimatorSet()
                mAnimSet?.start()
            }
        } catch (throwable: Throwable) {
        }
    }

    fun show(text: String?) {
        // Null or empty text keeps the current text. Otherwise the text is set even while the tip
        // is showing, and show() then returns without restarting the animation.
        if (TextUtils.isEmpty(text)) {
            show()
            return
        }
        setText(text)
        show()
    }

    fun show() {
        if (isShowing) return
        isShowing = true
        super.setVisibility(View.VISIBLE)
        AnimatorSet().apply {
            val scaleXAnim: ObjectAnimator = ObjectAnimator.ofFloat(this@SpTipView, "scaleX", 0f, 1f)
            val scaleYAnim: ObjectAnimator = ObjectAnimator.ofFloat(this@SpTipView, "scaleY", 0f, 1f)
            // The set's 500 ms duration overrides each child's, so X and Y scale together from 0
            // to 1.
            this.duration = 500
            this.play(scaleXAnim).with(scaleYAnim)
            this.start()
            // Only onAnimationEnd does work, so attaching the listener after start() still catches
            // it. From show to GONE takes about 500 + 100 + 300 = 900 ms.
            this.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    mHandler.postDelayed({
                        hide()
                    }, 100)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

}
