/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): feed and
 * express loads. A load answers on the main thread with ADS_PER_LOAD plain ads built from the
 * placement id and index, or onNoAd for a no-fill placement (see stubs.ads.AdStubs.noFill). */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import stubs.ads.AdStubs;

public class BaiduNativeManager {
    /** The request carries no count, so every load answers this many ads. */
    static final int ADS_PER_LOAD = 3;
    private final Context context;
    private final String placementId;

    public BaiduNativeManager(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadFeedAd(RequestParameters params, final FeedAdListener listener) {
        AdStubs.post(() -> {
            if (AdStubs.noFill(placementId)) {
                listener.onNoAd(40300, "no fill: " + placementId, null);
                return;
            }
            List<NativeResponse> ads = new ArrayList<>();
            for (int i = 0; i < ADS_PER_LOAD; i++) ads.add(new XAdNativeResponse(placementId, i));
            listener.onNativeLoad(ads);
        });
    }

    public void loadExpressAd(RequestParameters params, final ExpressAdListener listener) {
        AdStubs.post(() -> {
            if (AdStubs.noFill(placementId)) {
                listener.onNoAd(40300, "no fill: " + placementId, null);
                return;
            }
            List<ExpressResponse> ads = new ArrayList<>();
            for (int i = 0; i < ADS_PER_LOAD; i++) ads.add(new ExpressResponse(context, placementId, i));
            listener.onNativeLoad(ads);
        });
    }

    /** The three-argument failures hand on to the older two-argument ones that some callers override. */
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        default void onNativeFail(int code, String message, NativeResponse response) {
            onNativeFail(code, message);
        }

        default void onNativeFail(int code, String message) {
        }

        default void onNoAd(int code, String message, NativeResponse response) {
            onNoAd(code, message);
        }

        default void onNoAd(int code, String message) {
        }

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        default void onNativeFail(int code, String message, ExpressResponse response) {
            onNativeFail(code, message);
        }

        default void onNativeFail(int code, String message) {
        }

        default void onNoAd(int code, String message, ExpressResponse response) {
            onNoAd(code, message);
        }

        default void onNoAd(int code, String message) {
        }

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
