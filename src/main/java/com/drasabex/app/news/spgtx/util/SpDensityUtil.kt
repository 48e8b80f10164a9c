/*
 * Converts between dp, sp and px, and reads the screen size, using the given Context's
 * DisplayMetrics. All helpers are static members of the companion object, and the class itself
 * cannot be instantiated.
 */
package com.drasabex.app.news.spgtx.util

import android.content.Context
import android.util.TypedValue

class SpDensityUtil private constructor() {
    init {
        // The private constructor already blocks ordinary calls, and this throw also stops
        // instances created by reflection.
        throw UnsupportedOperationException("cannot be instantiated")
    }

    companion object {
        /**
         * 根据手机的分辨率吧dp的单位转换为px
         */
        fun dip2px(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density //获取当前的比例
            // Adding 0.5 before truncating rounds the result. For example, 10 dp at density 2.75
            // gives 27.5 + 0.5 = 28 px.
            return (dpValue * scale + 0.5f).toInt()
        }

        fun dp2px(context: Context, dpValue: Float): Int {
            val metrics = context.resources.displayMetrics
            // applyDimension followed by toInt truncates, so 10 dp at density 2.75 gives 27 px,
            // one less than dip2px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics).toInt();
        }

        /**
         * 获取屏幕的宽
         */
        fun getSW(c: Context): Int {
            return c.resources.displayMetrics.widthPixels
        }

        /**
         * 获取屏幕的高
         */
        fun getSH(c: Context): Int {
            return c.resources.displayMetrics.heightPixels
        }

        /**
         * 获取屏幕宽度的dp值
         */
        fun getScreenWidthDp(context: Context): Float {
            val scale = context.resources.displayMetrics.density //获取当前的比例
            val metrics = context.resources.displayMetrics
            // A non-positive density is replaced by 1 to avoid dividing by zero. The added 0.5
            // stays in the Float result: 1080 px at 2.75 gives 393.23.
            return metrics.widthPixels / (if (scale <= 0) 1f else scale) + 0.5f
        }

        /**
         * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
         */
        fun px2dp(context: Context, pxValue: Float): Float {
            val scale = context.resources.displayMetrics.density
            // Unlike getScreenWidthDp, this has no guard against a zero density.
            return pxValue / scale
        }

        /**
         * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
         */
        fun px2sp(context: Context, pxValue: Float): Float {
            val fontScale = context.resources.displayMetrics.scaledDensity
            // scaledDensity includes the user's font-scale setting, so the result changes when the
            // system text size changes.
            return pxValue / fontScale
        }

        /**
         * 根据手机的分辨率从 sp(缩放像素) 的单位 转成为 px(像素) 的单位
         */
        fun sp2px(context: Context, spValue: Float): Int {
            val metrics = context.resources.displayMetrics
            // Truncates like dp2px, without the 0.5 rounding used by dip2px.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                spValue,
                metrics
            ).toInt()
        }
    }
}
