/* Part of the app's own vendored SmartRefreshLayout (missing): RefreshHeader. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.api;

public interface RefreshHeader extends RefreshComponent {
}
