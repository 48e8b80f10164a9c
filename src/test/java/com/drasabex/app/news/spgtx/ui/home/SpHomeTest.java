/*
 * Robolectric tests for SpHomeActivity. One test walks the consent dialogs across activity
 * recreation; the other checks that the entry card on the channel-1057 tab opens
 * TestContentPageFragmentActivity for its placement. The helpers chain: openVideoTab waits for
 * tabs and selects the one whose head node has channel code 1057, then waits on card. card asks
 * videoPage for the attached SpTypeFragment and returns the first child of the KsTypeViewHolder at
 * position 0. Each step yields null while something is missing, so await can poll it.
 */
package com.drasabex.app.news.spgtx.ui.home;

import static com.drasabex.app.news.spgtx.ui.home.StartFlowTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.fragment.SpTypeFragment;
import com.drasabex.app.news.spgtx.ui.fragment.entry.TestContentPageFragmentActivity;
import com.drasabex.app.news.spgtx.ui.holder.SpHomeAdapter;
import com.drasabex.app.news.spgtx.util.SpSharedPreferenceUtil;
import com.google.android.material.tabs.TabLayout;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import stubserver.StubServerRule;

/** The Sp home's channel 1057 tab shows the Kuaishou entry card, which opens its placement's content page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SpHomeTest {
    @Rule public final StubServerRule stubServer = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        stubServer.start();
        // the preferences of this test's application, not those a test before left behind
        ReflectionHelpers.setStaticField(SpSharedPreferenceUtil.class, "sInstance", null);
    }

    /**
     * Skips fragments that are still in the manager but have no view. Returns null when no 1057
     * page is attached.
     */
    static SpTypeFragment videoPage(SpHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpTypeFragment && ((SpTypeFragment) f).getGtxChannel() == 1057 && f.getView() != null) return (SpTypeFragment) f;
        }
        return null;
    }

    /** The entry card at the top of the 1057 page, once shown. */
    static View card(SpHomeActivity home) {
        SpTypeFragment page = videoPage(home);
        // A missing page, or no holder at position 0, leaves top null; instanceof is false for
        // null, so card returns null.
        RecyclerView.ViewHolder top = page == null ? null
                : ((RecyclerView) page.requireView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0);
        return top instanceof SpHomeAdapter.KsTypeViewHolder ? ((SpHomeAdapter.KsTypeViewHolder) top).getBinding().fram.getChildAt(0) : null;
    }

    /** Selects the 1057 tab once the tabs show, and waits for its entry card. */
    static void openVideoTab(SpHomeActivity home) throws InterruptedException {
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        await(() -> tabs.getTabCount() > 0);
        // Assumes tab i matches entry i of the companion's head node list. If no entry has code
        // 1057, nothing is selected and card stays null.
        for (int i = 0; i < SpHomeActivity.Companion.getGtxVoHeadNodeList().size(); i++) {
            if (SpHomeActivity.Companion.getGtxVoHeadNodeList().get(i).getChannel_code() == 1057) tabs.getTabAt(i).select();
        }
        await(() -> card(home) != null);
    }

    /**
     * Null until the dialog fragment exists and has created its view, so callers poll it with
     * await.
     */
    static View shownDialog(SpHomeActivity home, String tag) {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }

    /** Both consent dialogs and the channel pages come back when the screen is recreated. */
    @Test
    public void consentDialogsAndPagesWorkAfterTheScreenIsRecreated() throws Exception {
        ActivityController<SpHomeActivity> c = Robolectric.buildActivity(SpHomeActivity.class).setup();
        await(() -> shownDialog(c.get(), "GTX_PRI_DIALOG") != null);
        // The first consent dialog must come back after recreation.
        c.recreate();
        await(() -> shownDialog(c.get(), "GTX_PRI_DIALOG") != null);
        shownDialog(c.get(), "GTX_PRI_DIALOG").findViewById(R.id.tv_not_agree).performClick();
        await(() -> shownDialog(c.get(), "PRI_NOT_DIALOG_TAG") != null);
        // After recreation only the second dialog returns; the first must not reappear, as the
        // next assertion checks.
        c.recreate();
        await(() -> shownDialog(c.get(), "PRI_NOT_DIALOG_TAG") != null);
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("GTX_PRI_DIALOG"));
        shownDialog(c.get(), "PRI_NOT_DIALOG_TAG").findViewById(R.id.tv_agree).performClick();
        await(() -> ((TabLayout) c.get().findViewById(R.id.tab_layout)).getTabCount() > 0);

        // Recreates once more after consent, so the channel pages must rebuild and still show the
        // card.
        c.recreate();
        SpHomeActivity home = c.get();
        openVideoTab(home);
        assertNotNull(card(home));
    }

    @Test
    public void videoTabsEntryCardOpensItsContentPage() throws Exception {
        SpHomeActivity home = Robolectric.buildActivity(SpHomeActivity.class).setup().get();
        await(() -> home.getSupportFragmentManager().findFragmentByTag("GTX_PRI_DIALOG") != null);
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("GTX_PRI_DIALOG")).requireView()
                .findViewById(R.id.tv_agree).performClick();
        openVideoTab(home);
        card(home).performClick();

        // Read from the application's shadow, where the card's started intent is recorded.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        long posId = next.getLongExtra("KEY_POS_ID", 0L);
        // getLongExtra returns 0 when KEY_POS_ID is absent, so a missing extra fails this
        // comparison.
        assertEquals(videoPage(home).getKsChannelId(), posId);
        TestContentPageFragmentActivity page = Robolectric.buildActivity(TestContentPageFragmentActivity.class, next).setup().get();
        ListView items = (ListView) ((ViewGroup) page.findViewById(R.id.fl_container)).getChildAt(0);
        // The first row's text is built from the position ID and index 0; posId 42, for example,
        // gives "Ks content 42#0".
        assertEquals("Ks content " + posId + "#0", items.getItemAtPosition(0));
    }
}
