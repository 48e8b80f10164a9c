/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): an express
 * (template) ad. render() answers onAdRenderSuccess with a placeholder view; a tap reports onAdClick,
 * showing it onAdExposed, and its "×" the dislike listener (or, without one, the close listener). */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import stubs.ads.AdStubs;

public class ExpressResponse {
    private final Context context;
    private final XAdNativeResponse data;
    private View view;
    private ExpressInteractionListener interactionListener;
    private ExpressDislikeListener dislikeListener;
    private ExpressCloseListener closeListener;

    ExpressResponse(Context context, String placementId, int index) {
        this.context = context;
        this.data = new XAdNativeResponse(placementId, index);
    }

    public View getExpressAdView() {
        if (view == null) {
            view = AdStubs.view(context, data.getTitle(), () -> {
                if (interactionListener != null) interactionListener.onAdExposed();
            }, v -> {
                if (interactionListener != null) interactionListener.onAdClick();
            }, v -> {
                if (dislikeListener != null) {
                    dislikeListener.onDislikeWindowShow();
                    dislikeListener.onDislikeItemClick("Not interested");
                    dislikeListener.onDislikeWindowClose();
                } else if (closeListener != null) {
                    closeListener.onAdClose(this);
                }
            });
        }
        return view;
    }

    public void render() {
        AdStubs.post(() -> {
            View v = getExpressAdView();
            if (interactionListener != null) interactionListener.onAdRenderSuccess(v, -1f, -2f);
        });
    }

    public NativeResponse getAdData() {
        return data;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setAdDislikeListener(ExpressDislikeListener listener) {
        this.dislikeListener = listener;
    }

    /**
     * The listener is dropped in this stub, so none of its download, permission or privacy window
     * callbacks ever fire, unlike the SDK, which reports those windows to it.
     */
    public void setAdPrivacyListener(ExpressAdDownloadWindowListener listener) {
    }

    public void setAdCloseListener(ExpressCloseListener listener) {
        this.closeListener = listener;
    }

    public void destroy() {
        view = null;
        interactionListener = null;
        dislikeListener = null;
        closeListener = null;
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdUnionClick();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeWindowClose();

        void onDislikeItemClick(String reason);
    }

    public interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    public interface ExpressAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyClick();

        default void onADFunctionClick() {
        }
    }
}
