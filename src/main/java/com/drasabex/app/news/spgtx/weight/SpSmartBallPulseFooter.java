/*
 * Draws three grey balls over the footer's children. One repeating ValueAnimator drives them by
 * storing its 0..1 value in phase and redrawing each frame. onStartAnimator creates the animator
 * only when none exists and more data is expected, onFinish cancels and drops it so the balls
 * return to full size, and setNoMoreData hides the balls. The footer also asks for a 60dp minimum
 * height.
 */
package com.drasabex.app.news.spgtx.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.drasabex.app.news.spgtx.weight.refresh.layout.simple.SimpleComponent;

import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshFooter;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshLayout;

/**
 * Default load-more footer of the "Sp" version (set in SpgtxApplication): three balls that pulse
 * one after another while loading; nothing is drawn once there is no more data.
 */
public class SpSmartBallPulseFooter extends SimpleComponent implements RefreshFooter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ValueAnimator animator;
    private float phase;
    private boolean noMoreData;

    public SpSmartBallPulseFooter(Context context) {
        this(context, null);
    }

    public SpSmartBallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * density));
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (noMoreData) return;
        float radius = 4 * density, gap = 6 * density;
        // At density 2 the radius is 8 and the gap 12, so the first centre is at width/2 - 28, the
        // second at width/2 and the third at width/2 + 28, which keeps the middle ball centred.
        float cx = getWidth() / 2f - 2 * radius - gap, cy = getHeight() / 2f;
        // With phase 0.5 the scales are 1, 0.75 and 0.75, because |sin| of π/2, π/6 and -π/6 is 1,
        // 0.5 and 0.5. Scale always stays between 0.5 and 1.
        for (int n = 0; n < 3; n++) {
            // Each ball lags the previous by a third of a cycle; its size follows the sine of that.
            float scale = animator == null ? 1f : 0.5f + 0.5f * (float) Math.abs(Math.sin(Math.PI * (phase - n / 3f)));
            canvas.drawCircle(cx + n * (2 * radius + gap), cy, radius * scale, paint);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // Repeated starts while animating, or after no-more-data, do nothing, so at most one
        // animator exists.
        if (animator != null || noMoreData) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        // One phase cycle lasts 750 ms and repeats until onFinish cancels it.
        animator.setDuration(750);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (animator != null) {
            animator.cancel();
            // Clearing the field makes dispatchDraw use scale 1 and lets the next onStartAnimator
            // build a fresh animator.
            animator = null;
        }
        invalidate();
        return super.onFinish(layout, success);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // If an animator is still running, it keeps invalidating, but dispatchDraw draws no balls
        // while the flag is set.
        invalidate();
        return true;
    }
}
