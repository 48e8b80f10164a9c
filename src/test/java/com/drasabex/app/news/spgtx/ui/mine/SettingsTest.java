/*
 * Opens settings from the home screen and checks that each row starts its screen, the recommend
 * switch, the font size reaching the open feed, channel reordering and cache clearing. setUp
 * resets PrefsCache, empties the shared channel list and stores consent so no dialog blocks the
 * home. It then builds HomePageActivity and waits until KEY_LAST_CONFIG is nonzero, the sign that
 * the config reply arrived. Tests move between screens with next, which takes the intent the
 * previous activity started and builds that activity itself, as Robolectric does not launch it.
 * await and next are public and static.
 */
package com.drasabex.app.news.spgtx.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import ads.ui.ContentViewHolder;
import app.settings.SettingsFragment;
import channel.ChannelAdapter;
import channel.ChannelTouchCallback;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.home.HomePageActivity;
import com.drasabex.app.news.spgtx.ui.home.NewTypeFragment;
import com.drasabex.app.news.spgtx.ui.home.SettingFontActivity;
import com.drasabex.app.news.spgtx.ui.mine.activity.ChildTipActivity;
import com.drasabex.app.news.spgtx.ui.mine.activity.FeedbackActivity;
import com.drasabex.app.news.spgtx.ui.mine.activity.PrivacySettingsActivity;
import com.drasabex.app.news.spgtx.ui.mine.channel.sort.ChannelActivity;
import com.drasabex.app.news.spgtx.ui.webviewtoapp.BrowserActivityMr;
import com.drasabex.app.news.spgtx.util.PrefsCache;
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServerRule;

