/*
 * Shows the web page named by the "url" intent extra in a WebView, with a progress bar, a
 * font-size dialog and a placeholder view for offline or failed loads. onCreate configures the
 * WebView, installs the two inner clients and calls loadUrl, which turns the stored "fontsize"
 * choice into either a query parameter or a text zoom. The WebViewClient sets the shared isError
 * flag on load failures, and onPageFinished uses it to choose between the WebView and the empty
 * view. Tapping the empty view, or any network change while it shows, reloads the page. Links with
 * non-web schemes are passed to other apps as intents.
 */
package com.drasabex.app.news.spgtx.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.drasabex.app.news.lib_analysis.network.NetworkChangeListener;
import com.drasabex.app.news.lib_analysis.network.NetworkChangeManager;
import com.drasabex.app.news.lib_base.utils.AppChannel;
import com.drasabex.app.news.lib_base.utils.BuildHolder;
import com.drasabex.app.news.lib_base.utils.SharedPreUtils;
import com.drasabex.app.news.spgtx.weight.WebProgress;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.TitleBarWhiteDetail;
import com.drasabex.app.news.spgtx.util.DetailActivityHelper;
import com.drasabex.app.news.spgtx.util.font.FontScaleSetting;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.List;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * Receives font-dialog callbacks and network-change callbacks; the network listener is added in
 * onCreate and removed in onDestroy.
 */
public class DetailsActivity extends AppCompatActivity implements FontScaleSetting.OnFontScaleChangedListener, NetworkChangeListener {
    private static final String TAG = "DetailsActivity";

    /**
     * Passing this as the listener routes the dialog's live changes to onFontScaleChanged and its
     * close to onDismiss.
     */
    public void onClickFontScale() {
        FontScaleSetting.showDialogV2(this, "browser", this);
    }

