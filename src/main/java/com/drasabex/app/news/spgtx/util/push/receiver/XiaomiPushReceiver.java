/*
 * Receives Xiaomi push SDK callbacks. A handled register command result stores the returned ID as
 * the push token with channel "xiaomi" and then calls PushJumpUtil.syncPushToken. Clicked
 * notification messages and pass-through messages are turned into one content string by
 * getMessageContent() and handed to PushJumpUtil.jumpFromPayload, while arrived notification
 * messages are only logged.
 */
package com.drasabex.app.news.spgtx.util.push.receiver;

import android.content.Context;
import android.util.Log;

import com.drasabex.app.news.spgtx.util.PrefsCache;
import com.drasabex.app.news.spgtx.util.push.PushJumpUtil;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.b_2;
import com.xiaomi.mipush.sdk.c_2;

import java.util.Map;

import org.json.JSONObject;

/**
 * 小米推送消息接收器。
 */
public class XiaomiPushReceiver extends PushMessageReceiver {

    /**
     * 命令结果回调，注册成功时保存 RegID。
     */
    @Override
    public void a(Context context, b_2 command) {
        // Only a command whose b() is "register" and whose e() is 0 is handled; any other command
        // or value is ignored.
        if ("register".equals(command.b())) {
            if (command.e() == 0L) {
                // Takes the first element of c(); a null or empty list stores a null token.
                String regId = (command.c() != null && command.c().size() > 0) ? (String) command.c().get(0) : null;
                Log.i("XiaomiPush", "获取小米RegID成功: " + regId);
                PrefsCache.holder.getInstance().putString("KEY_PUSH_TOKEN", regId);
                PrefsCache.holder.getInstance().putString("KEY_PUSH_CHANNEL", "xiaomi");
                // Called after both preference writes, so the token and channel are already stored
                // when it runs.
                PushJumpUtil.INSTANCE.syncPushToken(context);
            }
        }
    }

    /**
     * 通知栏消息到达时回调。
     */
    @Override
    public void b(Context context, c_2 message) {
        Log.d("XiaomiPush", "小米通知栏消息到达: " + message.b());
    }

    /**
     * 用户点击通知栏消息时回调。
     */
    @Override
    public void c(Context context, c_2 message) {
        String content = getMessageContent(message);
        Log.d("XiaomiPush", "用户点击了小米通知栏消息: " + content);
        // 解析并执行页面跳转
        PushJumpUtil.jumpFromPayload(context, content);
    }

    /**
     * 收到透传消息时回调。
     */
    @Override
    public void e(Context context, c_2 message) {
        String content = getMessageContent(message);
        Log.d("XiaomiPush", "收到小米透传消息: " + content);
        // 解析并执行页面跳转
        PushJumpUtil.jumpFromPayload(context, content);
    }

    /**
     * 提取消息内容；若 b() 为空，则把 c() 的键值对组成 JSON。
     */
    public final String getMessageContent(c_2 message) {
        String content = message.b();
        // Falls back only when b() is null or whitespace; a non-blank b() is returned as is even
        // when c() has entries.
        if (content == null || content.trim().isEmpty()) {
            Map<String, String> extras = message.c();
            if (extras != null && !extras.isEmpty()) {
                try {
                    // Each map entry becomes a string property, e.g. a single entry id to 7 yields
                    // {"id":"7"}.
                    JSONObject json = new JSONObject();
                    for (Map.Entry<String, String> entry : extras.entrySet()) {
                        json.put(entry.getKey(), entry.getValue());
                    }
                    content = json.toString();
                } catch (Exception e) {
                    // If building the JSON throws, content keeps the blank or null value from b().
                    e.printStackTrace();
                }
            }
        }
        // Still null or blank when c() was null or empty.
        return content;
    }
}
