/*
 * Feeds MfrMessageActivity a push message body through the "body" extra and checks which screen it
 * starts. click wraps a JSON string in a body whose after_open is go_custom and whose custom field
 * holds that string, then runs only onCreate. Tests read the started intent from the application's
 * shadow, since starts go through the application context.
 */
package com.drasabex.app.news.spgtx.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.drasabex.app.news.infostream.ui.activity.CustomVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A clicked Umeng custom message opens its video in the push video page; others open nothing. */
@RunWith(RobolectricTestRunner.class)
public class MfrMessageActivityTest {

    private static MfrMessageActivity click(String custom) {
        // JSONObject.quote embeds the inner JSON as an escaped string, so {"push_url":"p"} becomes
        // "{\"push_url\":\"p\"}" inside the body.
        String body = "{\"after_open\":\"go_custom\",\"custom\":" + org.json.JSONObject.quote(custom) + "}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity.class).putExtra("body", body);
        // Only create() runs, so the activity must handle the message and finish within onCreate.
        return Robolectric.buildActivity(MfrMessageActivity.class, intent).create().get();
    }

    @Test
    public void customVideoMessageOpensTheVideoPage() {
        Application app = RuntimeEnvironment.getApplication();
        MfrMessageActivity activity = click("{\"push_url\":\"p\",\"video_id\":\"7101\",\"title\":\"T\"}");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomVideoActivity.class.getName(), started.getComponent().getClassName());
        // The video id and title travel as query parameters of the started intent's data URI.
        assertEquals("7101", started.getData().getQueryParameter("video_id"));
        assertEquals("T", started.getData().getQueryParameter("title"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messageWithoutVideoIdOpensNothing() {
        // Without video_id the activity still finishes but starts nothing.
        assertTrue(click("{\"push_url\":\"p\"}").isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
