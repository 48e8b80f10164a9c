/*
 * Attaches a scroll listener that shows or hides a return-to-top view depending on whether the
 * list's first item is visible when scrolling stops, and exposes the default font size.
 */
package com.drasabex.app.news.spgtx.ui.helper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasabex.app.news.lib_uikit.ReturnTopView
import com.drasabex.app.news.spgtx.util.font.FontSizeUtil

class NewsDelegate {

    /**
     * Read from FontSizeUtil on every access rather than stored.
     */
    val defaultSize: Int
        get() = FontSizeUtil.getDefaultSize()

    fun bindReturnTop(mRecyclerView: RecyclerView, ivTop: ReturnTopView) {
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast throws if the RecyclerView uses a layout manager other than
                // GridLayoutManager.
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // SCROLL_STATE_SETTLING is not handled, so the view keeps its state during a fling
                // until scrolling goes idle.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (findFirstVisibleItemPosition == 0) {
                            ivTop.disappearAnima()
                        } else {
                            ivTop.visibility = View.VISIBLE
                            ivTop.appearAnima()
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        ivTop.disappearAnima()
                        ivTop.visibility = View.GONE
                    }
                }
            }
        })

    }


}
