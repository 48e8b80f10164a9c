/*
 * Draws a pill-shaped download button for a content-feed app ad and keeps its label and fill in
 * step with the ad's download status. initWithCPUResponse stores the ad, sends taps to its
 * handleCreativeView and passes its current status to setProgress. setProgress is public, so later
 * status changes can be pushed in the same way. setProgress turns a status into a fill percentage
 * and a label, then invalidates. onDraw paints the background pill, the foreground pill clipped to
 * that percentage, and the centred label.
 */
package com.drasabex.app.news.lib_ads.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

/**
 * Download button of the Baidu content-feed app ads: the label follows the ad's download state
 * (0 not started, 1-100 progress, 101 downloaded, 102 paused, 103 installed, 104 failed) and the
 * progress part is filled in the foreground colour.
 */
public class CustomProgressButton extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int foregroundColor = Color.parseColor("#3388FF");
    private int backgroundColor = Color.parseColor("#D7E6FF");
    private int progress;
    private String label = "立即下载";
    /**
     * The click listener reads this field at tap time, so binding another ad redirects later taps
     * to it.
     */
    private IBasicCPUData data;

    public CustomProgressButton(Context context) {
        this(context, null);
    }

    public CustomProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        // Multiplying 12 by scaledDensity makes the default size follow the user's font-size
        // setting.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Binds the ad: shows its current download state; a tap hands the click to the ad. */
    public void initWithCPUResponse(IBasicCPUData data) {
        this.data = data;
        setOnClickListener(v -> {
            if (this.data != null) {
                this.data.handleCreativeView(v);
            }
        });
        // data must not be null, because its status is read here without a check.
        setProgress(data.getDownloadStatus());
    }

    public void setProgress(int status) {
        // A status from 0 to 100 is a percentage. For example, 37 fills 37% and shows "37%", while
        // 0 leaves the bar empty with the start label.
        if (status >= 0 && status <= 100) {
            progress = status;
            label = status == 0 ? "立即下载" : status + "%";
        } else {
            // Statuses 101 to 104 draw the bar full. Any other value outside the range, such as -1
            // or 105, resets to an empty bar with the start label.
            progress = 100;
            switch (status) {
                case 101: label = "点击安装"; break;
                case 102: label = "继续下载"; break;
                case 103: label = "点击启动"; break;
                case 104: label = "重新下载"; break;
                default: progress = 0; label = "立即下载"; break;
            }
        }
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(int px) {
        textPaint.setTextSize(px);
        invalidate();
    }

    public void setTypeFace(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setForegroundColor(int color) {
        foregroundColor = color;
        invalidate();
    }

    /**
     * Overrides View's method, so the colour is used for the pill drawing and does not become a
     * background drawable.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes both ends fully round.
        float r = getHeight() / 2f;
        fillPaint.setColor(backgroundColor);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, fillPaint);
        if (progress > 0) {
            fillPaint.setColor(foregroundColor);
            canvas.save();
            // The whole foreground pill is drawn but clipped to progress percent of the width. At
            // 50 on a 200 px button, only x below 100 shows, and the round left end is kept.
            canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, fillPaint);
            canvas.restore();
        }
        // This baseline centres the text vertically. Ascent is negative, so subtracting half of
        // descent plus ascent moves the baseline below the middle by half the glyph height.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(label, getWidth() / 2f, y, textPaint);
    }
}
