/*
 * Drives AdWaterfallLoader.loadAdNow against per-network priorities stored in PrefsCache, and
 * reads the MobclickAgent event log to see which networks were asked. setUp resets the preferences
 * and the shared AdCacheManager state. run() starts a load for "home" and idles the main looper so
 * queued callbacks finish. A DownloadListener counts onError calls, which each test checks against
 * the failures it expects. The last test binds the pooled Pangle ad into a FeedAdapter3 list and
 * clicks its close mark.
 */
package ad.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import ads.ui.ExpressAdViewHolder;
import app.ad.feed.FeedAdapter3;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean.ResultDTO.ListDTO1;
import java.time.Duration;
import com.drasabex.app.news.spgtx.util.DownloadListener;
import com.drasabex.app.news.spgtx.util.PrefsCache;
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager;
import com.umeng.analytics.MobclickAgent;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The feed ads: the config's ad_mode order with fall-through on no-fill, the click cap, a slot in the list and its removal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdWaterfallLoaderTest {
    private Activity activity;
    /**
     * Incremented by the listener; JUnit builds a new test object per test, so it starts at 0 each
     * time.
     */
    private int errors;
    private final DownloadListener listener = new DownloadListener() {
        @Override public void onError() { errors++; }
        @Override public void onProgress(int progress) {}
    };

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // Points PrefsCache at the test application's "user" preferences file.
        PrefsCache.preferences = app.getSharedPreferences("user", 0);
        PrefsCache prefs = PrefsCache.holder.getInstance();
        prefs.putString("MRKW_UMENG_CHANNEL", "vivo"); // stored at start by the app
        // two head-info channels (none with code 4): ads may be asked for
        prefs.putString("KEY_NEW_USER_HEAD_INFORMATION", "[{\"channel_code\":1},{\"channel_code\":2}]");
        // AdCacheManager.instance is one shared object, so its switch and click count are reset
        // here. Otherwise a cap reached in one test would block requests in the next.
        AdCacheManager.instance.setSplashEnabled(true);
        AdCacheManager.instance.setAdClickCount(0);
        AdCacheManager.instance.releaseAllAds(); // the pools outlive a test
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so a no-fill flag left set would starve later tests.
        System.clearProperty("stub.ads.nofill");
    }

    /**
     * Keeps only "fill_ads_get " events from index from onward and collects each ad_type word. For
     * example, "fill_ads_get ad_type=bd" yields "bd", and events without ad_type are skipped.
     */
    private List<String> askedNetworks(int from) {
        List<String> asked = new ArrayList<>();
        List<String> events = MobclickAgent.getEvents();
        Pattern type = Pattern.compile("ad_type=(\\w+)");
        for (String e : events.subList(from, events.size())) {
            if (!e.startsWith("fill_ads_get ")) continue;
            Matcher m = type.matcher(e);
            if (m.find()) asked.add(m.group(1));
        }
        return asked;
    }

    private void run() {
        AdWaterfallLoader.INSTANCE.loadAdNow(activity, "home", listener);
        // Twenty idle passes give callbacks posted during the waterfall time to run before
        // anything is asserted.
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Priorities bd 3, ylh 2, csj 1 are asked highest first. With no fill, all three fail in turn,
     * and only bd and csj log an ask.
     */
    @Test
    public void asksInAdModeOrderAndFallsThroughOnNoFill() {
        PrefsCache prefs = PrefsCache.holder.getInstance();
        prefs.putInt("KEY_AD_BD_TIME", 3);
        prefs.putInt("KEY_AD_YLH_TIME", 2);
        prefs.putInt("KEY_AD_CSJ_TIME", 1);
        System.setProperty("stub.ads.nofill", "true");
        // Taking the log size first keeps earlier events out of the check.
        int from = MobclickAgent.getEvents().size();
        run();
        // GDT's feed request logs no event: bd and csj are asked, bd first, then the last failure
        assertEquals(List.of("bd", "csj"), askedNetworks(from));
        // The listener hears one error for the whole failed waterfall, not one per network.
        assertEquals(1, errors);
        // with fill, GDT (highest now) answers and ends the waterfall before Baidu and Pangle
        System.clearProperty("stub.ads.nofill");
        prefs.putInt("KEY_AD_YLH_TIME", 4);
        from = MobclickAgent.getEvents().size();
        run();
        assertEquals(List.of(), askedNetworks(from));
        // A positive count from clearExpressViewsB shows the fill reached the cache.
        assertTrue(AdCacheManager.instance.clearExpressViewsB() > 0);
        // Still 1: the filled run reported no error.
        assertEquals(1, errors);
    }

    /**
     * Only csj has a nonzero priority, and the click cap is 1.
     */
    @Test
    public void clickCountsTowardTheCapAndPastItNothingIsAsked() {
        PrefsCache prefs = PrefsCache.holder.getInstance();
        prefs.putInt("KEY_AD_BD_TIME", 0);
        prefs.putInt("KEY_AD_YLH_TIME", 0);
        prefs.putInt("KEY_AD_CSJ_TIME", 1);
        prefs.putInt("KEY_AD_CLICK_TIMES", 1);
        int from = MobclickAgent.getEvents().size();
        run();
        // Baidu at 0 is not asked.
        assertEquals(List.of("csj"), askedNetworks(from));
        assertEquals(0, errors);
        // the filled Pangle ad is pooled; a tap on its view counts one click
        AdCacheManager.instance.pollTtExpressBackup().getExpressAdView().performClick();
        // One click reaches the cap of 1, so the next run makes no request.
        assertEquals(1, AdCacheManager.instance.getAdClickCount());
        from = MobclickAgent.getEvents().size();
        run();
        assertEquals(List.of(), askedNetworks(from));
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp") // room for the ad row below an article row
    public void filledSlotShowsItsAdAndClosingRemovesTheRow() throws InterruptedException {
        PrefsCache prefs = PrefsCache.holder.getInstance();
        prefs.putInt("KEY_AD_BD_TIME", 0);
        prefs.putInt("KEY_AD_YLH_TIME", 0);
        run();
        // The Pangle ad filled by run is taken from the pool to bind into the list.
        TTNativeExpressAd ad = AdCacheManager.instance.pollTtExpressBackup();
        List<ListDTO1> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ListDTO1 item = new ListDTO1();
            // Row 1 gets coverMode 4 plus the ad, which the adapter shows as an express ad row;
            // rows 0 and 2 are plain articles.
            item.setCoverMode(i == 1 ? 4 : 0);
            item.setTitle("item " + i);
            item.setGroupId("g" + i);
            item.setPublishTime(System.currentTimeMillis());
            if (i == 1) item.setmTTFeedAd(ad);
            items.add(item);
        }
        FeedAdapter3 adapter = new FeedAdapter3();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.submitList(items, null);
        // the diff runs on a background thread: wait in real time, not only on the looper's clock
        for (int i = 0; i < 250 && adapter.getItemCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Up to 250 rounds of 20 ms, about 5 s of real time, until all 3 items arrive.
            Thread.sleep(20);
        }
        // Further idling lets layout and binding of the rows finish.
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertTrue(row instanceof ExpressAdViewHolder);
        View adView = ad.getExpressAdView();
        assertTrue(adView.isShown());
        // the ad's "x" (dislike) removes its row
        ((ViewGroup) adView).getChildAt(1).performClick();
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(2, adapter.getItemCount());
        // The old row 2 now sits at position 1, so it was the ad row that left the list.
        assertEquals("item 2", adapter.getData().get(1).getTitle());
    }
}
