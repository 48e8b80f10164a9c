package com.drasabex.app.news.spgtx.util.push;

import android.content.Context;

import com.xiaomi.mipush.sdk.a_2;

public abstract class PushUtil {

    /**
     * 设置推送 Alias，异常时忽略。
     *
     * @param context 应用上下文
     * @param alias   别名
     */
    public static void setPushAlias(Context context, String alias, String MIPUSH_APP_ID) {
        // Any exception from this call is dropped without logging, so callers cannot tell whether
        // it succeeded.
        try {
            /**
             * 调用 SDK 的设置别名方法
             */
            a_2.I(context, alias, MIPUSH_APP_ID);
        } catch (Exception e) {
        }
    }
}
