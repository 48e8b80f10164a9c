/* Stand-in for EasyHttp (com.hjq.http, not served): request logging to logcat when the configuration enables it. */
package com.hjq.http;

import android.util.Log;

import com.hjq.http.request.HttpRequest;

public final class EasyLog {

    private EasyLog() {
    }

    public static void printJson(HttpRequest<?> request, String json) {
        if (EasyConfig.getInstance().isLogEnabled()) {
            Log.d("EasyHttp", request.getRequestApi().getClass().getSimpleName() + " " + json);
        }
    }
}
