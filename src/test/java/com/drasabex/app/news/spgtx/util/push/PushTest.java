/*
 * Exercises push under Robolectric, with the local test server started before each test. When the
 * device brand is Xiaomi, registration uploads the push token once, and not again on a later start
 * over the same preferences. Click payloads that arrive through a_2.sendMessage, a URI query or an
 * intent extra decide which detail activity is started, if any. startedActivities is shared by the
 * opening tests and drains the activity starts recorded on the application.
 */
package com.drasabex.app.news.spgtx.util.push;

import static com.drasabex.app.news.spgtx.ui.home.StartFlowTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.drasabex.app.news.spgtx.ui.home.NewTextDetailActivity;
import com.drasabex.app.news.spgtx.ui.home.NewVideoDetailActivity;
import com.drasabex.app.news.spgtx.util.PrefsCache;
import com.xiaomi.mipush.sdk.a_2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;
import stubserver.StubServerRule;

/** Push registration (Xiaomi stand-in → XiaomiPushReceiver → upload), receiving and opening. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule public final StubServerRule stubServer = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        stubServer.start();
    }

    /**
     * Waits for the first recorded start, then sleeps and idles the main looper so that a second
     * start posted later is also recorded. getNextStartedActivity removes each intent it returns,
     * so the loop empties the queue.
     */
    private static List<String> startedActivities() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        List<String> started = new ArrayList<>();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Thread.sleep(300); // a late second start (startActivities) would land here
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void tokenUploadedOnceAfterConsent() throws Exception {
        // Brand and manufacturer are set so that initVendorPush picks the Xiaomi path; the
        // uploaded channel is asserted as "xiaomi" below.
        ShadowBuild.setBrand("Xiaomi");
        ShadowBuild.setManufacturer("Xiaomi");
        // as ChannelProvider.initSdks does after consent: OA_ID first, then the vendor push
        PrefsCache.holder.getInstance().putString("OA_ID", "oaid-1");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NativePushManager.INSTANCE.initVendorPush(home);
        // The upload is asynchronous, so the test polls until uploaded_push_token is non-empty in
        // PrefsCache.
        await(() -> PrefsCache.holder.getInstance().getString("uploaded_push_token").length() > 0);

        List<Map<String, Object>> push = StubServer.records("push");
        assertEquals(1, push.size());
        Map<?, ?> sent = (Map<?, ?>) push.get(0).get("params");
        String token = PrefsCache.holder.getInstance().getString("KEY_PUSH_TOKEN");
        assertFalse(token.isEmpty());
        assertEquals(token, sent.get("regid"));
        assertEquals("xiaomi", sent.get("channel"));

        // second start: a fresh cache over the same preferences, same token and version
        PrefsCache.setInstance(null);
        PrefsCache.holder.getInstance().putString("OA_ID", "oaid-1");
        NativePushManager.INSTANCE.initVendorPush(Robolectric.buildActivity(Activity.class).setup().get());
        // There is no event to await for an upload that must not happen. The loop therefore idles
        // the main looper every 20 ms for 75 rounds, about 1.5 s, before checking that the record
        // count is still 1.
        for (int i = 0; i < 75; i++) { // ~1.5 s: the first upload took well under that
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, StubServer.records("push").size());
    }

    @Test
    public void clickedXiaomiArticleOpensTextDetail() throws Exception {
        a_2.sendMessage(RuntimeEnvironment.getApplication(), a_2.MESSAGE_CLICKED,
                "{\"type\":\"article\",\"news_id\":\"7001\",\"title\":\"t\"}", null);
        List<String> started = startedActivities();
        assertTrue(started.toString(), started.contains(NewTextDetailActivity.class.getName()));
        assertFalse(started.contains(NewVideoDetailActivity.class.getName()));
    }

    @Test
    public void videoPayloadFromUriOpensVideoDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushDispatchActivity.class)
                .setData(Uri.parse("app://push?payload=" + Uri.encode("{\"type\":\"2\",\"news_id\":\"7101\"}")));
        Robolectric.buildActivity(PushDispatchActivity.class, intent).setup();
        List<String> started = startedActivities();
        assertTrue(started.toString(), started.contains(NewVideoDetailActivity.class.getName()));
        assertFalse(started.contains(NewTextDetailActivity.class.getName()));
    }

    @Test
    public void unknownIdOpensNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushDispatchActivity.class)
                .putExtra("payload", "{\"type\":\"article\",\"news_id\":\"99999\"}");
        // With news id 99999 the dispatcher is expected to finish without starting any activity.
        assertTrue(Robolectric.buildActivity(PushDispatchActivity.class, intent).setup().get().isFinishing());
        assertTrue(startedActivities().isEmpty());
    }
}
