/* Stand-in for the Douyin content SDK (com.bytedance.sdk.dp, not served by any registry): the SDK
 * configuration. */
package com.bytedance.sdk.dp;

/**
 * Keeps only the init listener; other builder settings are dropped, unlike the SDK.
 */
public class DPSdkConfig {
    final InitListener initListener;

    private DPSdkConfig(Builder b) {
        this.initListener = b.initListener;
    }

    public interface InitListener {
        void onInitComplete(boolean success, String message);
    }

    public static class Builder {
        private InitListener initListener;

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder needInitAppLog(boolean need) {
            return this;
        }

        public Builder preloadDraw(boolean preload) {
            return this;
        }

        public Builder initListener(InitListener listener) {
            this.initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
