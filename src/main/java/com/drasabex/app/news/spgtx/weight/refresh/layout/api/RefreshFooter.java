/* Part of the app's own vendored SmartRefreshLayout (missing): RefreshFooter. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
    boolean setNoMoreData(boolean noMoreData);
}
