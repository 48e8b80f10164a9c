/*
 * Tests child mode through ChildPasswordActivity, ChildModeActivity and the ChildModeManager
 * singleton. Setting a password takes two equal entries, and a mismatch is refused. The stored
 * password turns the mode off, and a page left open past the time limit makes the next start ask
 * for the password. Each test first clears PrefsCache; enter types a password, clicks confirm and
 * idles so the screen's reaction is complete before assertions.
 */
package com.drasabex.app.news.spgtx.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.home.HomePageActivity;
import com.drasabex.app.news.spgtx.util.ChildModeManager;
import com.drasabex.app.news.spgtx.util.PrefsCache;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServerRule;

/** Child mode: set + confirm, a refused confirmation, leaving with the password, the daily time limit. */
@RunWith(RobolectricTestRunner.class)
public class ChildModeTest {
    /**
     * Only the first test starts the server, because it needs the server's address to predict the
     * page URL.
     */
    @Rule public final StubServerRule stubServer = new StubServerRule();

    @Before
    public void freshPrefs() {
        // PrefsCache keeps its instance and SharedPreferences in statics, which outlive one test's application
        PrefsCache.setInstance(null);
        PrefsCache.preferences = null;
    }

    private static void enter(Activity a, String pwd) {
        ((EditText) a.findViewById(R.id.mn_pwd)).setText(pwd);
        a.findViewById(R.id.tv_confirm).performClick();
        // The idle runs the title change, toast or activity start that the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void setAndConfirmTurnsChildModeOnAndOpensTheChildPage() throws Exception {
        // start returns the server's base URL, from which the child page address is built.
        String server = stubServer.start();
        ChildPasswordActivity pwd = Robolectric.buildActivity(ChildPasswordActivity.class).setup().get();
        assertEquals("设置密码", text(pwd, R.id.tv_title));
        // The first entry on a fresh screen moves it from setting to confirming, which the title
        // change shows.
        enter(pwd, "1234");
        assertEquals("确认密码", text(pwd, R.id.tv_title));
        enter(pwd, "1234");

        // Two equal entries turn child mode on and open the child page.
        assertTrue(ChildModeManager.getInstance().isChildMode(pwd));
        Intent next = shadowOf(pwd).getNextStartedActivity();
        assertEquals(ChildModeActivity.class.getName(), next.getComponent().getClassName());
        ChildModeActivity page = Robolectric.buildActivity(ChildModeActivity.class, next).setup().get();
        // The WebView is added at run time as the first child of its container, so it is reached
        // by position.
        android.webkit.WebView web = (android.webkit.WebView)
                ((android.view.ViewGroup) page.findViewById(R.id.fl_web_view_container)).getChildAt(0);
        assertEquals(server + "/kids-portal.example/youngsters-mode-video/index.html#/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aWrongConfirmationIsRefused() {
        ChildPasswordActivity pwd = Robolectric.buildActivity(ChildPasswordActivity.class).setup().get();
        enter(pwd, "1234");
        // A differing second entry is refused: toast shown, title still on confirm, field cleared,
        // and nothing started.
        enter(pwd, "4321");

        assertFalse(ChildModeManager.getInstance().isChildMode(pwd));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("确认密码", text(pwd, R.id.tv_title));
        assertEquals("", text(pwd, R.id.mn_pwd));
        assertNull(shadowOf(pwd).getNextStartedActivity());
    }

    @Test
    public void theRightPasswordTurnsItOff() {
        // Turns the mode on with password 1234 directly, without the setting screen.
        ChildModeManager.getInstance().openChildrenMode(RuntimeEnvironment.getApplication(), "1234");
        // The "quit" state opens the password screen in leave mode.
        Intent quit = new Intent(RuntimeEnvironment.getApplication(), ChildPasswordActivity.class).putExtra("state", "quit");
        ChildPasswordActivity pwd = Robolectric.buildActivity(ChildPasswordActivity.class, quit).setup().get();
        // A wrong password leaves child mode on.
        enter(pwd, "0000");
        assertTrue(ChildModeManager.getInstance().isChildMode(pwd));
        enter(pwd, "1234");

        assertFalse(ChildModeManager.getInstance().isChildMode(pwd));
        // The right password turns the mode off, goes to the home screen and finishes the password
        // screen.
        assertEquals(HomePageActivity.class.getName(), shadowOf(pwd).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pwd.isFinishing());
    }

    @Test
    public void theTimeLimitAsksForThePassword() {
        ChildModeManager.getInstance().openChildrenMode(RuntimeEnvironment.getApplication(), "1234");
        // The "available" state opens the child page as in use.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChildModeActivity.class).putExtra("state", "available");
        ActivityController<ChildModeActivity> used = Robolectric.buildActivity(ChildModeActivity.class, open).setup();
        // Advancing the looper clock 41 minutes runs any timers the page set while shown, and the
        // test expects this to pass the daily limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(41));
        // Ending the page's lifecycle lets it account for the time used before the second start.
        used.pause().stop().destroy();

        // Opened again without a state extra, the page starts the password screen with state
        // "timeOut" and finishes itself.
        ActivityController<ChildModeActivity> again = Robolectric.buildActivity(ChildModeActivity.class).setup();
        Intent next = shadowOf(again.get()).getNextStartedActivity();
        assertEquals(ChildPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("timeOut", next.getStringExtra("state"));
        assertTrue(again.get().isFinishing());
        ChildPasswordActivity pwd = Robolectric.buildActivity(ChildPasswordActivity.class, next).setup().get();
        // In the timeOut state the password screen shows its own explanatory text.
        assertEquals("输入密码后，即可使用青少年模式", text(pwd, R.id.tv_content));
    }
}
