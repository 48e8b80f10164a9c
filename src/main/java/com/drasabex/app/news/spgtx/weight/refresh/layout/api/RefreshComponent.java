/* Part of the app's own vendored SmartRefreshLayout (missing): RefreshComponent, the header/footer
   contract the layout drives. Minified members, by use: b = onInitialized, c = onReleased,
   g = onStartAnimator, h = onFinish (ms to wait before springing back), i = onStateChanged. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.api;

import android.view.View;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import com.drasabex.app.news.spgtx.weight.refresh.layout.constant.RefreshState;
import com.drasabex.app.news.spgtx.weight.refresh.layout.constant.SpinnerStyle;

public interface RefreshComponent {
    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(@ColorInt int... colors);

    void b(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void c(@NonNull RefreshLayout layout, int height, int maxDragHeight);

    void g(@NonNull RefreshLayout layout, int height, int maxDragHeight);

    int h(@NonNull RefreshLayout layout, boolean success);

    void i(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
