/*
 * Draws a banner page counter such as "2/5" inside a grey rounded box, reading the current page
 * and page count from the indicator config shared with the banner. The constructor fixes text
 * size, alignment and box size, onMeasure sizes the view to that box, and onDraw paints it; both
 * skip their work when there is at most one page.
 */
package com.drasabex.app.news.spgtx.ui.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

/**
 * 指示器：
 * {@link com.youth.banner.indicator.CircleIndicator}
 * {@link com.youth.banner.indicator.DrawableIndicator}
 * {@link com.youth.banner.indicator.RectangleIndicator}
 */
public class NumIndicator extends BaseIndicator {

    /**
     * Box width and height and the corner radius in pixels, converted once from 40 by 19 dp and 20
     * dp.
     */
    private int width;
    private int height;
    private int radius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint.setTextSize(BannerUtils.dp2px(15));
        mPaint.setTextAlign(Paint.Align.CENTER);

        width = BannerUtils.dp2px(40);
        height = BannerUtils.dp2px(19);
        radius = BannerUtils.dp2px(20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mIndicatorSize = config.getIndicatorSize();
        // With one page or none, the size from super.onMeasure is kept and no counter box is
        // reserved.
        if (mIndicatorSize <= 1) {
            return;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int mIndicatorSize = config.getIndicatorSize();
        if (mIndicatorSize <= 1) {
            return;
        }

        RectF roundRect = new RectF(0, 0, width, height);
        mPaint.setColor(Color.parseColor("#6A6A6A"));
        canvas.drawRoundRect(roundRect, radius, radius, mPaint);

        // Integer addition runs before string concatenation, so position 1 of 5 gives 1 + 1 = 2
        // and the text "2/5".
        String textContent = config.getCurrentPosition() + 1 + "/" + mIndicatorSize;
        mPaint.setColor(Color.WHITE);
        // Align.CENTER centres the text on width/2; the baseline sits three quarters down the box,
        // e.g. 14.25 dp of the 19 dp height.
        canvas.drawText(textContent, width/2, (float) (height * 0.75), mPaint);
    }
}
