/* Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog, not served by any registry): the
 * settings of AppLog.init. */
package com.bytedance.applog;

public class InitConfig {
    final String appId;
    final String channel;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int region) {
    }

    public void setUriConfig(UriConfig uriConfig) {
    }

    public void setLogger(Logger logger) {
    }

    public void setAbEnable(boolean enable) {
    }

    public void setLogEnable(boolean enable) {
    }

    public void setAutoStart(boolean autoStart) {
    }

    public void setAutoTrackEnabled(boolean enabled) {
    }

    public void enableDeferredALink() {
    }

    public interface Logger {
        void log(String message, Throwable error);
    }
}
