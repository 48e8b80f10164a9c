/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): the
 * parameters of a feed or express ad request. */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    private final int downloadAppConfirmPolicy;
    private final Map<String, String> extras;

    private RequestParameters(Builder b) {
        this.downloadAppConfirmPolicy = b.downloadAppConfirmPolicy;
        this.extras = new HashMap<>(b.extras);
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public static class Builder {
        private int downloadAppConfirmPolicy;
        private final Map<String, String> extras = new HashMap<>();

        public Builder downloadAppConfirmPolicy(int policy) {
            this.downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
