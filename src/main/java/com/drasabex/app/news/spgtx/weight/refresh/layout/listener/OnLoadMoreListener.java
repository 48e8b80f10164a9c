/* Part of the app's own vendored SmartRefreshLayout (missing): the load-more listener. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.listener;

import androidx.annotation.NonNull;
import s8.f_2;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull f_2 refreshLayout);
}
