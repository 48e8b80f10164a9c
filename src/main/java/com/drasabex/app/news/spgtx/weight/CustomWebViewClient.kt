/*
 * Decides where WebView navigations go and reports each finished page to an optional
 * PageLoadCallback. URLs that match ACCEPTED_URI_SCHEMA load in the WebView. Other tel, sms,
 * mailto and geo links go to an external ACTION_VIEW activity. Any remaining URL is parsed as an
 * intent URI and started only if an activity resolves it. Host-lookup errors set isLoadError,
 * which onPageFinished reads and clears to call either onPageError or onPageSuccess.
 */
package com.drasabex.app.news.spgtx.weight

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import java.net.URISyntaxException
import java.util.regex.Pattern

class CustomWebViewClient(
    private val context: Context,
    private val callback: PageLoadCallback? = null
) : WebViewClient() {
    private val TAG = "CustomWebViewClient"
    private val ACCEPTED_URI_SCHEMA: Pattern = Pattern.compile(
        "(?i)((?:http|https|file):\\/\\/|(?:data|about|javascript):|(?:.*:.*@))(.*)"
    )
    var isLoadError =false
    private val SCHEME_SMS = "sms:"


    /**
     * True means the URL is consumed: either it is null, or it has a listed prefix and is sent to
     * ACTION_VIEW; a missing handler is ignored, and the link still counts as handled.
     */
    private fun handleCommonLink(url: String?): Boolean {
        if (url == null) {
            return true
        }
        if (url.startsWith("tel:") || url.startsWith(SCHEME_SMS) || url.startsWith("mailto:") || url.startsWith("geo:0,0?q=")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                return true
            }
            return true
        }
        return false
    }


    /**
     * Any failure, from parsing through starting, is swallowed and returns false.
     */
    private fun lookup(url: String): Boolean {
        var found = false
        try {
            val pm = context.packageManager
            val intent = parseBrowsableIntent(url)
            val resolveActivity = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (resolveActivity != null) {
                context.startActivity(intent)
                found = true
            }
        } catch (_: Throwable) {
        }
        return found
    }

    /**
     * Clearing component and selector and removing the URI-grant flags leaves only implicit
     * BROWSABLE matching, so a link cannot name a component or pass URI permissions.
     */
    private fun parseBrowsableIntent(url: String?): Intent {
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
        return intent
    }

    /**
     * An unparsable URI counts as 0 activities.
     */
    private fun queryActivitiesNumber(url: String?): Int {
        try {
            val intent = parseBrowsableIntent(url)
            val pm = context.packageManager
            val flags = PackageManager.MATCH_DEFAULT_ONLY
            val list = pm.queryIntentActivities(intent, flags)
            return list.size
        } catch (e: URISyntaxException) {
            return 0
        }
    }

    /**
     * Clearing the flag keeps an earlier error from failing the next page.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if(isLoadError){
            isLoadError = false
            callback?.onPageError()
        }else{
            callback?.onPageSuccess()
        }
    }

    /**
     * On API 23+ this also fires for failed subresources; only a failed host lookup of the main
     * frame marks the page as failed.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (error?.errorCode == ERROR_HOST_LOOKUP && request?.isForMainFrame == true) {
            isLoadError=true
        }
    }

    /**
     * Unlike the newer overload, this one makes no main-frame check.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        if (errorCode == ERROR_HOST_LOOKUP) {
            isLoadError=true
        }
    }

    /**
     * Every URL that does not match the pattern returns true, so the WebView never loads it,
     * whether or not an app took it.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        val hit = view.hitTestResult
        TextUtils.isEmpty(url)
        if (ACCEPTED_URI_SCHEMA.matcher(url).matches()) {
            return false
        }
        if (url == null) {
            return true
        }
        if (handleCommonLink(url)) {
            return true
        }
        val number = queryActivitiesNumber(url)
        if (number > 0) {
            lookup(url)
            return true
        }
        return true
    }


    /**
     * The default implementation forwards to the String overload, so both paths share that
     * routing.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val hit = view.hitTestResult
        TextUtils.isEmpty(request.url.toString())
        return super.shouldOverrideUrlLoading(view, request)
    }


    /**
     * Cancelling blocks any page whose certificate check reports an error.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
        handler.cancel()
    }
}