    private WebProgress mProgressBar;
    private MyWebViewClient mMyWebViewClient;
    private MyWebChromeClient mMyWebChromeClient;
    DetailActivityHelper mdetailActivityHelper = new DetailActivityHelper();
    WebView mWebView;
    View emptyView;
    WebSettings setting;
    /**
     * Reset at the start of each loadUrl, set by onReceivedError, and read in onPageFinished to
     * pick which view is shown.
     */
    boolean isError = false;
    private float initFontSize = 0;
    /**
     * Highest progress seen for the current page; onPageStarted sets it back to 0 so each new page
     * starts the bar from the beginning.
     */
    private int lastProgress = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mdetailActivityHelper.onDestroy();
        // Without removal the manager would keep calling onNetworkStateChange, and so loadUrl, on
        // a destroyed activity.
        NetworkChangeManager.getInstance().removeNetworkChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mdetailActivityHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mdetailActivityHelper.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and returns true, so super is not consulted.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else if (item.getItemId() == R.id.action_menu) {
            // No return here: the font item falls through to super's result.
            onClickFontScale();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        View placeholder = findViewById(R.id.view_placeholder);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(placeholder)
                .navigationBarColor(R.color.white)
                .init();
        NetworkChangeManager.getInstance().addNetworkChangeListener(this);
        TitleBarWhiteDetail detail = (TitleBarWhiteDetail) findViewById(R.id.titleBar);
        // The title bar callbacks return a value, so each lambda returns null after acting.
        detail.setOnBackInvoke(()-> {
            onBackPressed();
            return null;
        });
        detail.setOnSettingInvoke(() -> {
            onClickFontScale();
            return null;
        });
        emptyView = findViewById(R.id.info_stream_empty_view);
        // Initial visibility depends on connectivity alone; onPageFinished later resets it from
        // isError.
        if (NetworkUtil.isNetworkAvailable(this)) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        mProgressBar = findViewById(R.id.progress);
        mdetailActivityHelper.onCreate(null, AppChannel.getChannel());
        mWebView = findViewById(R.id.ad_web_view);
        // Private app directory, used below as the geolocation database path.
        String databasePath = getApplication().getDir("database", MODE_PRIVATE).getPath(); // 设置定位的数据库路径

        // 设置 WebView
        setting = mWebView.getSettings();
        setting.setJavaScriptEnabled(true); // 支持JS
        setting.setDatabaseEnabled(true); // 开启 database 存储 API 权限
        setting.setUseWideViewPort(true); // 将图片调整到适合 WebView 的大小
        setting.setLoadWithOverviewMode(true); // 自适应屏幕
        setting.setSupportZoom(true); //支持缩放
        setting.setBuiltInZoomControls(true); // 设置内置的缩放控件。
        setting.setDisplayZoomControls(false); //隐藏原生的缩放控件
        setting.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        setting.setGeolocationEnabled(true); // 启用地理定位
        setting.setGeolocationDatabasePath(databasePath); // 设置定位的数据库路径
        setting.setPluginState(WebSettings.PluginState.ON); // 启用或禁用插件
        setting.setCacheMode(WebSettings.LOAD_DEFAULT); // 支持缓存
        setting.setMediaPlaybackRequiresUserGesture(false);
        setting.setAllowFileAccess(true);
        // File URLs may not read other files or make cross-origin requests, although plain file
        // access stays on.
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setDefaultTextEncodingName("utf-8"); // 设置编码。
        setting.setSupportZoom(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
            // blocking all of them.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setting.setSafeBrowsingEnabled(false);
        }

        KLog.d(TAG, "onCreate: " + getIntent().getStringExtra("url"));
        mMyWebChromeClient = new DetailsActivity.MyWebChromeClient(this);
        mWebView.setWebChromeClient(mMyWebChromeClient);

        mMyWebViewClient = new DetailsActivity.MyWebViewClient(this);
        mWebView.setWebViewClient(mMyWebViewClient);

        // Retry path: about:blank replaces the failed page before loadUrl runs again; with no
        // network the placeholder just stays.
        emptyView.setOnClickListener(v-> {
            if (NetworkUtil.isNetworkAvailable(this)) {
                emptyView.setVisibility(View.GONE);
                mWebView.loadUrl("about:blank");
                loadUrl();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        });

        loadUrl();
    }

    private void loadUrl() {
        // Cleared synchronously, before the posted load, so an error from the previous attempt
        // cannot hide the new page.
        isError = false;
        // Posting to the WebView queues the load on the UI thread after pending view work, such as
        // the first layout.
        mWebView.post(() -> {
            String fontsize = SharedPreUtils.getInstance().getString("fontsize");
            String url = getIntent().getStringExtra("url");
            // No saved choice means "lrg", the same default as fontScale.
            if (TextUtils.isEmpty(fontsize))
                fontsize = "lrg";
            // For these API URLs that carry this app's application id and lack the parameter, the
            // size goes into the query and zoom stays 100. For example, "lrg" appends
            // "&prefersfontsize=lrg". Any other URL is zoomed instead.
            if (url.startsWith("https://cpu.baidu.com/api/") && url.contains(BuildHolder.INSTANCE.getAPPLICATION_ID()) && !url.contains("prefersfontsize")) {
                url += "&prefersfontsize=" + fontsize;
                setting.setTextZoom(100);
            } else {
                // Example: "xlg" gives 1.4 * 100, so a text zoom of 140 percent.
                setting.setTextZoom((int) (fontScale(fontsize) * 100));
            }
            mWebView.loadUrl(url);
            mProgressBar.show();
        });
    }

    /**
     * Unknown keys fall back to 1.2, the same as "lrg".
     */
    float fontScale(String fontsize) {
        if (fontsize.equals("reg")) {
            return 1.0f;
        } else if (fontsize.equals("lrg")) {
            return 1.2f;
        } else if (fontsize.equals("xlg")) {
            return 1.4f;
        } else if (fontsize.equals("xxl")) {
            return 1.6f;
        }
        return 1.2f;
    }

    /**
     * Progress updates go straight to the enclosing activity's fields, mProgressBar and
     * lastProgress.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private WeakReference<DetailsActivity> mWeakReference = null;

        public MyWebChromeClient(DetailsActivity activity) {
            mWeakReference = new WeakReference<DetailsActivity>(activity);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Lower values within one load are ignored, so the bar only moves forward; equal
            // values are still passed on.
            if (newProgress >= lastProgress) {
                lastProgress = newProgress;
                mProgressBar.setWebProgress(newProgress);
            }
            KLog.i("当前进度 = " + newProgress);
        }

        public void release() {
            mWeakReference.clear();
        }
    }

    /**
     * WebView subclass that adds only the two-argument constructor used for layout inflation.
     */
    public class SimpleWebView extends WebView {

        public SimpleWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    @Override
    public void onFontScaleChanged(float scale) {
        try {
            // The preview zoom is relative to the saved choice. For example, if the saved scale is
            // 1.0 and the chosen one 1.3, delta is 0.3 / 1.5 = 0.2 and the zoom is 120. Any
            // exception is printed and leaves the zoom unchanged.
            String savedFontSize = SharedPreUtils.getInstance().getString("fontsize");
            float savedScale = FontScaleSetting.getFontScaleFloat(savedFontSize);
            float delta = (scale - savedScale) / 1.5f;
            float textZoom = 100 * (delta + 1);
            setting.setTextZoom((int) textZoom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss() {
        // The preview ends at 100 percent when the dialog closes; only the next loadUrl recomputes
        // the zoom from the stored size.
        setting.setTextZoom(100);
    }

    private class MyWebViewClient extends WebViewClient {
        private WeakReference<DetailsActivity> mWeakReference = null;

        public MyWebViewClient(DetailsActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        public void release() {
            mWeakReference.clear();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // A non-empty URL with a null hit-test result is swallowed: returning true stops the
            // WebView from loading it.
            WebView.HitTestResult result = webView.getHitTestResult();
            if (!TextUtils.isEmpty(webResourceRequest.getUrl().toString()) && result == null) {
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        private final Pattern ACCEPTED_URI_SCHEMA = Pattern.compile("(?i)" + "((?:" + "http|https|file" + "):\\/\\/" + "|(?:" + "data|about|javascript" + "):" + "|(?:" + ".*:.*@" + "))" + "(.*)");

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            WebView.HitTestResult result = view.getHitTestResult();
            if (!TextUtils.isEmpty(url) && result == null) {
                return true;
            }

            // false lets the WebView load matching URLs itself.
            if (ACCEPTED_URI_SCHEMA.matcher(url).matches()) {
                return false;
            }

            // tel, sms, mailto and geo links are tried before the general intent lookup.
            boolean result1 = handleCommonLink(url);
            if (result1) {
                return true;
            }
            final int actNum = queryActivitiesNumber(url);
            KLog.d(TAG, String.format("shouldOverrideUrlLoading queryActivitiesNumber[%d]  %s", actNum, url));
            if (actNum > 0) {
                lookup(url);
            }
            // Returns true even when no activity was found, so the WebView never tries to load a
            // scheme it does not accept.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.d(TAG, String.format("onReceivedSslError failingUrl[%s]", error.getUrl()));
            // Cancelling means any page with a certificate error is not shown.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            lastProgress = 0;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The progress bar is hidden here only when offline at finish time.
            if (!NetworkUtil.isNetworkAvailable(DetailsActivity.this)) {
                mProgressBar.hide();
            }
            // INVISIBLE rather than GONE keeps each view's layout space while the other is shown.
            if (isError) {
                emptyView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.INVISIBLE);
            } else {
                emptyView.setVisibility(View.INVISIBLE);
                mWebView.setVisibility(View.VISIBLE);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            isError = true;
            emptyView.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures count; a failed image or script leaves the page visible.
            if (request.isForMainFrame()) {
                isError = true;
                emptyView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.INVISIBLE);
            }
        }

        private static final String SCHEME_SMS = "sms:";

        /**
         * Returns true for these schemes even when no app handles them, since the exception is
         * only logged. Returns false only if the activity has been collected, letting the caller
         * continue to queryActivitiesNumber.
         */
        private boolean handleCommonLink(String url) {
            // Only map links beginning exactly with "geo:0,0?q=" are caught here.
            if (url.startsWith("tel:") || url.startsWith(SCHEME_SMS) || url.startsWith("mailto:") || url.startsWith("geo:0,0?q=")) {
                try {
                    Activity menuActivity = mWeakReference.get();
                    if (menuActivity == null) {
                        return false;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    menuActivity.startActivity(intent);
                    return true;
                } catch (android.content.ActivityNotFoundException anfe) {
                    Log.e(TAG, "handleCommonLink", anfe);
                }

                return true;
            }

            return false;
        }

        private int queryActivitiesNumber(String url) {
            try {
                Activity menuActivity = mWeakReference.get();
                if (menuActivity == null) {
                    return 0;
                }

                Intent intent = parseBrowsableIntent(url);
                // MATCH_DEFAULT_ONLY counts only activities in the DEFAULT category, the ones
                // startActivity can reach with an implicit intent; a parse failure counts as 0.
                List<ResolveInfo> resolves = menuActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                return resolves.size();
            } catch (URISyntaxException use) {
                Log.e(TAG, "queryActivitiesNumber", use);
            }

            return 0;
        }

        private Intent parseBrowsableIntent(String url) throws URISyntaxException {
            // URI_INTENT_SCHEME parses "intent:" URIs into a full Intent. Adding BROWSABLE and
            // clearing the component and selector means only browsable activities matched by the
            // intent's action, data and package can receive it.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            return intent;
        }

        /**
         * Resolves once more before starting; any Throwable is logged. The caller ignores the
         * boolean result.
         */
        private boolean lookup(String url) {
            try {
                Activity menuActivity = mWeakReference.get();
                if (menuActivity == null) {
                    return true;
                }
                PackageManager pm = menuActivity.getPackageManager();
                Intent intent = parseBrowsableIntent(url);
                ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo != null) {
                    menuActivity.startActivity(intent);
                    return true;
                }
            } catch (Throwable throwable) {
                Log.e(TAG, "lookup", throwable);
            }

            return false;
        }
    }

    @Override
    public void onNetworkStateChange(Context context, boolean isAvailable) {
        // Fires on both gain and loss of network, but reloads only while the placeholder is
        // showing, after an offline start or a failed load.
        if (emptyView.getVisibility() == View.VISIBLE) {
            loadUrl();
        }
    }


    /**
     * 图标不随系统字体改变
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Each call overwrites the resources' configuration with default values, including font
        // scale 1.0, so sp-sized UI ignores the system font setting.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onBackPressed() {
        // Also reached from the title bar's back callback set in onCreate.
        super.onBackPressed();
    }
}
