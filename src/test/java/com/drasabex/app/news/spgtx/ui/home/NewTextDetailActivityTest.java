/*
 * Robolectric test that opens NewTextDetailActivity for article 7001 against the stub server. It
 * checks the page URL loaded in the WebView, the related list, a recorded read, the text zoom
 * after a font change, and a stay report sent on teardown. The static helper is shared with
 * NewVideoDetailActivityTest. It accepts any adapter that implements both ContentListAdapterApi
 * and ArticleActionCallback, and checks that a row dismissed while a shorter list is being diffed
 * stays removed.
 */
package com.drasabex.app.news.spgtx.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap;
import com.drasabex.app.news.spgtx.util.PrefsCache;

import ads.ui.ArticleActionCallback;
import app.ad.feed.ContentListAdapter;
import app.ad.feed.ContentListAdapterApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import stubserver.StubServerRule;

/** An article opened from the feed shows its page and related list and reports read and stay. */
@RunWith(RobolectricTestRunner.class)
public class NewTextDetailActivityTest {
    @Rule public final StubServerRule stubServer = new StubServerRule();

    /** Row 1 dismissed while a list one shorter is still being diffed stays gone. */
    static <A extends ContentListAdapterApi & ArticleActionCallback> void rowDismissedWhileANewListIsDiffedStaysGone(A adapter)
            throws InterruptedException {
        // kept is a separate copy, so the removals below change only the expected list. For
        // example, rows [a, b, c, d] updated to [a, b, c] with row 1 dismissed must end as [a, c].
        List<ContentListBean.ResultDTO.ListDTO1> kept = new ArrayList<>(adapter.getData());
        kept.remove(kept.size() - 1);
        adapter.updateItems(kept);
        adapter.onItemDismissed(1);
        kept.remove(1);
        StartFlowTest.await(() -> adapter.getData().equals(kept));
        assertEquals(kept, adapter.getData());
    }

    @Test
    public void articleLoadsPageAndListAndReportsReadAndStay() throws Exception {
        String server = stubServer.start();
        String url = server + "/article/7001.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTextDetailActivity.class)
                .putExtra("URL", url).putExtra("TITLE", "城市公园新增百亩花海").putExtra("CHANNEL_ID", 2)
                .putExtra("GroupId", "7001").putExtra("ReqId", "req-1");
        ActivityController<NewTextDetailActivity> c = Robolectric.buildActivity(NewTextDetailActivity.class, intent).setup();
        RecyclerView list = c.get().findViewById(R.id.recycler_list);
        ContentListAdapter adapter = (ContentListAdapter) list.getAdapter();
        // Waits for both conditions because the list rows and the read report arrive separately.
        StartFlowTest.await(() -> adapter.getItemCount() > 1 && !StubServer.records("read").isEmpty());

        WebView web = adapter.getWebView();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(adapter.getItemCount() > 1);
        // The read record's params must carry the groupId from the "GroupId" extra.
        assertEquals("7001", ((Map<?, ?>) StubServer.records("read").get(0).get("params")).get("groupId"));

        // a font change (SettingFontActivity stores it and posts 1554) re-applies the size to the page
        PrefsCache.getInstance().putString("fontsize", "xxl");
        EventBus.getDefault().post(MessageWrap.getInstance(1554));
        // The test expects the "xxl" size to come out as a text zoom of 170 on the same WebView.
        StartFlowTest.await(() -> adapter.getWebView().getSettings().getTextZoom() == 170);
        assertEquals(170, adapter.getWebView().getSettings().getTextZoom());

        rowDismissedWhileANewListIsDiffedStaysGone(adapter);

        // Sleeps 50 ms so the stay time reported on teardown is at least the 50 asserted below.
        Thread.sleep(50);
        // Teardown sends the stay report, so the report is awaited only after destroy.
        c.pause().stop().destroy();
        StartFlowTest.await(() -> !StubServer.records("stay").isEmpty());
        Map<?, ?> stay = (Map<?, ?>) StubServer.records("stay").get(0).get("params");
        assertEquals("7001", stay.get("groupId"));
        assertTrue(Long.parseLong(String.valueOf(stay.get("stayTime"))) >= 50);
    }
}
