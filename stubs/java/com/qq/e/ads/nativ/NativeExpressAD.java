/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e, not served by any registry): express ad
 * loads. loadAD(count) answers onADLoaded on the main thread with count plain ads built from the
 * placement id and index, or onNoAD for a no-fill placement (see stubs.ads.AdStubs.noFill). */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import stubs.ads.AdStubs;

public class NativeExpressAD {
    private final Context context;
    private final String placementId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String placementId, NativeExpressADListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAD(final int count) {
        AdStubs.post(() -> {
            if (AdStubs.noFill(placementId)) {
                listener.onNoAD(new AdError(5004, "no fill: " + placementId));
                return;
            }
            List<NativeExpressADView> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) ads.add(new NativeExpressADView(context, AdStubs.title(placementId, i), listener));
            listener.onADLoaded(ads);
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> ads);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }
}
