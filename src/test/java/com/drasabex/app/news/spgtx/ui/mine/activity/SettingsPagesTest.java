/*
 * Covers the feedback screen sending to the stub server, clearing data from privacy settings, the
 * browser's offline view, and the settings screen in the ui.activity package with its privacy row
 * and font dialog. It reuses SettingsTest's await and next. setUp starts the server and resets
 * PrefsCache so preferences bind to each test's own application. Server-side checks read
 * StubServer.records("feedback").
 */
package com.drasabex.app.news.spgtx.ui.mine.activity;

import static com.drasabex.app.news.spgtx.ui.mine.SettingsTest.await;
import static com.drasabex.app.news.spgtx.ui.mine.SettingsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.fragment.app.DialogFragment;
import app.binding.CardFormBinding;
import app.binding.WebPageBinding;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.activity.CommonWebActivity;
import com.drasabex.app.news.spgtx.ui.home.HomePageActivity;
import com.drasabex.app.news.spgtx.ui.mine.SettingsActivity;
import com.drasabex.app.news.spgtx.ui.webviewtoapp.BrowserActivityMr;
import com.drasabex.app.news.spgtx.util.PrefsCache;
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;
import stubserver.StubServerRule;

/** Feedback to the stand-in server, "clear data" in privacy settings, the browser's offline view;
 *  the data-binding version's privacy row and its font-size dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    @Rule public final StubServerRule stubServer = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        stubServer.start();
        PrefsCache.setInstance(null);
        PrefsCache.preferences = null; // bound to the previous test's application
    }

    @Test
    public void feedbackWithTextReachesTheServerWithCategoryAndContact() throws Exception {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        CardFormBinding b = a.getViewBinding();
        // The chosen category's label is put in brackets before the text that is sent.
        b.text2.performClick(); // 内容建议
        // Surrounding spaces are trimmed before sending, as the desc check below shows.
        b.editPwd.setText("  列表刷新太慢  ");
        b.editName.setText("13800000000");
        // text7 submits the form.
        b.text7.performClick();
        // The screen finishes only after a successful submit, so this waits for the request to
        // complete.
        await(() -> a.isFinishing());

        List<Map<String, Object>> sent = StubServer.records("feedback");
        assertEquals(1, sent.size());
        @SuppressWarnings("unchecked") Map<String, Object> p = (Map<String, Object>) sent.get(0).get("params");
        // Category in brackets, one space, then the trimmed text: "  列表刷新太慢  " becomes "[内容建议]
        // 列表刷新太慢".
        assertEquals("[内容建议] 列表刷新太慢", p.get("desc"));
        assertEquals("13800000000", p.get("phone"));
        assertEquals("com.drasabex.app.news.spgtx", p.get("pkg"));
        assertEquals("感谢您的反馈，我们会尽快处理！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithoutTextIsRefusedAndNothingIsSent() throws Exception {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Text made only of spaces counts as empty once trimmed.
        a.getViewBinding().editPwd.setText("   ");
        a.getViewBinding().editName.setText("13800000000");
        a.getViewBinding().text7.performClick();
        // A full wait gives any stray request time to arrive before checking that none did.
        await(() -> false);
        assertEquals("请先输入您的问题或建议描述", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.records("feedback").isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void clearDataWithdrawsConsentAndRestartsIntoTheConsentDialog() throws Exception {
        // Consent is stored first so that clearing data has something to withdraw.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit()
                .putBoolean("视频观天下IS_FIRST_USER", true).commit();
        // Splash ads are turned on so the test can see clearing turn them off.
        AdCacheManager.INSTANCE.setSplashEnabled(true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.layout_row_three).performClick();
        PrivacySettingsActivity a = next(settings, PrivacySettingsActivity.class);
        // textHeader is the control that clears data.
        a.getViewBinding().textHeader.performClick();

        // Read with default true, so a merely removed key would fail here; clearing must store
        // false.
        assertFalse(PrefsCache.getInstance().getBooleanOrDefault("视频观天下IS_FIRST_USER", true));
        assertFalse(AdCacheManager.INSTANCE.isSplashEnabled());
        assertTrue(a.isFinishing());
        // The restart is started from the application context, so it is read from the
        // application's shadow rather than the activity's.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), restart.getComponent().getClassName());
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, restart).setup().get();
        await(() -> home.getSupportFragmentManager().findFragmentByTag("PRI_DIALOG_TAG") != null);
        // The restarted home shows the consent dialog again, with a live Dialog behind its
        // fragment.
        assertNotNull(((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("PRI_DIALOG_TAG")).getDialog());
    }

    @Test
    public void theBrowserShowsItsOfflineViewWhileTheNetworkIsDown() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the browser treat the device as offline when it opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        String url = "https://docs.example/privacy_agreement/privacy.html";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BrowserActivityMr.class)
                .putExtra("extra_url", url).putExtra("extra_title", "隐私政策");
        BrowserActivityMr a = Robolectric.buildActivity(BrowserActivityMr.class, open).setup().get();
        WebPageBinding b = a.getViewBinding();
        // A full wait lets the browser settle into its offline view before the checks.
        await(() -> false);
        assertEquals("隐私政策", b.centerText.getText().toString());
        assertEquals(View.VISIBLE, b.statusBinding.getRoot().getVisibility());
        assertEquals(View.GONE, b.webView.getVisibility());

        // Calls onAvailable on every registered network callback with a Network of id 1, as the
        // system would when the network returns.
        for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) c.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(1));
        await(() -> b.webView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.statusBinding.getRoot().getVisibility());
        // After reconnecting, the browser loads the url it was opened with.
        assertEquals(url, shadowOf(b.webView).getLastLoadedUrl());
    }

    @Test
    public void theDataBindingSettingsPrivacyRowOpensThePrivacyPage() throws Exception {
        // The settings activity in the ui.activity package is named in full, as another class
        // named SettingsActivity is imported.
        com.drasabex.app.news.spgtx.ui.activity.SettingsActivity settings = Robolectric.buildActivity(
                com.drasabex.app.news.spgtx.ui.activity.SettingsActivity.class).setup().get();
        settings.findViewById(R.id.privacy_policy_view).performClick();
        CommonWebActivity web = next(settings, CommonWebActivity.class);
        // The WebView is the first child of its container, so it is reached by position.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.fl_web_view_container)).getChildAt(0);
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The privacy page address is compared as a fixed url, not one built from the stub
        // server's address.
        assertEquals("http://www.news-app.example/privacy_policy_spgtx.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void pickingASizeInTheDataBindingFontDialogRelabelsItsRow() throws Exception {
        com.drasabex.app.news.spgtx.ui.activity.SettingsActivity settings = Robolectric.buildActivity(
                com.drasabex.app.news.spgtx.ui.activity.SettingsActivity.class).setup().get();
        settings.findViewById(R.id.fontsize).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Picking rb_oversize relabels the settings row as soon as it is clicked.
        dialog.findViewById(R.id.rb_oversize).performClick();
        assertEquals("超大", ((android.widget.TextView) settings.findViewById(R.id.fontText)).getText().toString());
    }
}
