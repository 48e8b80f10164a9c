/*
 * Draws a filled grey triangle inside the padded content box, with its base along the top padding
 * edge and its apex at the bottom centre. The path is rebuilt on every onDraw, so a new size or
 * padding shows on the next draw without any other hook.
 */
package com.drasabex.app.news.spgtx.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** The video title's expand arrow: a small grey triangle pointing down (callers rotate it). */
public class DownTriangleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DownTriangleView(Context context) {
        this(context, null);
    }

    public DownTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Padding shrinks the triangle; for example, a 24×12 view with 4px padding on each side
        // draws a 16×4 triangle.
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        path.reset();
        path.moveTo(getPaddingLeft(), getPaddingTop());
        path.lineTo(getPaddingLeft() + w, getPaddingTop());
        path.lineTo(getPaddingLeft() + w / 2f, getPaddingTop() + h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
