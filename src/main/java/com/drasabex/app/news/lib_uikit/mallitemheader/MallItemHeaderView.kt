/*
 * Inflates a mall header layout into itself and forwards taps to callbacks given at construction.
 * setData fills the banner from image URLs. On a tap it hands over the tapped item, its position,
 * and the title and URL at that position. The four shortcut areas each call their own callback.
 * Every callback is optional, and a null one makes its tap do nothing. Listeners are only set
 * inside setData, so taps have no effect until it has been called.
 */
package com.drasabex.app.news.lib_uikit.mallitemheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.drasabex.app.news.lib_base.utils.BaseConstraintLayout
import com.drasabex.app.news.lib_uikit.databinding.ViewMallItemHeaderLayoutBinding

import me.goldze.mvvmhabit.utils.KLog

class MallItemHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    private val invoke: ((String, Int, String, String) -> Unit)? = null,
    private val rechargeInvoke: (() -> Unit)? = null,
    private val limitInvoke: (() -> Unit)? = null,
    private val subsidyInvoke: (() -> Unit)? = null,
    private val activity99Invoke: (() -> Unit)? = null
    ) : BaseConstraintLayout(context, attrs, defStyle), LifecycleOwner , IMallHeader {
    private var binding: ViewMallItemHeaderLayoutBinding

    init {
        // attachToParent is true, so the inflated layout becomes this view's child without a
        // separate addView.
        binding = ViewMallItemHeaderLayoutBinding.inflate(LayoutInflater.from(context),this,true)
    }

    override fun setData(
        imageUrls: List<String>,
        titles: List<String>,
        urls: List<String>
    ) {
        binding.bannerActivity
            .setAdapter(
                ImageNetAdapter(
                    imageUrls
                )
            )
            .setIndicator(binding.indicator, false)
            .setOnBannerListener { data, position  ->
                if (data != null && data is String && titles.size > position && urls.size > position) {
                    invoke?.invoke(
                        data,
                        position,
                        titles[position],
                        urls[position]
                    )
                }
            }

        binding.llRecharge.setOnClickListener {
            rechargeInvoke?.invoke()
            KLog.i("${rechargeInvoke} rechargeInvoke is Clicked")
        }

        binding.llLimit.setOnClickListener {
            limitInvoke?.invoke()
        }

        binding.llSubsidy.setOnClickListener {

            subsidyInvoke?.invoke()
        }

        binding.llActivity99.setOnClickListener {

            activity99Invoke?.invoke()
        }
    }

    override fun gone() {
        this.visibility = View.GONE
    }


}
