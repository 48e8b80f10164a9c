/* Part of the app's own vendored SmartRefreshLayout (missing): SpinnerStyle. Minified members, by use:
   a = ordinal, d = Translate (moves with the content), e = FixedBehind, f = Scale, g = FixedFront,
   h = MatchLayout, i = all by ordinal (the index a styled attribute holds). */
package com.drasabex.app.news.spgtx.weight.refresh.layout.constant;

public final class SpinnerStyle {
    public static final SpinnerStyle d = new SpinnerStyle(0);
    public static final SpinnerStyle e = new SpinnerStyle(1);
    public static final SpinnerStyle f = new SpinnerStyle(2);
    public static final SpinnerStyle g = new SpinnerStyle(3);
    public static final SpinnerStyle h = new SpinnerStyle(4);
    public static final SpinnerStyle[] i = {d, e, f, g, h};

    public final int a;

    private SpinnerStyle(int ordinal) {
        this.a = ordinal;
    }
}
