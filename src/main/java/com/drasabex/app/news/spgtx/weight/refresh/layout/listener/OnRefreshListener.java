/* Part of the app's own vendored SmartRefreshLayout (missing): the refresh listener. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.listener;

import androidx.annotation.NonNull;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
