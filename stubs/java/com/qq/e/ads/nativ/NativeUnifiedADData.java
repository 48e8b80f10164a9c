/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e, not served by any registry): a
 * self-rendered native ad, built from the placement id and index. Pattern 2 is a video, 3 three images,
 * 1 one image; image urls point at 127.0.0.1, and bound image views get a solid placeholder colour. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.listeners.NegativeFeedbackListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.ads.AdStubs;

/**
 * Each getter is built from the placement id and index, and the pattern type cycles with the index
 * (0 gives 1, 1 gives 2, 2 gives 3); destroy() stops the click and exposure callbacks that were
 * bound earlier.
 */
public class NativeUnifiedADData {
    private final String placementId;
    private final int index;
    private NativeADEventListenerWithClickInfo eventListener;
    private boolean destroyed;

    NativeUnifiedADData(String placementId, int index) {
        this.placementId = placementId;
        this.index = index;
    }

    public String getTitle() {
        return AdStubs.title(placementId, index);
    }

    public String getDesc() {
        return "Placeholder ad " + index + " of placement " + placementId;
    }

    public String getIconUrl() {
        return AdStubs.imageUrl(placementId, 100 + index);
    }

    public String getImgUrl() {
        return AdStubs.imageUrl(placementId, index);
    }

    public List<String> getImgList() {
        if (getAdPatternType() != 3) return Collections.emptyList();
        return Arrays.asList(getImgUrl(), AdStubs.imageUrl(placementId, index + 10), AdStubs.imageUrl(placementId, index + 20));
    }

    public String getButtonText() {
        return "Open";
    }

    public String getCTAText() {
        return "Open";
    }

    public int getAdPatternType() {
        return new int[]{1, 2, 3}[index % 3];
    }

    /** Taps on clickViews and ctaViews report onADClicked; showing container reports onADExposed. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews, List<View> ctaViews) {
        AdStubs.onClicks(v -> {
            if (eventListener != null && !destroyed) eventListener.onADClicked(v);
        }, clickViews, ctaViews);
        if (container != null) AdStubs.onShown(container, () -> {
            if (eventListener != null && !destroyed) eventListener.onADExposed();
        });
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        bindAdToView(context, container, logoParams, clickViews, null);
    }

    /** Shows the placeholder in place of the video and reports the player as initialised and ready. */
    public void bindMediaView(MediaView mediaView, VideoOption option, final NativeADMediaListener listener) {
        mediaView.removeAllViews();
        mediaView.addView(AdStubs.view(mediaView.getContext(), getTitle(), null, v -> {
            if (listener != null) listener.onVideoClicked();
        }, null));
        if (listener != null) AdStubs.post(() -> {
            listener.onVideoInit();
            listener.onVideoReady(15000L);
        });
    }

    public void bindImageViews(List<ImageView> views, int defaultImage) {
        // Ignores defaultImage and loads no picture, unlike the SDK, which shows the ad's images
        // in these views; here every view gets one opaque colour taken from the title's hash.
        for (ImageView v : views) v.setImageDrawable(new ColorDrawable(0xFF000000 | (getTitle().hashCode() & 0x7F7F7F)));
    }

    public void bindCTAViews(List<View> views) {
        AdStubs.onClicks(v -> {
            if (eventListener != null && !destroyed) eventListener.onADClicked(v);
        }, views);
    }

    public void setNativeAdEventListener(NativeADEventListenerWithClickInfo listener) {
        this.eventListener = listener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
    }

    public void destroy() {
        destroyed = true;
        eventListener = null;
    }
}
