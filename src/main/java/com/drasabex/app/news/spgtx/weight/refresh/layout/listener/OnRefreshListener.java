/* Part of the app's own vendored SmartRefreshLayout (missing): the refresh listener. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.listener;

import androidx.annotation.NonNull;
import s8.f_2;

public interface OnRefreshListener {
    void onRefresh(@NonNull f_2 refreshLayout);
}
