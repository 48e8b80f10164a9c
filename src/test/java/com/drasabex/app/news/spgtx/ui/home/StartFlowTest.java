/*
 * Drives the home screen's first start against the stub server: the consent dialog, declining it
 * twice, agreeing, and a later start. Before each test, setUp starts the server and resets
 * process-wide singletons. Each test then builds HomePageActivity and polls the main looper with
 * await until a dialog or a server record appears. It then checks the "user" preferences and the
 * requests the server recorded under "register" and "retrieval".
 */
package com.drasabex.app.news.spgtx.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.util.PrefsCache;
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import stubserver.StubServer;
import stubserver.StubServerRule;

/** The start of the app (KxApplication + HomePageActivity) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartFlowTest {
    /**
     * The rule owns the stub server for each test, and setUp starts it before any activity is
     * built, so the app's requests find it.
     */
    @Rule public final StubServerRule stubServer = new StubServerRule();

    /**
     * Preferences key that the tests read from the "user" file; it is true only after the user
     * agrees to the consent dialog.
     */
    static final String CONSENT = "视频观天下IS_FIRST_USER";

    @Before
    public void setUp() throws Exception {
        stubServer.start();
        // Runs before every activity build, so no preference binding or ad flag carries over from
        // an earlier test.
        freshProcess();
    }

    /** Tests share one class loader: the app's process-wide singletons start over as in a new process. */
    static void freshProcess() {
        // Clearing both the instance and the cached preferences makes the next getInstance bind to
        // the current test's application.
        PrefsCache.setInstance(null);
        PrefsCache.preferences = null; // bound to the previous test's application
        // All three ad flags start false, so a test can see that the SDK start after consent
        // turned them on.
        AdCacheManager.INSTANCE.setSplashEnabled(false);
        AdCacheManager.INSTANCE.setInterstitialEnabled(false);
        AdCacheManager.INSTANCE.setRewardEnabled(false);
    }

    /** Idles the main looper until done holds or ~5 s pass (the app's HTTP calls answer on other threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of an idle plus a 20 ms sleep, about 5 s of real time, ending early
        // once done is true; passing () -> false spends the full time so background replies can
        // settle.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs whatever the final round posted, even when time ran out; await never
        // fails by itself, so callers assert afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DialogFragment dialog(HomePageActivity a, String tag) {
        // Yields null when no fragment carries the tag, which tests use both to wait for a dialog
        // and to confirm it was dismissed.
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; "user" is the file holding the consent flag, the token keys and
        // the upload flags.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
    }

    @Test
    public void firstRunAsksConsentAndDecliningTwiceEndsTheApp() throws Exception {
        // setup() runs create, start, resume and the first layout, after which the app can post
        // its consent dialog.
        HomePageActivity a = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        await(() -> dialog(a, "PRI_DIALOG_TAG") != null);
        // The first decline only swaps the consent dialog for a second one; the activity keeps
        // running.
        dialog(a, "PRI_DIALOG_TAG").requireView().findViewById(R.id.tv_disagree).performClick();
        await(() -> dialog(a, "PRI_NOT_DIALOG_TAG") != null);
        assertNull(dialog(a, "PRI_DIALOG_TAG"));
        assertFalse(a.isFinishing());
        dialog(a, "PRI_NOT_DIALOG_TAG").requireView().findViewById(R.id.tv_disagree).performClick();
        // The idle lets the finish that the second decline posts take effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertFalse(prefs().getBoolean(CONSENT, false));
        // Without consent, no register request ever reached the server.
        assertTrue(StubServer.records("register").isEmpty());
    }

    @Test
    public void theConsentDialogStillAnswersAfterTheScreenIsRecreated() throws Exception {
        ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class).setup();
        await(() -> dialog(c.get(), "PRI_DIALOG_TAG") != null);
        // recreate tears the activity down and builds a new one; the test then waits for a dialog
        // under the same tag in the new instance and clicks agree there.
        c.recreate();
        await(() -> dialog(c.get(), "PRI_DIALOG_TAG") != null);
        dialog(c.get(), "PRI_DIALOG_TAG").requireView().findViewById(R.id.cl_btn_agree_holder).performClick();
        assertTrue(prefs().getBoolean(CONSENT, false));
        await(() -> !StubServer.records("register").isEmpty());
        // Exactly one register, so recreating the screen must not make the app register twice.
        assertEquals(1, StubServer.records("register").size());
    }

    @Test
    public void agreeingStartsSdksRegistersOnceAndLaterStartsSkipTheDialog() throws Exception {
        HomePageActivity a = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        await(() -> dialog(a, "PRI_DIALOG_TAG") != null);
        dialog(a, "PRI_DIALOG_TAG").requireView().findViewById(R.id.cl_btn_agree_holder).performClick();
        assertTrue(prefs().getBoolean(CONSENT, false));
        // The first retrieval record shows that the work started by agreeing has reached the
        // server.
        await(() -> !StubServer.records("retrieval").isEmpty());

        // the SDK inits ran: Baidu, Pangle and GDT reported back, the OAID is stored
        assertTrue(AdCacheManager.INSTANCE.isSplashEnabled());
        assertTrue(AdCacheManager.INSTANCE.isInterstitialEnabled());
        assertTrue(AdCacheManager.INSTANCE.isRewardEnabled());
        assertNotNull(prefs().getString("OA_ID", null));
        List<Map<String, Object>> register = StubServer.records("register");
        assertEquals(1, register.size());
        // the token is stored (a feed answer may already have renewed it: it also carries tokens)
        assertTrue(prefs().getBoolean("KEY_USER_TOKEN_SUSSES", false));
        assertFalse(prefs().getString("KEY_USER_TOKEN", "").isEmpty());
        assertFalse(prefs().getString("KEY_USER_TOKEN_TIME", "").isEmpty());
        @SuppressWarnings("unchecked")
        Map<String, Object> activation = (Map<String, Object>) StubServer.records("retrieval").get(0).get("params");
        // Compared as text, so the check holds whether the parsed params hold 101 as a number or
        // as a string.
        assertEquals("101", String.valueOf(activation.get("dataType")));
        // The upload flag for type 101 is written after the reply arrives, so it is awaited on its
        // own.
        await(() -> prefs().getBoolean("KEY_HAS_UPLOADED_101", false));

        ActivityController<HomePageActivity> again = Robolectric.buildActivity(HomePageActivity.class).setup();
        // A full wait gives a second start time to show a dialog or send requests if it were going
        // to.
        await(() -> false);
        assertNull(dialog(again.get(), "PRI_DIALOG_TAG"));
        // Both counts staying at 1 shows that a start with consent already stored repeats neither
        // request.
        assertEquals(1, StubServer.records("register").size());
        assertEquals(1, StubServer.records("retrieval").size());
    }
}
