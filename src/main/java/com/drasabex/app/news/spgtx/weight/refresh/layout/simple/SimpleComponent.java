/* Part of the app's own vendored SmartRefreshLayout (missing): the base view of headers and footers, a
   RelativeLayout that answers every a_2 call with nothing to do. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import s8.a_2;
import s8.e_2;
import s8.f_2;
import t8.b_2;
import t8.c_2;

public abstract class SimpleComponent extends RelativeLayout implements a_2 {
    protected c_2 spinnerStyle;

    protected SimpleComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public c_2 getSpinnerStyle() {
        return spinnerStyle != null ? spinnerStyle : c_2.d;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void b(@NonNull e_2 kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void c(@NonNull f_2 layout, int height, int maxDragHeight) {
    }

    @Override
    public void g(@NonNull f_2 layout, int height, int maxDragHeight) {
    }

    @Override
    public int h(@NonNull f_2 layout, boolean success) {
        return 0;
    }

    @Override
    public void i(@NonNull f_2 layout, @NonNull b_2 oldState, @NonNull b_2 newState) {
    }
}
