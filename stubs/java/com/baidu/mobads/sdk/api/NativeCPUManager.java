/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): the content
 * feed. loadAd(page, channel, ...) answers onAdLoaded on the main thread with pageSize items built
 * from page, channel and index (news, video and ad items); a no-fill app id answers onAdError. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubs.ads.AdStubs;

public class NativeCPUManager {
    private final String appId;
    private final CPUAdListener listener;
    private int pageSize = 10;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void loadAd(final int page, final int channel, boolean showAd) {
        AdStubs.post(() -> {
            if (AdStubs.noFill(appId)) {
                listener.onAdError("no fill: " + appId, 40300);
                return;
            }
            List<IBasicCPUData> items = new ArrayList<>();
            for (int i = 0; i < pageSize; i++) items.add(new CpuItem(page, channel, i, showAd, listener));
            listener.onAdLoaded(items);
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onExitLp();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener postBack);
    }

    public interface DataPostBackListener {
        void postback(JSONObject data);
    }
}
