/*
 * Kills the process whose id arrives in the "pid" int extra, opens RebootActivity in a new task,
 * and stops this service two seconds later. The Handler built on the main looper in onCreate
 * carries that delayed stop, and onDestroy clears it.
 */
package com.drasabex.app.news.infostream.business.helper;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.log.AppLog;

public class RebootService extends Service {

    private Handler handler;

    private void stopSelfLater() {
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent or an absent extra both give -1, which skips the kill and the restart
            // but still schedules the stop.
            int pid = intent != null ? intent.getIntExtra("pid", -1) : -1;
            AppLog.info("RebootService", "onStartCommand pid:" + pid);
            if (pid != -1) {
                android.os.Process.killProcess(pid);
                Intent intentRestart = new Intent(this, RebootActivity.class);
                // A Service has no activity task of its own, so the activity must be started in a
                // new task.
                intentRestart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentRestart);
            }
            handler.postDelayed(this::stopSelfLater, 2000L);
        } catch (Exception e) {
            AppLog.errorMessage("RebootService", "onStartCommand error" + e.getMessage());
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
