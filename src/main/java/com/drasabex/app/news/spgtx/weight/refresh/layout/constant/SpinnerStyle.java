/* Part of the app's own vendored SmartRefreshLayout (missing): SpinnerStyle. Translate moves with the
   content; values holds all styles by ordinal (the index a styled attribute holds). */
package com.drasabex.app.news.spgtx.weight.refresh.layout.constant;

public final class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle(0);
    public static final SpinnerStyle FixedBehind = new SpinnerStyle(1);
    public static final SpinnerStyle Scale = new SpinnerStyle(2);
    public static final SpinnerStyle FixedFront = new SpinnerStyle(3);
    public static final SpinnerStyle MatchLayout = new SpinnerStyle(4);
    public static final SpinnerStyle[] values = {Translate, FixedBehind, Scale, FixedFront, MatchLayout};

    public final int ordinal;

    private SpinnerStyle(int ordinal) {
        this.ordinal = ordinal;
    }
}
