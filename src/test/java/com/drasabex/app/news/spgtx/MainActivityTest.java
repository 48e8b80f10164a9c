/*
 * Starts the main activity against the stub server with the preferences singleton cleared. It
 * checks that the ad SDK logged both its init and its start, and that the second tab carries the
 * server's channel name. It then declines consent in the dialog and confirms leaving. The
 * audit-mode activity must be launched, the main one must be finishing, and no agreement may be
 * recorded.
 */
package com.drasabex.app.news.spgtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.drasabex.app.news.infostream.ui.activity.AuditModeActivity;
import com.drasabex.app.news.lib_base.utils.SharedPreUtils;
import com.drasabex.app.news.lib_base.utils.UmengHolder;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServerRule;

/** The other info-stream home shows the server's channels (after starting Pangle); declining and leaving opens the reduced home. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule public final StubServerRule stubServer = new StubServerRule();

    @Test
    public void serverChannelsThenDecliningOpensAuditHome() throws Exception {
        // The server is started before the activity is built, so the channel request made during
        // setup is answered.
        stubServer.start();
        // the store's instance outlives a test: an agreement given in another test would hide the dialog
        ReflectionHelpers.setStaticField(SharedPreUtils.class, "instance", null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the queued main-looper tasks lets posted initialisation and channel callbacks
        // finish before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        // AdManager.initSdk initialises Pangle (AdSDKHelper) and then starts it
        assertTrue(ShadowLog.getLogsForTag("AdSDKHelper").stream().anyMatch(l -> l.msg.equals("TTAdSdk aysnc init success")));
        assertTrue(ShadowLog.getLogsForTag("TTAdManagerHolder").stream().anyMatch(l -> l.msg.equals("TTAdSdk start success")));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("视频", tabs.getTabAt(1).getText());

        // The consent dialog is taken as the latest shown dialog, so no other dialog may be shown
        // after it during setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.disagree).performClick();
        // Declining alone does not leave; this second button confirms the exit.
        dialog.findViewById(R.id.finishA).performClick();
        assertEquals(AuditModeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(UmengHolder.INSTANCE.getUserAgreeState());
    }
}
