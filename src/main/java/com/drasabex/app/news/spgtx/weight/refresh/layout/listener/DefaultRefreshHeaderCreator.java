/* Part of the app's own vendored SmartRefreshLayout (missing): makes the header of a layout that has none. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.listener;

import android.content.Context;
import s8.d_2;
import s8.f_2;

public interface DefaultRefreshHeaderCreator {
    d_2 createRefreshHeader(Context context, f_2 layout);
}
