/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): the web
 * content view. requestData() shows the channel's placeholder page and reports a content impression. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Map;

import stubs.ads.AdStubs;

public class CpuAdView extends FrameLayout {
    private final String appId;
    private final int channel;
    private final CpuAdViewInternalStatusListener listener;
    private int requests;

    /**
     * The param argument is ignored in this stub, unlike the SDK, which applies these request
     * settings to the content page it loads.
     */
    public CpuAdView(Context context, String appId, int channel, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appId = appId;
        this.channel = channel;
        this.listener = listener;
    }

    public void requestData() {
        final int n = ++requests;
        AdStubs.post(() -> {
            if (AdStubs.noFill(appId)) {
                if (listener != null) listener.loadDataError("no fill: " + appId);
                return;
            }
            removeAllViews();
            addView(AdStubs.view(getContext(), "Content channel " + channel + " #" + n, () -> {
                if (listener != null) listener.onContentImpression("1");
            }, v -> {
                if (listener != null) listener.onContentClick();
            }, null));
        });
    }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String error);

        void onAdImpression(String count);

        void onAdClick();

        void onExitLp();

        void onContentImpression(String count);

        void onContentClick();

        void onLpContentStatus(Map<String, Object> status);
    }
}
