/*
 * Builds the expected tab titles from stubs/server/data.json, the stub server's data. It starts
 * the "Mr" home in fresh-process state with consent already stored, then waits until the tab
 * layout shows exactly those channel names, in order. It then checks that the first page fragment
 * uses the first channel's code and that its list adapter holds the fragment's items. Finally it
 * triggers a refresh and checks the refresh header's text.
 */
package com.drasabex.app.news.spgtx.ui.home;

import static com.drasabex.app.news.spgtx.ui.home.StartFlowTest.await;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.adapter.Adapter;
import com.drasabex.app.news.spgtx.weight.SpClassicsHeader;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServerRule;

/** The "Mr" home shows the server's channels as tabs and the first channel's feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeActivityMrTest {
    @Rule public final StubServerRule stubServer = new StubServerRule();

    @Test
    @SuppressWarnings("unchecked")
    public void showsServerChannelsAndFeed() throws Exception {
        stubServer.start();
        // Process state is reset first; the consent flag is then stored before the activity
        // starts, in the preferences the start flow test defines.
        StartFlowTest.freshProcess();
        StartFlowTest.prefs().edit().putBoolean(StartFlowTest.CONSENT, true).commit();
        List<String> expected = new ArrayList<>();
        // Gson reads the JSON into a raw Map, so "channels" arrives as a list of maps. Each
        // channel_name is taken in file order, and these casts are why the method suppresses
        // unchecked warnings.
        Map<String, Object> data = new com.google.gson.Gson().fromJson(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/data.json")), "UTF-8"), Map.class);
        for (Map<String, Object> c : (List<Map<String, Object>>) data.get("channels")) {
            expected.add((String) c.get("channel_name"));
        }
        HomeActivityMr home = Robolectric.buildActivity(HomeActivityMr.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // Checking a title as well as the count ties the wait to the server's names, not just to
        // the number of tabs.
        await(() -> tabs.getTabCount() == expected.size() && expected.get(1).equals(String.valueOf(tabs.getTabAt(1).getText())));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) shown.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(expected, shown);

        // Page 0 of the pager belongs to the first channel; the await below also covers it being
        // null.
        TypeFragmentMr first = (TypeFragmentMr) home.getPagerAdapter().getFragments().get(0);
        await(() -> first != null && !first.getItems().isEmpty());
        RecyclerView list = first.getBinding().recyclerView;
        // The fragment's channel id must equal the code of the first channel in the home's
        // companion list.
        assertEquals(HomeActivityMr.Companion.getChannels().get(0).getChannel_code(), first.getChannelId());
        assertEquals(first.getItems().get(0), ((Adapter) list.getAdapter()).getItems().get(0));

        // refreshing shows the default header that KxApplication registers
        first.getBinding().refreshLayout.autoRefresh();
        // The header is the refresh layout's child at index 1, and the header's first child holds
        // the status text.
        SpClassicsHeader header = (SpClassicsHeader) first.getBinding().refreshLayout.getChildAt(1);
        assertEquals("正在刷新...", ((TextView) header.getChildAt(0)).getText().toString());
    }
}
