/* Part of the app's own vendored SmartRefreshLayout (missing; callers name it by these minified names):
   c_2 = SpinnerStyle: a = ordinal, d = Translate (moves with the content), e = FixedBehind, f = Scale,
   g = FixedFront, h = MatchLayout, i = all by ordinal (the index a styled attribute holds). */
package t8;

public final class c_2 {
    public static final c_2 d = new c_2(0);
    public static final c_2 e = new c_2(1);
    public static final c_2 f = new c_2(2);
    public static final c_2 g = new c_2(3);
    public static final c_2 h = new c_2(4);
    public static final c_2[] i = {d, e, f, g, h};

    public final int a;

    private c_2(int ordinal) {
        this.a = ordinal;
    }
}
