/*
 * Two screen orientations; allOrientations returns a new array holding both, in declaration order,
 * on each call.
 */
package com.drasabex.app.news.spgtx.util;

public enum ScreenOrientation {

    LANDSCAPE,

    PORTRAIT;

    public static ScreenOrientation[] allOrientations() {
        return new ScreenOrientation[]{
                ScreenOrientation.LANDSCAPE, ScreenOrientation.PORTRAIT
        };
    }



}
