/* Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): the mediation
 * settings passed to TTAdConfig. */
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public class MediationConfig {
    private final JSONObject localConfig;
    private final MediationConfigUserInfoForSegment segment;

    private MediationConfig(Builder b) {
        this.localConfig = b.localConfig;
        this.segment = b.segment;
    }

    public static class Builder {
        private JSONObject localConfig;
        private MediationConfigUserInfoForSegment segment;

        public Builder setCustomLocalConfig(JSONObject config) {
            this.localConfig = config;
            return this;
        }

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment segment) {
            this.segment = segment;
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig(this);
        }
    }
}
