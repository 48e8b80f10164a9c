/*
 * Checks that NotificationPermissionPrefs.INSTANCE reports no prompt due after each of the first
 * four show-count increments, and a prompt due after the fifth.
 */
package com.drasabex.app.news.spgtx.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionPrefsTest {

    @Test
    public void promptIsDueOnlyFromTheFifthCount() {
        Application context = RuntimeEnvironment.getApplication();
        NotificationPermissionPrefs prefs = NotificationPermissionPrefs.INSTANCE;
        for (int i = 0; i < 4; i++) {
            prefs.incrementShowCount(context);
            // The message carries the stored count, so a failure shows which increment made the
            // prompt due too early.
            assertFalse("count " + prefs.getShowCount(context), prefs.shouldShowPrompt(context));
        }
        prefs.incrementShowCount(context);
        assertTrue(prefs.shouldShowPrompt(context));
    }
}
