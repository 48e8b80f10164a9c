/* Merge scaffold (drop at merge): placeholder so news_ad / NativeAdViewHolder compile until helper "ads" lands the real CustomProgressButton. */
package com.drasabex.app.news.spgtx.weight;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.baidu.mobads.sdk.api.NativeResponse;

public class CustomProgressButton extends AppCompatTextView {
    public CustomProgressButton(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setAdData(NativeResponse ad) {}
    public void setStyleEnabled(boolean enabled) {}
    public void setTypeFace(Typeface typeface) { setTypeface(typeface); }
    public void setForegroundColor(int color) {}
    public void setTextSize(int px) { setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, px); }
}
