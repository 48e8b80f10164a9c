package com.drasabex.app.news.spgtx.weight

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll callbacks of the "Mr" feed list: [setFirstInListener] once, at the first layout of the
 * list; [setFirstVisibleItemListener] whenever the first visible row changes; [setLoadMoreListener]
 * when a downward scroll shows one of the last three rows; [setScrollEndListener] when a scroll
 * comes to rest.
 */
class RecycleScrollListener(private val activity: Activity) : RecyclerView.OnScrollListener() {
    private var firstVisibleItemListener: (() -> Unit)? = null
    var onLoadMore: (() -> Unit)? = null
    private var firstInListener: (() -> Unit)? = null
    private var scrollEndListener: (() -> Unit)? = null
    private var firstIn = true
    private var lastFirstVisible = RecyclerView.NO_POSITION

    fun setFirstVisibleItemListener(listener: () -> Unit) = apply { firstVisibleItemListener = listener }

    fun setLoadMoreListener(listener: () -> Unit) = apply { onLoadMore = listener }

    fun setFirstInListener(listener: () -> Unit) = apply { firstInListener = listener }

    fun setScrollEndListener(listener: () -> Unit) = apply { scrollEndListener = listener }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !activity.isFinishing) scrollEndListener?.invoke()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (activity.isFinishing) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (firstIn && layoutManager.itemCount > 0) {
            firstIn = false
            firstInListener?.invoke()
        }
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        if (firstVisible != lastFirstVisible) {
            lastFirstVisible = firstVisible
            firstVisibleItemListener?.invoke()
        }
        if (dy >= 0 && layoutManager.findLastVisibleItemPosition() + 3 >= layoutManager.itemCount) {
            onLoadMore?.invoke()
        }
    }
}
