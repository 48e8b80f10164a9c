/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): the ad
 * title view; shows the text handed to setAdData, led by the marketing text when the label is visible. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class BDMarketingTextView extends TextView {
    private NativeResponse data;
    private String text = "";
    private boolean labelVisible;

    public BDMarketingTextView(Context context) {
        super(context);
    }

    public BDMarketingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdData(NativeResponse data, String text) {
        this.data = data;
        this.text = text == null ? "" : text;
        show();
    }

    public void setLabelVisibility(int visibility) {
        labelVisible = visibility == View.VISIBLE;
        show();
    }

    private void show() {
        String label = labelVisible && data != null ? data.getMarketingDesc() : "";
        setText(label == null || label.isEmpty() ? text : label + " " + text);
    }

    public void setTextFontSizeSp(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextMaxLines(int lines) {
        setMaxLines(lines);
    }

    public void setLineSpacingExtra(int extra) {
        setLineSpacing(extra, 1f);
    }

    public void setTextFontColor(int color) {
        setTextColor(color);
    }
}
