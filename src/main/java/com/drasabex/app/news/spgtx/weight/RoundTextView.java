/*
 * Hands the text view and its attributes to RippleShapeHelper once, when it is built, and asks the
 * helper for a new background after each layout pass. Callers reach the helper through getDelegate
 * to adjust it in code.
 */
package com.drasabex.app.news.spgtx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.RippleShapeHelper;

/**
 * A TextView whose rounded, filled and stroked background RippleShapeHelper builds from the
 * layout's RippleShapeView attributes.
 */
public class RoundTextView extends TextView {

    private final RippleShapeHelper delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RippleShapeHelper(this, context, attrs);
    }

    public RippleShapeHelper getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The changed flag is ignored, so the background is rebuilt even when the bounds stay the
        // same.
        delegate.updateBackground();
    }
}
