/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e, not served by any registry): an express
 * ad view. render() fills it with a placeholder and answers onRenderSuccess; a tap reports onADClicked,
 * showing it onADExposure, and its "×" onADClosed. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import stubs.ads.AdStubs;

public class NativeExpressADView extends FrameLayout {
    private final String title;
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String title, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.title = title;
        this.listener = listener;
    }

    public void render() {
        AdStubs.post(() -> {
            if (listener == null) return;
            removeAllViews();
            addView(AdStubs.view(getContext(), title, () -> {
                if (listener != null) listener.onADExposure(this);
            }, v -> {
                if (listener != null) listener.onADClicked(this);
            }, v -> {
                if (listener != null) listener.onADClosed(this);
            }));
            listener.onRenderSuccess(this);
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
