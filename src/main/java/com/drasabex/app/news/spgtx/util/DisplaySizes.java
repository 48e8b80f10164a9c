/*
 * Four parallel display-size tables indexed 0 to 3, holding a scale factor, a name suffix and an
 * integer size for each level.
 */
package com.drasabex.app.news.spgtx.util;

public final class DisplaySizes {
    public static final DisplaySizes INSTANCE = new DisplaySizes();
    public static final float[] SCALES = {1.0f, 1.2f, 1.4f, 1.6f};
    public static final String[] SUFFIXES = {"reg", "lrg", "xlg", "xxl"};
    public static final int[] SIZES = {18, 22, 25, 28};

    private DisplaySizes() {
    }

    /**
     * Returns SIZES itself, so a caller's writes change it for every caller.
     */
    public static int[] getSizes() {
        return SIZES;
    }
}
