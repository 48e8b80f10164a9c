package com.drasabex.app.news.spgtx.ui.home;

import static com.drasabex.app.news.spgtx.ui.home.StartFlowTest.await;
import static com.drasabex.app.news.spgtx.ui.home.StartFlowTest.dialog;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.ad.feed.FeedAdapter3;
import com.drasabex.app.news.spgtx.AppRun;
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;
import com.drasabex.app.news.spgtx.ui.mine.SettingsActivity;
import com.drasabex.app.news.spgtx.ui.mine.SettingsTest;
import com.drasabex.app.news.spgtx.ui.mine.activity.ChildTipActivity;
import com.drasabex.app.news.spgtx.ui.mine.activity.FeedbackActivity;
import com.drasabex.app.news.spgtx.ui.mine.activity.PrivacySettingsActivity;
import com.drasabex.app.news.spgtx.ui.mine.channel.sort.ChannelActivity;
import com.drasabex.app.news.spgtx.ui.webviewtoapp.BrowserActivityMr;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServerRule;

/**
 * A phone of 360 x 740 dp, drawn with native graphics: from the first start, real touches reach the
 * screens within three touches (consent, home, its feed pages, settings and each page it opens), and on
 * each of them every shown control has a size, lies on the screen (or in a list that scrolls to it) and
 * is what a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {
    @Rule public final StubServerRule stubServer = new StubServerRule();

    final Set<String> faults = new LinkedHashSet<>();

    @Before
    public void setUp() throws Exception {
        stubServer.start();
        StartFlowTest.freshProcess();
    }

    @Test
    public void theScreensWithinThreeTouchesOfTheStartAreReachedByTouch() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        await(() -> dialog(home, "PRI_DIALOG_TAG") != null);
        View consent = dialog(home, "PRI_DIALOG_TAG").getDialog().getWindow().getDecorView();
        check("consent", consent);
        touch(consent, "不同意");
        await(() -> dialog(home, "PRI_NOT_DIALOG_TAG") != null);
        View reject = dialog(home, "PRI_NOT_DIALOG_TAG").getDialog().getWindow().getDecorView();
        check("reject", reject);
        touch(reject, "同意");
        View screen = home.getWindow().getDecorView();
        await(() -> AppRun.find(screen, "#tour_text") != null);
        await(() -> false); // a second load (the server then sends its next page) may replace the first
        check("home", screen);
        touch(screen, shownTitle(screen, "文章"));
        check("article", next(home, NewTextDetailActivity.class).getWindow().getDecorView());
        touch(screen, shownTitle(screen, "短视频"));
        check("video", next(home, NewVideoDetailActivity.class).getWindow().getDecorView());

        touch(screen, "#background_image");
        Activity settings = next(home, SettingsActivity.class);
        check("settings", settings.getWindow().getDecorView());
        Object[][] rows = {{"频道管理", ChannelActivity.class}, {"青少年模式", ChildTipActivity.class},
                {"字体大小", SettingFontActivity.class}, {"隐私设置", PrivacySettingsActivity.class},
                {"用户协议", BrowserActivityMr.class}, {"隐私政策", BrowserActivityMr.class}, {"意见反馈", FeedbackActivity.class}};
        for (Object[] row : rows) {
            touch(settings.getWindow().getDecorView(), (String) row[0]);
            @SuppressWarnings("unchecked") Class<Activity> page = (Class<Activity>) row[1];
            check((String) row[0], next(settings, page).getWindow().getDecorView());
        }
        touch(settings.getWindow().getDecorView(), "清除缓存");
        check("清除缓存", ShadowDialog.getLatestDialog().getWindow().getDecorView());

        touch(screen, "视频");
        await(() -> false);
        check("视频", screen);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** The screen from started last, shown. */
    static <T extends Activity> T next(Activity from, Class<T> cls) throws InterruptedException {
        T a = SettingsTest.next(from, cls);
        await(() -> false);
        return a;
    }

    /** The title of the first item of that article type in the shown feed page, swiped up into view. */
    static String shownTitle(View screen, String type) throws InterruptedException {
        RecyclerView feed = (RecyclerView) AppRun.find(screen, "#simple_rv");
        List<ContentListBean.ResultDTO.ListDTO1> items = ((FeedAdapter3) feed.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (type.equals(items.get(i).getArticleType())) {
                String title = items.get(i).getTitle();
                feed.scrollToPosition(i);
                await(() -> AppRun.find(screen, title) != null);
                return title;
            }
        }
        throw new AssertionError("the feed shows no " + type);
    }

    /** A finger down and up at the centre of the shown view with that text (or #id) in the window root. */
    void touch(View root, String text) throws InterruptedException {
        View v = AppRun.find(root, text);
        assertNotNull("nothing shows " + text + "\n" + String.join("\n", faults), v);
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r) && scrolled(v)) { // a swipe brings it up
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            await(() -> false);
        }
        assertTrue(text + " is not on the screen\n" + String.join("\n", faults), v.getGlobalVisibleRect(r));
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        await(() -> false);
    }

    /** Each shown control in the window root has a size, lies on the screen unless a list scrolls it, and takes a touch at its centre. */
    void check(String screen, View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        Rect r = new Rect();
        for (View v : views) {
            if (!v.isClickable()) {
                continue;
            }
            String what = screen + ": " + describe(v);
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(what + " is 0 px (" + v.getWidth() + "x" + v.getHeight() + ")");
            } else if (!v.getGlobalVisibleRect(r)) {
                if (!scrolled(v)) {
                    faults.add(what + " is off the screen");
                }
            } else if (!scrolled(v) && (r.width() < v.getWidth() || r.height() < v.getHeight())) {
                faults.add(what + " is cut off: " + r.toShortString() + " of " + v.getWidth() + "x" + v.getHeight());
            } else {
                View hit = hit(root, r.centerX(), r.centerY());
                if (hit != v && !inside(hit, v)) {
                    faults.add(what + " is covered: a touch at its centre reaches " + describe(hit));
                }
            }
        }
    }

    /** The view a touch at (x, y) goes to: the topmost shown clickable view there, its children first. */
    static View hit(View v, int x, int y) {
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View h = hit(((ViewGroup) v).getChildAt(i), x, y);
                if (h != null) {
                    return h;
                }
            }
        }
        return v.isClickable() ? v : null;
    }

    static boolean inside(View v, View parent) {
        for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
            if (x == parent) {
                return true;
            }
        }
        return false;
    }

    /** Whether a list or scroll view holds v: it may lie beyond the screen until scrolled to. */
    static boolean scrolled(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof RecyclerView || p instanceof ScrollView || p instanceof NestedScrollView
                    || p instanceof HorizontalScrollView || p instanceof AbsListView) {
                return true;
            }
        }
        return false;
    }

    static void collect(View v, List<View> out) {
        if (!v.isShown()) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static String describe(View v) {
        if (v == null) {
            return "nothing";
        }
        String id = v.getId() == View.NO_ID ? "" : AppRun.idName(v);
        String s = v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id);
        return v instanceof TextView ? s + " \"" + ((TextView) v).getText() + "\"" : s;
    }
}
