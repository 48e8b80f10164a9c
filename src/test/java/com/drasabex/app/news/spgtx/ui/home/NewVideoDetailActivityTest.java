/*
 * Robolectric test that opens NewVideoDetailActivity for video 7101 on channel 5 and inspects it
 * through FeedAdapter2. It checks that the player holds the URL and a play state other than 0,
 * that the list fills, and that exactly one view report is recorded. It also checks that a header
 * click on row 1 starts an activity with that row's GroupId. The shared dismissal check from
 * NewTextDetailActivityTest runs on this adapter, and exactly one play report must follow
 * teardown.
 */
package com.drasabex.app.news.spgtx.ui.home;

import static com.drasabex.app.news.spgtx.ui.home.StartFlowTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.util.PrefsCache;

import app.ad.feed.FeedAdapter2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;
import stubserver.StubServerRule;

/** A video opened from the feed plays its URL, fills the list, reports play and view; a row opens its item. */
@RunWith(RobolectricTestRunner.class)
public class NewVideoDetailActivityTest {
    @Rule public final StubServerRule stubServer = new StubServerRule();

    @Test
    @Config(qualifiers = "w360dp-h4000dp") // room for the first list row below the player
    public void videoPlaysFillsListReportsAndOpensRow() throws Exception {
        String server = stubServer.start();
        PrefsCache.getInstance().putString("OA_ID", "stub-oaid");
        String url = server + "/video/7101.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewVideoDetailActivity.class)
                .putExtra("URL", url).putExtra("TITLE", "广场舞新曲目教学").putExtra("CHANNEL_ID", 5)
                .putExtra("GroupId", "7101").putExtra("ReqId", "req-1");
        ActivityController<NewVideoDetailActivity> c = Robolectric.buildActivity(NewVideoDetailActivity.class, intent).setup();
        RecyclerView list = c.get().findViewById(R.id.simple_rv);
        FeedAdapter2 adapter = (FeedAdapter2) list.getAdapter();
        // Waits for both the list rows and the view report, since they arrive separately.
        await(() -> adapter.getItemCount() > 1 && !StubServer.records("view").isEmpty());

        // ReflectionHelpers reads the player's mUrl and mCurrentPlayState fields by name. The
        // second assertion only requires the state to differ from 0.
        assertEquals(url, ReflectionHelpers.getField(adapter.getVideoView(), "mUrl"));
        assertNotEquals(0, (int) ReflectionHelpers.getField(adapter.getVideoView(), "mCurrentPlayState"));
        assertTrue(adapter.getItemCount() > 1);
        // Exactly one view report, so filling the list did not send another.
        assertEquals(1, StubServer.records("view").size());

        // Row 1 must be laid out for this to return a holder rather than null, which the tall
        // screen qualifier provides.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        adapter.onHeaderClick(adapter.getData().get(1), row.itemView);
        // Takes the most recent started intent from the activity's shadow.
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(adapter.getData().get(1).getGroupId(), next.getStringExtra("GroupId"));

        NewTextDetailActivityTest.rowDismissedWhileANewListIsDiffedStaysGone(adapter);

        c.pause().stop().destroy();
        await(() -> !StubServer.records("play").isEmpty());
        // Teardown must send exactly one play report.
        assertEquals(1, StubServer.records("play").size());
    }
}
