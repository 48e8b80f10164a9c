package com.drasabex.app.news.spgtx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The article page's WebView: a long press on an image is swallowed (no image menu); the page's
 * own script bridge handles image taps.
 */
public class NoImageClickWebView extends WebView {

    public NoImageClickWebView(Context context) {
        super(context);
    }

    public NoImageClickWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performLongClick() {
        int type = getHitTestResult().getType();
        if (type == HitTestResult.IMAGE_TYPE || type == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            return true;
        }
        return super.performLongClick();
    }
}
