/*
 * Receives feed ad load results, appends each non-empty batch to the list SpHomeActivity keeps in
 * its companion, and posts an EventBus message only while that activity's refresh flag is set.
 */
package com.drasabex.app.news.spgtx.util;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.drasabex.app.news.spgtx.ui.home.SpHomeActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import event.MessageEvent;
import androidx.annotation.Nullable;

public final class FeedAdListener implements TTAdNative.NativeExpressAdListener {

    @Override
    public void onError(int code, @Nullable String message) {
    }

    @Override
    public void onNativeExpressAdLoad(@Nullable List<TTNativeExpressAd> ads) {
        // A null or empty batch leaves both the shared list and the event untouched.
        if (ads != null && ads.size() > 0) {
            SpHomeActivity.Companion.getGtxCacheAdCSJLists().addAll(ads);
            if (SpHomeActivity.Companion.getGtxIsRefresh()) {
                // 通知首页穿山甲广告已加载
                EventBus.getDefault().post(MessageEvent.getInstance(1557));
            }

        }
    }
}
