/* Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): an express
 * ad. render() answers onRenderSuccess with a placeholder view; a tap reports onAdClicked, showing it
 * onAdShow, and its "×" the dislike callback's onSelected. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import stubs.ads.AdStubs;

/**
 * render reports the fixed sizes -1 and -2, not the rendered ad's size as the SDK does;
 * setDislikeCallback ignores the activity, and the × calls onSelected directly without the SDK's
 * dislike dialog, so onShow and onCancel never fire here.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final String title;
    private final MediationBaseManager mediation = new MediationBaseManager();
    private View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context, String codeId, int index) {
        this.context = context;
        this.title = AdStubs.title(codeId, index);
    }

    public View getExpressAdView() {
        if (view == null && !mediation.destroyed) {
            view = AdStubs.view(context, title, () -> {
                if (listener != null) listener.onAdShow(view, 0);
            }, v -> {
                if (listener != null) listener.onAdClicked(v, 0);
            }, v -> {
                if (dislike != null) dislike.onSelected(0, "Not interested", false);
            });
        }
        return view;
    }

    public void render() {
        AdStubs.post(() -> {
            View v = getExpressAdView();
            if (listener == null) return;
            if (v == null) listener.onRenderFail(null, "destroyed", 106);
            else listener.onRenderSuccess(v, -1f, -2f);
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    public MediationBaseManager getMediationManager() {
        return mediation;
    }

    public void destroy() {
        mediation.destroyed = true;
        view = null;
        listener = null;
        dislike = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
