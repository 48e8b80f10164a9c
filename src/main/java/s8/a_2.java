/* Part of the app's own vendored SmartRefreshLayout (missing; callers name it by these minified names):
   a_2 = RefreshComponent, the header/footer contract the layout drives. Minified members, by use:
   b = onInitialized, c = onReleased, g = onStartAnimator, h = onFinish (ms to wait before springing
   back), i = onStateChanged. */
package s8;

import android.view.View;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import t8.b_2;

public interface a_2 {
    @NonNull
    View getView();

    @NonNull
    t8.c_2 getSpinnerStyle();

    void setPrimaryColors(@ColorInt int... colors);

    void b(@NonNull e_2 kernel, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void c(@NonNull f_2 layout, int height, int maxDragHeight);

    void g(@NonNull f_2 layout, int height, int maxDragHeight);

    int h(@NonNull f_2 layout, boolean success);

    void i(@NonNull f_2 layout, @NonNull b_2 oldState, @NonNull b_2 newState);
}
