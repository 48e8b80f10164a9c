/* Part of the app's own vendored SmartRefreshLayout (missing): RefreshLayout, the layout as components
   and listeners see it. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.api;

public interface RefreshLayout {
}
