/* Replacement for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout, JitPack/jcenter only, not
   served): the app only holds it as a view of a layout, so it is the horizontal scroller that hosts the
   tab strip. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class SlidingTabLayout extends HorizontalScrollView {
    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
    }
}
