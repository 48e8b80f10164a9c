/*
 * Checks whether a Native Express ad can be shown: isAdViewable requires a non-null ad, a non-null
 * express view in VISIBLE state, and a live hosting context, the last checked by isViewAlive. The
 * class is abstract and holds only static methods.
 */
package com.drasabex.app.news.spgtx.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 信息流广告的工具类
 * 展示时，必须可见，并且相关控件必须存活
 */
public  abstract class ExpressAdUtils {


    /**
     * 判断广告是否可见
     * @param ttNativeExpressAd Native Express广告
     * @return true 广告可见， false 广告不可见
     */
    public static boolean isAdViewable(TTNativeExpressAd ttNativeExpressAd) {


        //ttNativeExpressAd为空，广告必然不会展示
        if (ttNativeExpressAd == null) {
            return false;
        } else {
            View expressView = ttNativeExpressAd.getExpressAdView();
            //展示广告的View为空，广告必然不会展示
            if (expressView == null) {
                return false;
            }

            if (expressView.getVisibility() != View.VISIBLE) {
                //展示广告的View不是显示状态，广告不会展示
                return false;
            }
            if (!isViewAlive(expressView)) {
                //View不存活
                return false;
            }


        }

        return true;
    }

    /**
     * A view whose context is not an Activity, such as an application context, counts as alive;
     * only a null context or a finishing or destroyed Activity fails.
     */
    public static boolean isViewAlive(View view) {
        Context context = view.getContext();
        if (context == null) {
            //上下文为null，广告不会展示
            return false;
        } else if (context instanceof Activity) {
            Activity activity = (Activity)context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                //活动正在销毁或已销毁，广告不会展示
                return false;
            }
        }
        return true;
    }

}