/** Settings from home's settings button, font size, channel order, clearing the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {
    @Rule public final StubServerRule stubServer = new StubServerRule();

    /**
     * The home screen built in setUp; tests open settings from it and read its tabs.
     */
    HomePageActivity home;

    @Before
    public void setUp() throws Exception {
        stubServer.start();
        PrefsCache.setInstance(null);
        PrefsCache.preferences = null; // bound to the previous test's application
        PrefsCache.holder.getInstance(); // made at the application's start (ChannelUtils), as in a new process
        // The channel list lives in a singleton that outlives a test; emptying it makes the home
        // fill it from this run's config.
        AdCacheManager.INSTANCE.getChannelList().clear();
        // commit writes synchronously, so the home built next already reads consent as given and
        // skips the dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit()
                .putBoolean("视频观天下IS_FIRST_USER", true).commit();
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // A nonzero KEY_LAST_CONFIG means the config reply was handled, so the tabs exist before
        // any test runs.
        await(() -> PrefsCache.getInstance().getLongOrDefault("KEY_LAST_CONFIG", 0L) != 0L);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 150 rounds, each advancing the looper clock 50 ms and sleeping 20 ms: about 7.5 s
        // of looper time and 3 s of real time; idleFor also runs delayed messages that a plain
        // idle would leave queued.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity `from` started last, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so each start can be consumed
        // once; if nothing was started it is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building with the same intent hands its extras to the new activity.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    SettingsFragment openSettings() {
        // On the home screen, the background image's click is what opens settings.
        home.getBinding().backgroundImage.performClick();
        SettingsActivity settings = next(home, SettingsActivity.class);
        // The settings fragment is looked up by its container id, layout_content.
        return (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.layout_content);
    }

    List<String> tabs(HomePageActivity a) {
        TabLayout tabs = a.getBinding().tabLayout;
        List<String> names = new ArrayList<>();
        // Tab texts in index order give the channel order shown on the home screen.
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(tabs.getTabAt(i).getText().toString());
        return names;
    }

    @Test
    public void eachRowOpensItsScreenAndTheRecommendSwitchIsStored() {
        SettingsFragment f = openSettings();
        Activity settings = f.requireActivity();
        // Each pair holds a row view and the activity its click must start; next consumes every
        // start before the following click, so each check sees only its own row's intent.
        Object[][] rows = {
                {f.getBinding().layoutRowFour, ChannelActivity.class}, {f.getBinding().layoutRowFive, ChildTipActivity.class},
                {f.getBinding().layoutRowOne, SettingFontActivity.class}, {f.getBinding().layoutRowThree, PrivacySettingsActivity.class},
                {f.getBinding().layoutRowNine, BrowserActivityMr.class}, {f.getBinding().layoutRowTwo, BrowserActivityMr.class},
                {f.getBinding().layoutRowEight, FeedbackActivity.class}};
        for (Object[] row : rows) {
            ((View) row[0]).performClick();
            @SuppressWarnings("unchecked") Activity opened = next(settings, (Class<Activity>) row[1]);
            assertFalse(opened.isFinishing());
            // Two rows open BrowserActivityMr, so the page is told apart by title: the "用户协议"
            // title must carry an agreement.html url and the other a privacy.html url.
            if (opened instanceof BrowserActivityMr) {
                String title = opened.getIntent().getStringExtra("extra_title");
                assertTrue(title, opened.getIntent().getStringExtra("extra_url")
                        .contains(title.equals("用户协议") ? "agreement.html" : "privacy.html"));
            }
        }
        // The switch's stored value defaults to true, so one click must store false and uncheck
        // it.
        f.getBinding().switchToggle.performClick();
        assertFalse(PrefsCache.getInstance().getBooleanOrDefault("RECOMMEND_SWITCH", true));
        assertFalse(f.getBinding().switchToggle.isChecked());
    }

    @Test
    public void aChosenFontSizeIsStoredShownAndReachesTheOpenFeed() throws Exception {
        TabLayout tabs = home.getBinding().tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Selecting the "推荐" tab makes its page the one on screen.
            if ("推荐".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        // The condition holds at once while the home is not finishing, so this amounts to a single
        // idle.
        await(() -> false == home.isFinishing());
        home.getOnBackPressedDispatcher().onBackPressed(); // the shown page loads (HomeFeedTest)
        RecyclerView[] feed = new RecyclerView[1];
        // Waits until the NewTypeFragment for channel 2 has laid out at least one row, keeping its
        // list in feed for the size check at the end.
        await(() -> {
            for (androidx.fragment.app.Fragment p : home.getSupportFragmentManager().getFragments()) {
                if (p instanceof NewTypeFragment && p.requireArguments().getInt("channel") == 2) {
                    feed[0] = p.requireView().findViewById(R.id.simple_rv);
                }
            }
            return feed[0] != null && feed[0].getChildCount() > 0;
        });
        SettingsFragment f = openSettings();
        assertEquals("大", f.getBinding().textTitle.getText().toString()); // "xlg" until chosen

        f.getBinding().layoutRowOne.performClick();
        SettingFontActivity font = next(f.requireActivity(), SettingFontActivity.class);
        // The idle lets the font screen finish its layout before its labels are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        font.getViewBinding().label1.performClick(); // 小
        font.getViewBinding().label13.performClick(); // confirm
        assertTrue(font.isFinishing());
        // "reg" is the stored value for the small size, and the settings row relabels without
        // being reopened.
        assertEquals("reg", PrefsCache.getInstance().getString("fontsize"));
        assertEquals("小", f.getBinding().textTitle.getText().toString());
        // A full wait lets the new size reach the feed that is still open behind settings.
        await(() -> false);
        // The loop keeps the last visible ContentViewHolder; row stays null if no visible row is
        // one.
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < feed[0].getChildCount(); i++) {
            RecyclerView.ViewHolder h = feed[0].getChildViewHolder(feed[0].getChildAt(i));
            if (h instanceof ContentViewHolder) row = h;
        }
        // getTextSize is in pixels, and dividing by scaledDensity gives sp: at xhdpi with font
        // scale 1, scaledDensity is 2, so 36 px reads as 18 sp.
        float sp = ((ContentViewHolder) row).binding.tourText.getTextSize() / home.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(18f, sp, 0.01f);
    }

    @Test
    public void aMovedChannelIsSavedAndTheHomeTabsFollowIt() throws Exception {
        List<String> before = tabs(home);
        SettingsFragment f = openSettings();
        f.getBinding().layoutRowFour.performClick();
        ChannelActivity channels = next(f.requireActivity(), ChannelActivity.class);
        RecyclerView grid = channels.getViewBinding().recyclerView;
        // A RecyclerView has no view holders until measured and laid out; 720x1280 px is 360x640
        // dp at xhdpi, matching the config qualifiers.
        grid.measure(720, 1280);
        grid.layout(0, 0, 720, 1280);
        // Calls the drag callback's onMove directly, moving the item at adapter position 0 to
        // position 2 as a drag would.
        new ChannelTouchCallback((ChannelAdapter) grid.getAdapter())
                .onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(2));
        // Clicking contentLayout saves the new order and leaves the channel screen.
        channels.getViewBinding().contentLayout.performClick();

        // Expected order: the first name removed and reinserted at index 2, so [A, B, C, D]
        // becomes [B, C, A, D].
        List<String> moved = new ArrayList<>(before);
        moved.add(2, moved.remove(0));
        // The saved string must hold the first three names in the new order, with anything in
        // between.
        assertTrue(PrefsCache.getInstance().getString("KEY_NEW_USER_HEAD_INFORMATION")
                .matches(".*" + moved.get(0) + ".*" + moved.get(1) + ".*" + moved.get(2) + ".*"));
        assertTrue(channels.isFinishing());
        Intent restart = shadowOf(channels).getNextStartedActivity();
        assertEquals(0, restart.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP); // the home is created anew
        HomePageActivity again = Robolectric.buildActivity(HomePageActivity.class, restart).setup().get();
        // Tabs are built after the config arrives, so the test waits until they match the expected
        // order.
        await(() -> tabs(again).equals(moved));
        assertEquals(moved, tabs(again));
    }

    @Test
    public void clearingTheCacheEmptiesItsFoldersAndShowsTheNewSize() throws Exception {
        // A 3072-byte file, 3 KB, under cache/news gives the cache a size that is shown in KB.
        File cached = new File(home.getCacheDir(), "news/entry.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3072]);
        SettingsFragment f = openSettings();
        TextView size = f.getBinding().textValueOne;
        // The label ends in a unit and a space; seeing "KB " means the size calculation has
        // finished.
        await(() -> size.getText().toString().endsWith("KB "));
        String shown = size.getText().toString();

        f.getBinding().layoutRowSix.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> size.getText().toString().equals("0 B "));
        assertEquals("0 B ", size.getText().toString());
        assertFalse(cached.exists());
        // The toast reports the size shown before clearing as the space freed.
        assertEquals("缓存清理完成！释放空间：" + shown, ShadowToast.getTextOfLatestToast());
        // The row is enabled again once clearing is done.
        assertTrue(f.getBinding().layoutRowSix.isEnabled());
    }
}
