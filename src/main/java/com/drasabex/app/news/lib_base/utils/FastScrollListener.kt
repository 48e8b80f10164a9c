package com.drasabex.app.news.lib_base.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page early when the list is scrolled down fast: once a downward fling brings
 * the last visible item within [preloadCount] of the end, [loadMore] runs (once per approach).
 */
class FastScrollListener(
    private val preloadCount: Int = 4,
    private val loadMore: () -> Unit
) : RecyclerView.OnScrollListener() {
    private var requested = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (dy <= 0 || itemCount == 0) return
        if (lastVisible >= itemCount - 1 - preloadCount) {
            if (!requested) {
                requested = true
                loadMore()
            }
        } else {
            requested = false
        }
    }
}
