/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e, not served by any registry): self-rendered
 * native ad loads. loadData(count) answers onADLoaded on the main thread with count plain ads built
 * from the placement id and index, or onNoAD for a no-fill placement (see stubs.ads.AdStubs.noFill). */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import stubs.ads.AdStubs;

public class NativeUnifiedAD {
    private final String placementId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String placementId, NativeADUnifiedListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadData(final int count) {
        AdStubs.post(() -> {
            if (AdStubs.noFill(placementId)) {
                listener.onNoAD(new AdError(5004, "no fill: " + placementId));
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) ads.add(new NativeUnifiedADData(placementId, i));
            listener.onADLoaded(ads);
        });
    }
}
