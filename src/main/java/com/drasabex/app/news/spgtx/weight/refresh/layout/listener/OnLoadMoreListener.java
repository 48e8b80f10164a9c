/* Part of the app's own vendored SmartRefreshLayout (missing): the load-more listener. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.listener;

import androidx.annotation.NonNull;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
