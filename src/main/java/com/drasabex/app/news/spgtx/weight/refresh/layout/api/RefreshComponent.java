/* Part of the app's own vendored SmartRefreshLayout (missing): RefreshComponent, the header/footer
   contract the layout drives. onFinish returns the ms to wait before springing back. */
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

    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight);

    void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight);

    int onFinish(@NonNull RefreshLayout layout, boolean success);

    void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
