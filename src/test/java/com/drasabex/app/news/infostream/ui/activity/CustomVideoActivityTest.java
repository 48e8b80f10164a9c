/*
 * Opens the push video page against the stub server, passing the video id and title in the
 * intent's data URI. It then reads the list adapter's rows once the first round of related videos
 * and feed ads has arrived. For a known video, the rows interleave the other videos with ads in a
 * fixed order, and clicking the title expands it. For an unknown id the list stays empty. In both
 * cases the loading view ends hidden.
 */
package com.drasabex.app.news.infostream.ui.activity;

import static com.drasabex.app.news.spgtx.ui.home.StartFlowTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.model.entity.YilanNewsItemWrap;
import com.drasabex.app.news.infostream.ui.adapter.PushDetailFeedListAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServerRule;

/** The push video page shows the pushed title and the Yilan related videos, two to each feed ad. */
@RunWith(RobolectricTestRunner.class)
public class CustomVideoActivityTest {
    @Rule public final StubServerRule stubServer = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        // The server must be running before an activity is built, because the page sends its
        // request during setup.
        stubServer.start();
    }

    private static CustomVideoActivity open(String videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomVideoActivity.class)
                .setData(Uri.parse("?video_id=" + videoId + "&title=T"));
        // setup() runs the activity through create, start and resume, so the first request has
        // been sent when this returns.
        return Robolectric.buildActivity(CustomVideoActivity.class, intent).setup().get();
    }

    /** Video ids of the list's rows, "ad" for a feed ad, after the first round has arrived (or 5 s). */
    private static List<String> rows(CustomVideoActivity activity) throws InterruptedException {
        PushDetailFeedListAdapter adapter = (PushDetailFeedListAdapter) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        // Polls until row 0 exists. For the unknown video this wait runs out instead, and the loop
        // below then adds nothing.
        await(() -> adapter.getItem(0) != null);
        List<String> rows = new ArrayList<>();
        // Reads rows by index until getItem returns null. rows.size() supplies the next index on
        // each turn, so the adapter must return null past its end.
        for (YilanNewsItemWrap w; (w = adapter.getItem(rows.size())) != null; ) {
            // A row carrying a native ad response is recorded as "ad"; any other row contributes
            // its video id.
            rows.add(w.getNativeResponse() != null ? "ad" : w.getItem().getVideo_id());
        }
        return rows;
    }

    @Test
    public void pushedVideoShowsItsRelatedVideosMixedWithAds() throws Exception {
        CustomVideoActivity activity = open("7101");
        TextView title = activity.findViewById(R.id.tv_detail_title);
        assertEquals("T", title.getText().toString());
        // the three other videos; a round holds six ads (two loads of three, as five are wanted)
        assertEquals(Arrays.asList("7102", "7103", "ad", "7104", "ad", "ad", "ad", "ad", "ad"), rows(activity).subList(0, 9));
        assertEquals(View.GONE, activity.findViewById(R.id.loading_flash_view).getVisibility());
        activity.findViewById(R.id.cl_detail_title).performClick();
        // Clicking the title bar lifts the title's line limit to 10.
        assertEquals(10, title.getMaxLines());
    }

    @Test
    public void unknownVideoAddsNothing() throws Exception {
        CustomVideoActivity activity = open("nope");
        assertEquals(List.of(), rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.loading_flash_view).getVisibility());
    }
}
