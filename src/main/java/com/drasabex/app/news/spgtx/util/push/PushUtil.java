package com.drasabex.app.news.spgtx.util.push;

import android.content.Context;

import com.xiaomi.mipush.sdk.a_2;

public abstract class PushUtil {

    /**
     * 注册小米推送，异常时忽略。
     *
     * @param context 应用上下文
     * @param appId   小米推送 AppID
     * @param appKey  小米推送 AppKey
     */
    public static void registerPush(Context context, String appId, String appKey) {
        // Any exception from this call is dropped without logging, so callers cannot tell whether
        // it succeeded.
        try {
            /**
             * 调用 SDK 的注册方法
             */
            a_2.I(context, appId, appKey);
        } catch (Exception e) {
        }
    }
}
