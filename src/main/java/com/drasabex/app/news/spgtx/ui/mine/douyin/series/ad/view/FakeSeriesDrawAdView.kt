/*
 * Builds a frame view that inflates view_ad_full_video into itself and, when an adView is passed
 * in, places it inside the layout's ll_video_ad_container.
 */
package com.drasabex.app.news.spgtx.ui.mine.douyin.series.ad.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drasabex.app.news.spgtx.R

class FakeSeriesDrawAdView @JvmOverloads constructor(
    context: Context,
    adView: View? = null,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : FrameLayout(context, attrs, defStyle) {

    val items: MutableList<Any> = mutableListOf()
    val adView: View? = adView

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_ad_full_video, this, true)
        val container: ViewGroup? = view.findViewById<FrameLayout>(R.id.ll_video_ad_container)
        // A null adView, or a layout without that container, leaves only the inflated layout, with
        // no error raised; the adView property still keeps whatever was passed in.
        if (adView != null && container != null) {
            container.addView(adView)
        }
    }
}
