/* Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): the mediation
 * state of an ad: ready until the ad is destroyed. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    public boolean destroyed;

    public boolean isReady() {
        return !destroyed;
    }
}
