/*
 * Base activity that records a SystemClock.elapsedRealtime start time on each resume and asks
 * ChildModeManager to update usage time on each pause, so every subclass is timed.
 */
package com.drasabex.app.news.spgtx.ui.home.activity;

import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import com.drasabex.app.news.spgtx.util.ChildModeManager;

public class SpBaseChildModeActivity extends AppCompatActivity {
    @Override
    public void onPause() {
        ChildModeManager.getInstance().updateUsingTime();
        super.onPause();
    }

    @Override
    public void onResume() {
        ChildModeManager.getInstance().setStartTime(SystemClock.elapsedRealtime());
        super.onResume();
    }
}
