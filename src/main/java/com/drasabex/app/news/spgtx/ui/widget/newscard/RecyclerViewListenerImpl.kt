/*
 * Implements the pull-to-refresh list listener's three callbacks: pull from top, scroll begin and
 * scroll end.
 */
package com.drasabex.app.news.spgtx.ui.widget.newscard

import com.drasabex.app.news.lib_uikit.pull2refresh.PullToRefreshRecyclerView

class RecyclerViewListenerImpl : PullToRefreshRecyclerView.RecyclerViewListener {
	override fun pullFromTop(tag: Any?) {
		TODO("Not yet implemented")
	}

	override fun onScrollBegin() {
		TODO("Not yet implemented")
	}

	override fun onScrollEnd() {
		TODO("Not yet implemented")
	}
}
