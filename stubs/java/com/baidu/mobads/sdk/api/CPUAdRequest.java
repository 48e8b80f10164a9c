/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): the request
 * settings of the content feed. */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class CPUAdRequest {
    private final Builder builder;

    private CPUAdRequest(Builder builder) {
        this.builder = builder;
    }

    public String getCustomUserId() {
        return builder.customUserId;
    }

    public static class Builder {
        private CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
        private int downloadAppConfirmPolicy;
        private String customUserId;
        private String subChannelId;
        private boolean darkMode;
        private final Map<String, String> extras = new HashMap<>();

        public Builder setLpFontSize(CpuLpFontSize size) {
            this.fontSize = size;
            return this;
        }

        public Builder setDownloadAppConfirmPolicy(int policy) {
            this.downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setCustomUserId(String id) {
            this.customUserId = id;
            return this;
        }

        public Builder setSubChannelId(String id) {
            this.subChannelId = id;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            this.darkMode = dark;
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
