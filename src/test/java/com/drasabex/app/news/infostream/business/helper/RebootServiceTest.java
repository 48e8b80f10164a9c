/*
 * Drives the restart service through Robolectric. Starting it with a "pid" extra must kill that
 * process and launch the restart activity, and the service stops itself only after the main looper
 * advances two seconds. That activity, built from the service's intent, opens the home page and
 * finishes. Started without the extra, the service must launch nothing and kill nothing.
 */
package com.drasabex.app.news.infostream.business.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.drasabex.app.news.spgtx.ui.home.HomePageActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/** The info-stream version's restart: kill the old process, relaunch, stop 2 s later. */
@RunWith(RobolectricTestRunner.class)
public class RebootServiceTest {

    @Test
    public void killsTheGivenProcessRelaunchesTheAppAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        // create() followed by startCommand() runs onCreate and onStartCommand synchronously, so
        // the kill and the launch are checked right after, with no idling.
        RebootService service = Robolectric.buildService(RebootService.class,
                new Intent(app, RebootService.class).putExtra("pid", 4242)).create().startCommand(0, 1).get();
        assertTrue(ShadowProcess.wasKilled(4242));
        Intent reboot = shadowOf(app).getNextStartedActivity();
        assertEquals(RebootActivity.class.getName(), reboot.getComponent().getClassName());
        assertFalse(shadowOf(service).isStoppedBySelf());
        // Advancing the paused main looper by the delay runs the posted stop, and the check just
        // before it shows the stop is delayed rather than immediate.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(shadowOf(service).isStoppedBySelf());

        // Builds the restart activity from the intent the service sent, so whatever that intent
        // carries reaches it as in a real launch.
        RebootActivity activity = Robolectric.buildActivity(RebootActivity.class, reboot).create().get();
        assertEquals(HomePageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPidKillsNothingAndOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(RebootService.class, new Intent(app, RebootService.class)).create().startCommand(0, 1);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(ShadowProcess.wasKilled(-1));
    }
}
