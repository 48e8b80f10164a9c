/* Stand-in for the Umeng push SDK (not served; the real one keeps a connection to Umeng's push
 * servers): onAppStart is counted and logged. */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private int appStarts;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context.getApplicationContext());
        return instance;
    }

    public void onAppStart() {
        appStarts++;
        Log.d("PushAgent", "onAppStart #" + appStarts + " for " + context.getPackageName());
    }
}
