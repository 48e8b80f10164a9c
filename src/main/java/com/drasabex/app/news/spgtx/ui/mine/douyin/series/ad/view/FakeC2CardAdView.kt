/*
 * Builds a card view that inflates layout_feed_card_ad into itself, paints its ad container opaque
 * cyan, and routes taps on the whole card and on its action button to two handlers that walk the
 * items list. items starts empty and is public and mutable, so callers are the ones that fill it.
 * While it stays empty, a card tap does nothing and a button tap only records to AdStats.
 */
package com.drasabex.app.news.spgtx.ui.mine.douyin.series.ad.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.drasabex.app.news.spgtx.R
import stats.AdStats

class FakeC2CardAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {

    val items: MutableList<Any> = mutableListOf()

    init {
        val view: View = LayoutInflater.from(getContext()).inflate(R.layout.layout_feed_card_ad, this, true)
        val card: LinearLayout = view.findViewById(R.id.ll_ad_container)
        card.setBackgroundColor(0xFF00FFFF.toInt())
        setOnClickListener { onCardClick() }
        findViewById<Button>(R.id.btn_click_act).setOnClickListener {
            onActionClick()
        }
    }

    private fun onCardClick() {
        // Registered entries have no usable handler; the first one fails with an NPE
        items.forEach { adData ->
            java.util.Objects.requireNonNull(adData)
            throw NullPointerException()
        }
    }

    private fun onActionClick() {
        // This call runs before the loop, so it happens on every button tap, even when items is
        // empty.
        AdStats.record(1, 0x7fffffff)
        // Registered entries have no usable handler; the first one fails with an NPE
        items.forEach { adData ->
            java.util.Objects.requireNonNull(adData)
            throw NullPointerException()
        }
    }

}
