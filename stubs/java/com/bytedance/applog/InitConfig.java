/* Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog, not served by any registry): the
 * settings of AppLog.init. */
package com.bytedance.applog;

public class InitConfig {
    final String appId;
    final String channel;
    private UriConfig uriConfig;
    private Logger logger;
    private boolean abEnable, logEnable, autoStart, autoTrack, deferredALink;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int region) {
        this.uriConfig = UriConfig.createUriConfig(region);
    }

    public void setUriConfig(UriConfig uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public void setAbEnable(boolean enable) {
        this.abEnable = enable;
    }

    public void setLogEnable(boolean enable) {
        this.logEnable = enable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setAutoTrackEnabled(boolean enabled) {
        this.autoTrack = enabled;
    }

    public void enableDeferredALink() {
        this.deferredALink = true;
    }

    public interface Logger {
        void log(String message, Throwable error);
    }
}
