/* Part of the app's own vendored SmartRefreshLayout (missing): one listener for refresh and load more. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
