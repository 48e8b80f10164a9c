package com.drasabex.app.news.infostream.business.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started by RebootService once the old app process is killed: opens the app's launch screen in a
 * fresh task and closes itself.
 */
public class RebootActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(launch);
        }
        finish();
    }
}
