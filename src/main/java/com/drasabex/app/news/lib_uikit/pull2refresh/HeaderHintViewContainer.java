package com.drasabex.app.news.lib_uikit.pull2refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The "N new items" hint strip shown over the top of a refreshed news list. */
public class HeaderHintViewContainer extends FrameLayout {
    private final TextView hintView;

    public HeaderHintViewContainer(Context context) {
        this(context, null);
    }

    public HeaderHintViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextColor(Color.parseColor("#3388FF"));
        hintView.setBackgroundColor(Color.parseColor("#D7E6FF"));
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        hintView.setPadding(0, padding, 0, padding);
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        hintView.setText(text);
    }
}
