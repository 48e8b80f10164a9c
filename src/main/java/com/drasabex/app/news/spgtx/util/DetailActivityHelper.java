/*
 * Builds a helper whose lifecycle callbacks are meant to be forwarded from an activity; on pause
 * or destroy it cancels any runnable it holds on the main-thread handler, and on construction it
 * loads a count and an interval from stored settings.
 */
package com.drasabex.app.news.spgtx.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.drasabex.app.news.lib_base.utils.SharedPreUtils;

import java.util.Timer;

public class DetailActivityHelper {
    private Handler mH = new Handler(Looper.getMainLooper());
    private Runnable mRunnableUploadActive;

    private static int TIME = 10 * 1000;
    private static int ACTIVE_COUNT = 0;
    private static boolean HAS_STAT_MEET_CUSTOM_ACTIVE_COND = false;
    private static int LAUNCH_COUNT=0;

    private int count=SharedPreUtils.getInstance().getInt("mrkw_Count",2);
    private int time=SharedPreUtils.getInstance().getInt("mrkw_Time",10*1000);
    /**
     * Field initializers run top to bottom before the constructor, so count is already read here;
     * moving this above count would copy zero.
     */
    private final int mConditionsCount =count;
    private int mConditionsTime;
    Timer timer=null;

    public DetailActivityHelper() {
        // TIME is static, so each new instance overwrites the value every other instance sees.
        TIME=time;

        mConditionsTime=time;
    }

    public void onCreate(Activity mContext, String pageName) {

    }
    public void onResume() {

    }

    public void onPause() {
        // Cancels only a post still pending on mH; a run already started is not stopped.
        if (mRunnableUploadActive != null) {
            mH.removeCallbacks(mRunnableUploadActive);
        }

    }

    public void onDestroy() {
        if (mRunnableUploadActive != null) {
            mH.removeCallbacks(mRunnableUploadActive);
        }
    }
}
