/*
 * Robolectric tests for NewDetailActivityMr opened with a video URL, the title "A video" and ID
 * 1043. The first test empties the static ad list on HomeActivityMr's companion and opens the page
 * once, which fills the feed and refills the list. It then opens a second page, which should take
 * one preloaded ad into its container. The second test presses back in landscape and expects the
 * page to turn portrait and keep running.
 */
package com.drasabex.app.news.spgtx.ui.home;

import static com.drasabex.app.news.spgtx.ui.home.StartFlowTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The "Mr" native-player video detail shows the title, the channel's feed and a preloaded ad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewDetailActivityMrTest {
    /**
     * Each call builds a new activity instance and runs it through setup().
     */
    private static NewDetailActivityMr open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDetailActivityMr.class)
                .putExtra("URL", "http://127.0.0.1/video/1.mp4").putExtra("TITLE", "A video").putExtra("ID", 1043);
        return Robolectric.buildActivity(NewDetailActivityMr.class, intent).setup().get();
    }

    @Test
    public void showsTitleChannelFeedAndPreloadedAd() throws Exception {
        StartFlowTest.freshProcess();
        List<Object> ads = HomeActivityMr.Companion.getAdList();
        // The list is static and outlives activities, so it is cleared here; otherwise the first
        // open could find an ad left by an earlier test.
        ads.clear();
        NewDetailActivityMr first = open();
        assertEquals("A video", first.getViewBinding().tvTitle.getText().toString());
        await(() -> !first.getAdapter().getItems().isEmpty() && !ads.isEmpty());
        // The first feed item's title names the channel and page, so it shows that channel 1043,
        // page 1 was requested.
        assertTrue(((IBasicCPUData) first.getAdapter().getItems().get(0)).getTitle().contains("channel 1043 page 1"));
        assertEquals(0, first.getViewBinding().adContainer.getChildCount()); // nothing preloaded: the list is refilled

        // The second page must move exactly one ad from the shared list into its container. For
        // example, with 3 preloaded ads, 2 remain.
        int preloaded = ads.size();
        NewDetailActivityMr second = open();
        assertEquals(1, second.getViewBinding().adContainer.getChildCount());
        assertEquals(preloaded - 1, ads.size());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void backInLandscapeTurnsThePageUpright() throws Exception {
        StartFlowTest.freshProcess();
        NewDetailActivityMr page = open();
        // The key goes straight to onKeyDown rather than through the dispatcher; the assertions
        // expect an orientation change and no finish.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        assertFalse(page.isFinishing());
    }
}
