/* Part of the app's own vendored SmartRefreshLayout (missing): makes the footer of a layout that has none. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.listener;

import android.content.Context;
import s8.c_2;
import s8.f_2;

public interface DefaultRefreshFooterCreator {
    c_2 createRefreshFooter(Context context, f_2 layout);
}
