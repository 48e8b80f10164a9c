package com.drasabex.app.news.spgtx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import com.drasabex.app.news.lib_analysis.network.NetworkChangeManager;
import com.drasabex.app.news.spgtx.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** KxApplication sets the older versions' build values, so their privacy page loads. */
@RunWith(RobolectricTestRunner.class)
public class CommondActivityTest {

    @Test
    public void loadsThePrivacyPage() {
        CommondActivity a = Robolectric.buildActivity(CommondActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = a.findViewById(R.id.setText);
        String url = shadowOf(web).getLastLoadedUrl();
        NetworkChangeManager.getInstance().unregisterNetworkReceiver(a); // tests share the singleton; a new process starts unregistered
        assertEquals("http://www.policy-host.example/privacy_policy_spgtx.html", url);
    }
}
