package com.drasabex.app.news.lib_uikit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import com.drasabex.app.news.lib_uikit.databinding.LoadingFlashViewBinding

/** The loading placeholder: five dots of loading_flash_view that fade in turn while shown. */
class LoadingFlashView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding = LoadingFlashViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        listOf(binding.load1, binding.load2, binding.load3, binding.load4, binding.load5)
            .forEachIndexed { index, dot ->
                dot.startAnimation(AlphaAnimation(1f, 0.2f).apply {
                    duration = 600
                    startOffset = index * 120L
                    repeatMode = Animation.REVERSE
                    repeatCount = Animation.INFINITE
                })
            }
    }

    override fun onDetachedFromWindow() {
        listOf(binding.load1, binding.load2, binding.load3, binding.load4, binding.load5)
            .forEach { it.clearAnimation() }
        super.onDetachedFromWindow()
    }
}
