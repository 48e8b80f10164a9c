/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e, not served by any registry): the event
 * callbacks of a native ad (exposure, click with the tapped view, error, status). */
package com.qq.e.ads.nativ;

import android.view.View;

import com.qq.e.comm.util.AdError;

public abstract class NativeADEventListenerWithClickInfo {
    public abstract void onADExposed();

    public abstract void onADClicked(View view);

    public abstract void onADError(AdError error);

    public abstract void onADStatusChanged();
}
