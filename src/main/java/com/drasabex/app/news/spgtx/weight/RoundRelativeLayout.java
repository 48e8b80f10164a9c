/*
 * Hands the view and its attributes to RippleShapeHelper once, at construction, and asks the
 * helper to rebuild the background after every layout pass. getDelegate returns that same helper,
 * so callers can change its settings in code.
 */
package com.drasabex.app.news.spgtx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.ui.RippleShapeHelper;

/**
 * A RelativeLayout whose rounded, filled and stroked background RippleShapeHelper builds from the
 * layout's RippleShapeView attributes.
 */
public class RoundRelativeLayout extends RelativeLayout {

    private final RippleShapeHelper delegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RippleShapeHelper(this, context, attrs);
    }

    public RippleShapeHelper getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout pass, whether or not the bounds changed, and always after the
        // children have been placed.
        delegate.updateBackground();
    }
}
