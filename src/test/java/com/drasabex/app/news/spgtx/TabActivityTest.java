/*
 * Starts the tab activity against the stub server and checks that the channel tabs are filled
 * before any consent while the stored agreement stays false. Clicking "agree" in the consent
 * dialog must then turn the agreement state true.
 */
package com.drasabex.app.news.spgtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.drasabex.app.news.lib_base.utils.UmengHolder;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServerRule;

/** The info-stream home loads its config before consent but records the agreement only on "agree". */
@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {
    @Rule public final StubServerRule stubServer = new StubServerRule();

    @Test
    public void recommendChannelsBeforeConsentAgreementOnlyOnAgree() throws Exception {
        stubServer.start();
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Tab 1 already shows a server channel name here, which proves the config loads before
        // consent is given.
        assertEquals("广场舞", tabs.getTabAt(1).getText());
        // The agreement is still false even though the server request has completed.
        assertFalse(UmengHolder.INSTANCE.getUserAgreeState());

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The agreement is recorded synchronously on click, so no looper idle is needed before the
        // next check.
        dialog.findViewById(R.id.agree).performClick();
        assertTrue(UmengHolder.INSTANCE.getUserAgreeState());
    }
}
