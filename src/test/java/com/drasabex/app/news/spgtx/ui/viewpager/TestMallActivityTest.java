/*
 * Runs TestMallActivity under Robolectric against the local test server. One test checks the tab
 * strip and the goods loaded into the first page's list. The other stops the server so that every
 * request fails, then checks that neither the mall screen nor GoodsDetailActivity lets an
 * exception reach the default uncaught-exception handler.
 */
package com.drasabex.app.news.spgtx.ui.viewpager;

import static com.drasabex.app.news.spgtx.ui.home.StartFlowTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.activity.GoodsDetailActivity;
import com.drasabex.app.news.spgtx.ui.adapter.GoodsListAdapter;
import com.google.android.material.tabs.TabLayout;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;
import stubserver.StubServerRule;

/** The mall test page shows a tab per mall category and the first tab's goods from the server. */
@RunWith(RobolectricTestRunner.class)
public class TestMallActivityTest {
    @Rule public final StubServerRule stubServer = new StubServerRule();

    @Test
    public void tabsAndFirstTabGoods() throws Exception {
        stubServer.start();
        TestMallActivity activity = Robolectric.buildActivity(TestMallActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The tabs are already present right after setup, before the main looper is idled.
        assertEquals(19, tabs.getTabCount());
        assertEquals("热销", tabs.getTabAt(0).getText());

        shadowOf(Looper.getMainLooper()).idle();
        // The page is found by the tag FragmentPagerAdapter gives its fragments,
        // android:switcher:<pager id>:<position>, so position 0 is the first tab. Idling the
        // looper first lets the pager attach that fragment.
        RecyclerView list = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").requireView().findViewById(android.R.id.list);
        GoodsListAdapter adapter = (GoodsListAdapter) list.getAdapter();
        // The goods arrive asynchronously, so the test polls until the adapter has a first item.
        await(() -> adapter.getItem(0) != null);
        assertEquals("加厚保暖珊瑚绒毯 150x200cm", adapter.getItem(0).getGoods_name());
    }

    @Test
    public void failedBannerAndGoodsDetailRequestsLeaveTheAppRunning() throws Exception {
        stubServer.start();
        StubServer.stop(); // every request fails
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler is swapped for one that collects uncaught exceptions from any
        // thread. The finally block restores the previous handler for later tests, and an empty
        // list at the end means no failure reached the handler.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            Robolectric.buildActivity(TestMallActivity.class).setup();
            Intent detail = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goods_sign", "g1");
            Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup();
            await(() -> !uncaught.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(Collections.emptyList(), uncaught);
    }
}
