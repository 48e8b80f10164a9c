/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e, not served by any registry): the
 * answer of a native ad load. */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<? extends NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
