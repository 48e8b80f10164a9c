package com.drasabex.app.news.spgtx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Thin page-load progress line of the web screens: setWebProgress(0..100) shows it while loading
 * and hides it at 100; show()/hide() switch it directly.
 */
public class WebProgress extends ProgressBar {
    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        setMax(100);
    }

    public void setWebProgress(int progress) {
        setProgress(progress);
        setVisibility(progress < 100 ? VISIBLE : GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
