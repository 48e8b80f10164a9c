/* Part of the app's own vendored SmartRefreshLayout (missing): RefreshKernel, handed to components by
   RefreshComponent.onInitialized; requestDrawBackgroundFor paints the area the component uncovers. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.api;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    void requestDrawBackgroundFor(@NonNull RefreshComponent component, int backgroundColor);
}
