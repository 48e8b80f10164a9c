/*
 * Robolectric tests that open HomePageActivity with consent already stored and compare each
 * channel page's feed with the titles in stubs/server/data.json. setUp starts the stub server and
 * calls StartFlowTest.freshProcess before anything is stored. It then waits until a config
 * timestamp is cached, so every test begins after the config answer has rebuilt the tabs. The
 * helpers find a channel's NewTypeFragment by its "channel" argument, then read that page's
 * RecyclerView adapter or SmartRefreshLayout. The tests drive paging, pull to refresh, a refresh
 * while the server is down, a row dismissed during a diff, and a tab switch.
 */
package com.drasabex.app.news.spgtx.ui.home;

import static com.drasabex.app.news.spgtx.ui.home.StartFlowTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.ad.feed.FeedAdapter3;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;
import com.drasabex.app.news.spgtx.util.PrefsCache;
import com.drasabex.app.news.spgtx.weight.refresh.layout.SmartRefreshLayout;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubserver.StubServer;
import stubserver.StubServerRule;

/** Config, channel tabs and the news feed of HomePageActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFeedTest {
    /**
     * Started explicitly in setUp before the activity is built, so the requests sent during
     * setup() find the server listening.
     */
    @Rule public final StubServerRule stubServer = new StubServerRule();

    /**
     * A new instance is built in every setUp; the helpers read fragments and the binding from it.
     */
    HomePageActivity home;

    @Before
    public void setUp() throws Exception {
        stubServer.start();
        StartFlowTest.freshProcess();
        // commit() writes the flag synchronously, so it is already stored when the activity is
        // built on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit()
                .putBoolean(StartFlowTest.CONSENT, true).commit();
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // the config answer rebuilds the tabs from the server's channel list
        await(() -> PrefsCache.getInstance() != null && PrefsCache.getInstance().getLongOrDefault("KEY_LAST_CONFIG", 0L) != 0L);
    }

    /** The titles the server holds for a channel, in its order. */
    @SuppressWarnings("unchecked")
    static List<String> serverTitles(int channel) throws Exception {
        // Gson parses the file into untyped maps, so JSON numbers come back as Double, which is
        // why channel values are cast to Number below. The path is resolved against the working
        // directory of the test run.
        Map<String, Object> data = new com.google.gson.Gson().fromJson(new String(
                java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data.json")), "UTF-8"), Map.class);
        List<String> out = new ArrayList<>();
        // An item is added for each matching entry in its channels array, so one title can belong
        // to several channels. The result keeps the file's order. For example, an item with
        // channels [2, 4] appears in both serverTitles(2) and serverTitles(4).
        for (Map<String, Object> item : (List<Map<String, Object>>) data.get("items")) {
            for (Object c : (List<Object>) item.get("channels")) {
                if (((Number) c).intValue() == channel) out.add((String) item.get("title"));
            }
        }
        return out;
    }

    /**
     * Matches on the fragment's "channel" argument rather than on tab position. It throws
     * AssertionError while no attached page has that channel.
     */
    NewTypeFragment page(int channel) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewTypeFragment && f.requireArguments().getInt("channel") == channel) return (NewTypeFragment) f;
        }
        throw new AssertionError("no page for channel " + channel);
    }

    /**
     * Returns the titles in adapter order, so they compare directly with a slice of serverTitles.
     * A row with a null cover mode counts as content. requireView throws until the page's view
     * exists.
     */
    List<String> shown(int channel) {
        RecyclerView list = page(channel).requireView().findViewById(R.id.simple_rv);
        List<String> titles = new ArrayList<>();
        for (ContentListBean.ResultDTO.ListDTO1 item : ((FeedAdapter3) list.getAdapter()).getData()) {
            Integer mode = item.getCoverMode();
            if (mode == null || mode < 4 || mode > 7) titles.add(item.getTitle()); // ad rows (4..7) left out
        }
        return titles;
    }

    SmartRefreshLayout refresh(int channel) {
        return page(channel).requireView().findViewById(R.id.simple_srl);
    }

    /**
     * Selects each tab whose text equals name; contentEquals compares the tab's CharSequence text.
     * The assertion after the idle fails if no tab matched or the pager did not follow.
     */
    void selectTab(String name) throws Exception {
        ViewPager2 pager = home.getBinding().viewPager;
        com.google.android.material.tabs.TabLayout tabs = home.getBinding().tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        shortAwait();
        assertEquals(name, tabs.getTabAt(pager.getCurrentItem()).getText().toString());
        // A shown empty page loads on event 1556, which the ad loaders post only while fewer than 4
        // ads are cached; the first back press (reloadIfStale) loads it in any case.
        home.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Idles the main looper 25 times with 20 ms sleeps, about half a second, so work posted from
     * other threads can land. Unlike await it has no condition and never fails.
     */
    static void shortAwait() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void feedShowsTheServersItemsAndPagesRefreshesAndKeepsItOnFailure() throws Exception {
        // The assertions below expect twelve titles for channel 2, served as two pages of six.
        List<String> all = serverTitles(2);
        // 推荐 is the first tab: it loads when home opens
        await(() -> shown(2).size() == 6);
        assertEquals(all.subList(0, 6), shown(2));

        // startLoadMore is looked up with getDeclaredMethod and made accessible, which asks for
        // the next page without a swipe gesture.
        Method loadMore = SmartRefreshLayout.class.getDeclaredMethod("startLoadMore");
        loadMore.setAccessible(true);
        loadMore.invoke(refresh(2));
        await(() -> shown(2).size() == 12);
        // Page two is appended after page one, so the list holds all twelve titles in server
        // order.
        assertEquals(all, shown(2));

        refresh(2).autoRefresh(); // pull to refresh: page 1 replaces the list (the server starts again from the first)
        await(() -> shown(2).size() == 6);
        assertEquals(all.subList(0, 6), shown(2));

        StubServer.stop(); // the next request fails: the list stays
        refresh(2).autoRefresh();
        // After the indicator stops, shortAwait lets the failure callback run before the list is
        // compared.
        await(() -> !refresh(2).isRefreshing());
        shortAwait();
        assertEquals(all.subList(0, 6), shown(2));
    }

    @Test
    public void aRowDismissedWhileANewListIsDiffedStaysGone() throws Exception {
        await(() -> shown(2).size() == 6);
        // Lets pending main-looper work settle before the adapter's data is copied.
        shortAwait();
        FeedAdapter3 adapter = (FeedAdapter3) ((RecyclerView) page(2).requireView().findViewById(R.id.simple_rv)).getAdapter();
        List<ContentListBean.ResultDTO.ListDTO1> kept = new ArrayList<>(adapter.getData());
        kept.remove(kept.size() - 1);
        adapter.submitList(kept, null);
        adapter.onItemDismissed(0);
        kept.remove(0);
        await(() -> adapter.getData().equals(kept));
        assertEquals(kept, adapter.getData());
    }

    @Test
    public void eachTabLoadsItsOwnChannel() throws Exception {
        // The assertions expect the 健康 tab to hold channel 4.
        selectTab("健康");
        await(() -> !shown(4).isEmpty());
        assertEquals(serverTitles(4), shown(4));
        // The tab bar must still show after the back press in selectTab, so that press reloads the
        // page instead of leaving home.
        assertTrue(home.getBinding().tabLayout.isShown());
    }
}
