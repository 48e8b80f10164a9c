/* Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): an ad
 * request: code id, ad count and accepted sizes. */
package com.bytedance.sdk.openadsdk;

/**
 * Keeps only code id, ad count (default 1) and user data; deep-link and accepted-size settings are
 * dropped, unlike the SDK, which uses them.
 */
public class AdSlot {
    private final String codeId;
    private final int adCount;
    private final String userData;

    private AdSlot(Builder b) {
        this.codeId = b.codeId;
        this.adCount = b.adCount;
        this.userData = b.userData;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private String codeId;
        private int adCount = 1;
        private String userData;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            this.adCount = count;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setUserData(String userData) {
            this.userData = userData;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
