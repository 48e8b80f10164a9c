/*
 * Routes WebView navigation by URL scheme and reports load results to an optional callback.
 * Web-style URLs stay in the WebView, phone, SMS, mail and map links open via ACTION_VIEW, and
 * other URLs are parsed as intents and launched only if an activity resolves. onPageStarted clears
 * isLoadError, onReceivedError may set it, and onPageFinished reads it to choose error or success.
 */
package com.drasabex.app.news.spgtx.ui.widget.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException
import java.util.regex.Pattern
import me.goldze.mvvmhabit.utils.KLog

class CustomWebViewClient(private val context: Context, private val callback: IWebViewCallback? = null) : WebViewClient() {
	private val TAG = "CustomWebViewClient"
	private val ACCEPTED_URI_SCHEMA = Pattern
		.compile("(?i)((?:http|https|file):\\/\\/|(?:data|about|javascript):|(?:.*:.*@))(.*)")
	private val SCHEME_SMS = "sms:"
	var isLoadError = false

	override fun onReceivedError(
		view: WebView?,
		request: WebResourceRequest?,
		error: WebResourceError?) {
		super.onReceivedError(view, request, error)
		// Only host-lookup failures of the main document count, so a failed subresource still
		// leaves the page reported as a success.
		if (error?.errorCode == ERROR_HOST_LOOKUP && request?.isForMainFrame == true) {
			isLoadError = true
		}
	}

	override fun onReceivedError(
		view: WebView?,
		errorCode: Int,
		description: String?,
		failingUrl: String?) {
		super.onReceivedError(view, errorCode, description, failingUrl)
		// This older overload has no request, so a host-lookup failure counts no matter which
		// resource it came from.
		if (errorCode == ERROR_HOST_LOOKUP) {
			isLoadError = true
		}
	}

	override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
		super.onPageStarted(view, url, favicon)
		isLoadError = false
		callback?.onPageStarted()
	}

	override fun onPageFinished(view: WebView?, url: String?) {
		super.onPageFinished(view, url)
		if (isLoadError) {
			callback?.onPageError()
		}else {
			callback?.onPageSuccess()
		}

	}

	override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
		view.hitTestResult
		TextUtils.isEmpty(request.url.toString())
		// The default implementation passes the URL string to the overload below, so all scheme
		// routing happens there.
		return super.shouldOverrideUrlLoading(view, request)
	}

	override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
		view.hitTestResult
		TextUtils.isEmpty(url)
		//return false，让WebView自己打开
		val matcher = ACCEPTED_URI_SCHEMA.matcher(url)
		if (matcher.matches()) {
			return false
		}
		if (url == null) {
			return true
		}
		if (handleCommonLink(url)) {
			return true
		}
		val count = queryActivitiesNumber(url)
		KLog.d(TAG, String.format("shouldOverrideUrlLoading queryActivitiesNumber[%d]  %s", count, url))

		if (count > 0) {
			lookup(url)
		}

		return true
	}

	override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
		// Every certificate error cancels the load; isLoadError is not changed here.
		handler.cancel()
	}

	private fun handleCommonLink(url: String?): Boolean {
		if (url == null) {
			return true
		}
		// Each recognised scheme returns true even when no app handles it, because the
		// ActivityNotFoundException is swallowed and the page stays where it was.
		return if (url.startsWith(WebView.SCHEME_TEL)) {
			try {
				val intent = Intent(Intent.ACTION_VIEW)
				intent.data = Uri.parse(url)
				context.startActivity(intent)
			} catch (e: ActivityNotFoundException) { }
			true
		} else if (url.startsWith(SCHEME_SMS)) {
			try {
				val intent = Intent(Intent.ACTION_VIEW)
				intent.data = Uri.parse(url)
				context.startActivity(intent)
			} catch (e: ActivityNotFoundException) { }
			true
		} else if (url.startsWith(WebView.SCHEME_MAILTO)) {
			try {
				val intent = Intent(Intent.ACTION_VIEW)
				intent.data = Uri.parse(url)
				context.startActivity(intent)
			} catch (e: ActivityNotFoundException) { }
			true
		} else if (url.startsWith(WebView.SCHEME_GEO)) {
			try {
				val intent = Intent(Intent.ACTION_VIEW)
				intent.data = Uri.parse(url)
				context.startActivity(intent)
			} catch (e: ActivityNotFoundException) { }
			true
		} else
			return false
	}

	private fun queryActivitiesNumber(url: String): Int {
		var count = 0
		try {
			val intent = parseBrowsableIntent(url)
			val list = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
			count = list.size

		} catch (e: URISyntaxException) {
			// Only URI parse failures are caught here; they leave the count at 0, so no launch is
			// tried.
			Log.e(TAG, "queryActivitiesNumber", e)
		}
		return count
	}

	private fun parseBrowsableIntent(url: String?): Intent {
		val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
		intent.addCategory(Intent.CATEGORY_BROWSABLE)
		// Clearing component and selector leaves resolution to intent filters that accept
		// BROWSABLE, so the URL cannot name a specific class to start.
		intent.component = null
		intent.selector = null
		return intent
	}

	/**
	 * Try to find App and use Scheme protocol to start App from web page
	 *
	 * @param url url link
	 */
	private fun lookup(url: String?): Boolean {
		var ret = false
		try {
			val pm = context.packageManager
			val intent = parseBrowsableIntent(url)

			val info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
			if (info != null) {
				context.startActivity(intent)
				ret = true
			}
		} catch (e: Throwable) {
			Log.e(TAG, "lookup", e)
		}

		return ret
	}
}
