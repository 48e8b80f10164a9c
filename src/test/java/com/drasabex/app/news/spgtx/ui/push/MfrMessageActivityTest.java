package com.drasabex.app.news.spgtx.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.drasabex.app.news.spgtx.ui.home.NewVideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 18: a clicked Umeng custom message opens its video in the video page; others open nothing. */
@RunWith(RobolectricTestRunner.class)
public class MfrMessageActivityTest {

    private static MfrMessageActivity click(String custom) {
        String body = "{\"after_open\":\"go_custom\",\"custom\":" + org.json.JSONObject.quote(custom) + "}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity.class).putExtra("body", body);
        return Robolectric.buildActivity(MfrMessageActivity.class, intent).create().get();
    }

    @Test
    public void customVideoMessageOpensTheVideoPage() {
        Application app = RuntimeEnvironment.getApplication();
        MfrMessageActivity activity = click("{\"push_url\":\"p\",\"video_url\":\"http://v.example/1.mp4\",\"title\":\"T\"}");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewVideoDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://v.example/1.mp4", started.getStringExtra("URL"));
        assertEquals("T", started.getStringExtra("TITLE"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messageWithoutVideoUrlOpensNothing() {
        assertTrue(click("{\"push_url\":\"p\"}").isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
