/*
 * Static helpers for views and screen units: status bar height, rounded rectangle backgrounds with
 * an optional stroke, and dp, sp and pixel conversions from the display metrics.
 */
package com.drasabex.app.news.spgtx.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * 视图工具
 */
public class SpViewUtils {

    public static int getStatusBarHeight(Context context) {
        // 读取系统状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is absent, which becomes a height of 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
    public static void setGradientDrawable(View view, int radius, @ColorInt int fillColor, int strokeWidth, @ColorInt int strokeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(fillColor);
        // -1 is opaque white as an ARGB int, so passing -1 as strokeColor suppresses the stroke,
        // as does a width of 0 or less.
        if (strokeWidth > 0 && strokeColor != -1) {
            gradientDrawable.setStroke(strokeWidth, strokeColor);
        }
        gradientDrawable.setCornerRadius(SpDensityUtil.Companion.dp2px(view.getContext(), radius));
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        view.setBackground(gradientDrawable);
    }

    public static void setGradientDrawable(View view, int radius, int strokeWidth, @ColorInt int strokeColor) {
        // Fill 0 is fully transparent, so only the stroke outline shows.
        setGradientDrawable(view, radius, 0, strokeWidth, strokeColor);
    }

    public static void setGradientDrawable(View view, float[] radius, @ColorInt int fillColor, int strokeWidth, @ColorInt int strokeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(fillColor);
        if (strokeWidth > 0 && strokeColor != -1) {
            gradientDrawable.setStroke(strokeWidth, strokeColor);
        }
        // These radii go in as given, in pixels; GradientDrawable expects eight values, an x and y
        // radius per corner.
        gradientDrawable.setCornerRadii(radius);
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        view.setBackground(gradientDrawable);
    }

    public static void setGradientDrawable(View view, float[] radius, int strokeWidth, @ColorInt int strokeColor) {
        setGradientDrawable(view, radius, 0, strokeWidth, strokeColor);
    }

    public static int dp2px(Context context, int dipValue) {
        float mScale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dipValue * mScale + 0.5f);
    }
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Inverse of sp2px with the same rounding: 42 px at scaledDensity 3 gives 14 + 0.5,
        // truncated to 14 sp.
        return (int)(pxValue / fontScale + 0.5F);
    }
}
