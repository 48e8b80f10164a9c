/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "index" intent
 * extra. It swaps to a tappable empty view when the network is down or the main page fails to
 * load. The isError flag is shared: loadUrl clears it, the client's error callbacks set it, and
 * onPageFinished reads it to pick which view is visible. Network changes retry the load while the
 * empty view shows. The nested WebViewClient keeps web-style links inside the WebView and hands
 * other schemes to external apps through intents.
 */
package com.drasabex.app.news.spgtx.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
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

import com.drasabex.app.news.lib_analysis.network.NetworkChangeListener;
import com.drasabex.app.news.lib_analysis.network.NetworkChangeManager;
import com.drasabex.app.news.lib_base.utils.BuildHolder;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.TitleBar;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.List;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.http.NetworkUtil;

public class CommondActivity extends AppCompatActivity implements NetworkChangeListener {
    /**
     * Also used by the log calls inside the nested WebViewClient.
     */
    private static String TAG = "CommondActivity";

    TitleBar titleBar;
    WebView mWebView;
    View emptyView;

    private MyWebViewClient mMyWebViewClient;
    private MyWebChromeClient mMyWebChromeClient;

    /**
     * Set to true by either onReceivedError overload and reset by loadUrl; onPageFinished relies
     * on it to choose between the empty view and the page.
     */
    boolean isError = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commond);
        // This registration is paired with removeNetworkChangeListener in onDestroy. Without that
        // pairing, the manager would keep calling back into a destroyed activity.
        NetworkChangeManager.getInstance().registerNetworkReceiver(this);

        titleBar = findViewById(R.id.titleBar);
        // The callback's interface returns a value, so the lambda returns null after delegating to
        // normal back handling.
        titleBar.setOnBackInvoke(() -> {
            onBackPressed();
            return null;
        });
        emptyView = findViewById(R.id.info_stream_empty_view);

        // This only sets the initial visibility; the page load below still runs either way and can
        // show the empty view again through the error callbacks.
        if (NetworkUtil.isNetworkAvailable(this)) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        mWebView = findViewById(R.id.setText);
        // Passing true also drops cached disk files, so each opening fetches the page afresh
        // instead of showing an older copy.
        mWebView.clearCache(true);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true); // 支持缩放，默认为true
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件
        webSettings.setDisplayZoomControls(true); // 显示原生的缩放控件
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // File access is allowed, but the next two settings keep scripts in file URLs from reading
        // other files or other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }

        // The clients are kept in fields so they can be reached later. Each holds only a weak
        // reference back to this activity.
        mWebView.setWebChromeClient(mMyWebChromeClient = new MyWebChromeClient(this));
        mWebView.setWebViewClient(mMyWebViewClient = new MyWebViewClient(this));
        // Tapping the empty view retries only when the network is up. Loading about:blank first
        // replaces whatever page is showing before the real page loads.
        emptyView.setOnClickListener((View view) -> {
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

    /**
     * isError is reset before the new load so that a stale failure does not hide a successful
     * page. The work is posted to the view's queue and runs on the UI thread. An index of 0, or a
     * missing extra, picks the privacy policy; any other value, such as 1, picks the user
     * agreement. For any flavor other than "spgtx", nothing is loaded and the title is left unset.
     */
    private void loadUrl() {
        isError = false;
        mWebView.post(() -> {
            int index = getIntent().getIntExtra("index", 0);
            if (BuildHolder.INSTANCE.getFLAVOR().equals("spgtx")) {
                if (index == 0) {
                    titleBar.setTitle("隐私政策");
                    mWebView.loadUrl("http://www.policy-host.example/privacy_policy_spgtx.html");
                } else {
                    titleBar.setTitle("用户协议");
                    mWebView.loadUrl("http://www.policy-host.example/user_agreement_spgtx.html");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home or up button closes the activity instead of going through the back
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name comes from the same index test used in onResume, so every page-begin event
        // has a matching page-end event.
        if (getIntent().getIntExtra("index", 0) == 0) {
            TalkingDataSDK.onPageEnd(this, "隐私政策");
        } else {
            TalkingDataSDK.onPageEnd(this, "用户协议");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (getIntent().getIntExtra("index", 0) == 0) {
            TalkingDataSDK.onPageBegin(this, "隐私政策");
        } else {
            TalkingDataSDK.onPageBegin(this, "用户协议");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkChangeManager.getInstance().removeNetworkChangeListener(this);
    }

    @Override
    public void onNetworkStateChange(Context context, boolean isAvailable) {
        if (emptyView.getVisibility() == View.VISIBLE) {
            loadUrl();
        }
    }


    /**
     * Every helper re-reads the weak reference and treats a cleared one as "nothing to launch".
     */
    private class MyWebViewClient extends WebViewClient {
        private static final String SCHEME_SMS = "sms:";
        private final Pattern ACCEPTED_URI_SCHEMA =
            Pattern.compile("(?i)" + "((?:http|https|file):\\/\\/|(?:data|about|javascript):|"
                + "(?:.*:.*@))" + "(.*)");
        private WeakReference<CommondActivity> mWeakReference = null;

        public MyWebViewClient(CommondActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        public void release() {
            mWeakReference.clear();
        }

        /**
         * The base implementation forwards to the String overload below, so both entry points
         * route links the same way.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            boolean isAcceptedUrl = ACCEPTED_URI_SCHEMA.matcher(url).matches();
            if (isAcceptedUrl) {
                return false;
            }

            if (handleCommonLink(url)) {
                return true;
            }

            final int queryActivitiesNumber = queryActivitiesNumber(url);
            Log.d(TAG, String.format("shouldOverrideUrlLoading queryActivitiesNumber[%d]  %s", queryActivitiesNumber, url));

            // lookup's result is ignored; the WebView is told the URL was handled either way.
            if (queryActivitiesNumber > 0) {
                lookup(url);
            }

            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.d(TAG, String.format("onReceivedSslError failingUrl[%s]", error.getUrl()));
            // Any certificate error stops the load rather than proceeding with the page.
            handler.cancel(); // 拒绝无效的证书
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The empty view is made INVISIBLE rather than GONE here, so it keeps its place in the
            // layout while the page shows.
            if (isError) {
                emptyView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.INVISIBLE);
            } else {
                emptyView.setVisibility(View.INVISIBLE);
                mWebView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * This older overload fires for every error it is given and always switches to the empty
         * view.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            isError = true;
            emptyView.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures count. A failed sub-resource, such as an image, leaves the
            // page visible.
            if (request.isForMainFrame()) {
                isError = true;
                emptyView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Opens tel:, sms:, mailto: and geo: links with an external app.
         *
         * @param url the link to check.
         * @return true if the link has one of these schemes and the activity is still alive.
         */
        private boolean handleCommonLink(String url) {
            if (url.startsWith(WebView.SCHEME_TEL)
                || url.startsWith(SCHEME_SMS)
                || url.startsWith(WebView.SCHEME_MAILTO)
                || url.startsWith(WebView.SCHEME_GEO)) {
                try {
                    Activity activity = mWeakReference.get();

                    if (activity == null) {
                        return false;
                    }

                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Log.e(TAG, "handleCommonLink", ex);
                }
                return true;
            }

            return false;
        }

        /**
         * Counts the activities that can take the intent parsed from the URL. It returns 0 when
         * the activity is gone or the URL is not a valid URI, and the caller then skips lookup.
         */
        private int queryActivitiesNumber(String url) {
            try {
                Activity activity = mWeakReference.get();

                if (activity == null) {
                    return 0;
                }

                final Intent intent = parseBrowsableIntent(url);
                final List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                return list.size();
            } catch (URISyntaxException e) {
                Log.e(TAG, "queryActivitiesNumber", e);
            }
            return 0;
        }

        /**
         * Launches the default activity for the parsed intent when one resolves. It returns true
         * when the activity is already gone and false when nothing resolves. Any Throwable,
         * including a failed start, is logged and gives false.
         */
        private boolean lookup(String url) {
            try {
                Activity activity = mWeakReference.get();
                if (activity != null) {
                    PackageManager pm = activity.getPackageManager();
                    Intent lookupIntent = parseBrowsableIntent(url);
                    ResolveInfo info = pm.resolveActivity(lookupIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (info != null) {
                        activity.startActivity(lookupIntent);
                        return true;
                    }
                } else {
                    return true;
                }
            } catch (Throwable e) {
                Log.e(TAG, "lookup", e);
            }

            return false;
        }

        /**
         * Accepts both "intent:" URIs and plain ones. Adding BROWSABLE and clearing the component
         * and selector means a URL cannot name a specific app component. Only activities that
         * accept browsable links can match.
         */
        private Intent parseBrowsableIntent(String url) throws URISyntaxException {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            return intent;
        }
    }

    /**
     * Progress and page titles are ignored; the bar's title is set by loadUrl instead.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private WeakReference<CommondActivity> mWeakReference = null;

        public MyWebChromeClient(CommondActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        public void release() {
            mWeakReference.clear();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    }

    /**
     * Adds nothing to WebView and offers only the context-and-attributes constructor.
     */
    public class SimpleWebView extends WebView {
        public SimpleWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
