package com.drasabex.app.news.spgtx.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * Download button of Baidu app-download ads: a rounded bar with a label drawn centered; a tap
 * hands on to the response's own click handling (written from the callers in ads/ui).
 */
public class CustomProgressButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int foregroundColor = 0xFF1469FF;
    private int backgroundColor = 0xFFFFFFFF;
    private boolean styleEnabled;
    private String label = "立即下载";
    private NativeResponse ad;

    public CustomProgressButton(Context context) { this(context, null); }

    public CustomProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setColor(foregroundColor);
    }

    public void setStyleEnabled(boolean enabled) { styleEnabled = enabled; invalidate(); }
    public void setTypeFace(Typeface typeface) { paint.setTypeface(typeface); invalidate(); }
    public void setForegroundColor(int color) { foregroundColor = color; invalidate(); }
    @Override public void setBackgroundColor(int color) { backgroundColor = color; invalidate(); }
    public void setTextColor(int color) { paint.setColor(color); invalidate(); }
    public void setTextSize(int px) { paint.setTextSize(px); invalidate(); }

    /** Binds the ad: the label shows its action, a tap opens its function page. */
    public void setAdData(NativeResponse response) {
        ad = response;
        label = response.getAdActionType() == 2 ? "立即下载" : "查看详情";
        setOnClickListener(v -> ad.functionClick());
        invalidate();
    }

    /** The ad's download state changed: redraw the label. */
    public void setProgress() { if (ad != null) setAdData(ad); }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(styleEnabled ? foregroundColor : backgroundColor);
        float r = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, bg);
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(label, getWidth() / 2f, y, paint);
    }
}
