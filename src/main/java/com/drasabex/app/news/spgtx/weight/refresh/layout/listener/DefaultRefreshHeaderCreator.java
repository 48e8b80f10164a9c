/* Part of the app's own vendored SmartRefreshLayout (missing): makes the header of a layout that has none. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.listener;

import android.content.Context;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshHeader;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshLayout;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
