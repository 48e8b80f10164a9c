/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): the
 * parameters of a feed or express ad request (the stand-in's answer does not depend on them). */
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    public static class Builder {
        public Builder downloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
