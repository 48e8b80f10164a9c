/* Part of the app's own vendored SmartRefreshLayout (missing): the base view of headers and footers, a
   RelativeLayout that answers every RefreshComponent call with nothing to do. */
package com.drasabex.app.news.spgtx.weight.refresh.layout.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshComponent;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshKernel;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshLayout;
import com.drasabex.app.news.spgtx.weight.refresh.layout.constant.RefreshState;
import com.drasabex.app.news.spgtx.weight.refresh.layout.constant.SpinnerStyle;

/**
 * Subclasses override only the callbacks they need; getView hands the layout this very view to
 * place as header or footer.
 */
public abstract class SimpleComponent extends RelativeLayout implements RefreshComponent {
    /**
     * Left null here, which getSpinnerStyle reads as Translate; a subclass assigns it to pick
     * another style.
     */
    protected SpinnerStyle spinnerStyle;

    /**
     * Protected so only subclasses build it; attrs and defStyleAttr go to RelativeLayout so XML
     * attributes still apply.
     */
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
    public SpinnerStyle getSpinnerStyle() {
        // A null style falls back to Translate, so the component moves with the content unless a
        // subclass sets something else.
        return spinnerStyle != null ? spinnerStyle : SpinnerStyle.Translate;
    }

    /**
     * Colors are dropped; a component that tints itself must override this.
     */
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Zero means no wait, so the layout springs back as soon as it finishes.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }
}
