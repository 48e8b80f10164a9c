/* Part of the app's own vendored SmartRefreshLayout (missing): RefreshFooter; a = setNoMoreData. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
    boolean a(boolean noMoreData);
}
