/* Part of the app's own vendored SmartRefreshLayout (missing): makes the footer of a layout that has none. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.listener;

import android.content.Context;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshFooter;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshLayout;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
