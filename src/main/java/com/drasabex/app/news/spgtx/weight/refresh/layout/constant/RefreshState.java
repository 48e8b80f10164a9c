/* Part of the app's own vendored SmartRefreshLayout (missing): RefreshState. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, ReleaseToTwoLevel,
    RefreshReleased, LoadReleased, Refreshing, Loading, RefreshFinish, LoadFinish
}
