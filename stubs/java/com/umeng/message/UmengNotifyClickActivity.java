/* Stand-in for the Umeng push SDK (not served): the activity a vendor notification click opens.
 * It reads the message JSON from the intent extra "body" and hands it to onMessage(UMessage). */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onMessage(intent);
    }

    public void onMessage(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        UMessage msg = null;
        if (body != null) {
            try {
                msg = new UMessage(new JSONObject(body));
            } catch (Exception e) {
                Log.w("UmengNotifyClick", "bad message body: " + body, e);
            }
        }
        onMessage(msg);
    }

    public void onMessage(UMessage msg) {
    }
}
