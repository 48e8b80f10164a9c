/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): the SDK
 * configuration; init() answers success through the init listener on the main thread. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import stubs.ads.AdStubs;

public class BDAdConfig {
    private final Context context;
    private final Builder builder;

    private BDAdConfig(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    public void init() {
        Log.i("BDAdConfig", "init appsid=" + builder.appsid + " extras=" + builder.extras + " context=" + context);
        final BDAdInitListener listener = builder.initListener;
        // This stub's init only logs and posts success(), never fail(). The Baidu SDK performs a
        // real initialization, which can report failure through fail().
        if (listener != null) AdStubs.post(listener::success);
    }

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public static class Builder {
        private String appsid;
        private BDAdInitListener initListener;
        private final Map<String, String> extras = new HashMap<>();

        public Builder setAppName(String appName) {
            extras.put("appName", appName);
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.initListener = listener;
            return this;
        }

        public Builder putExtraParam(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, this);
        }
    }
}
