/* Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): a draw
 * (full-screen video) feed ad (no stand-in load makes one; the type is kept for its callers). */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTDrawFeedAd {
    View getAdView();
}
