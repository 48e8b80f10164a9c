/*
 * Builds a WebView preset for app pages. Settings and cookie policy are applied first, then a
 * client pair that reports progress and load results to one shared callback. The view client is
 * kept in a field so callers can read its load-error flag.
 */
package com.drasabex.app.news.spgtx.ui.widget.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
class CustomWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var callback: IWebViewCallback? = null) : WebView(context, attrs) {
	var customWebViewClient: CustomWebViewClient

	init {
		initSettings()
		// Both clients capture the callback value present at construction, so reassigning callback
		// later does not reach them.
		customWebViewClient = CustomWebViewClient(context, callback)
		webViewClient = customWebViewClient
		webChromeClient = CustomWebChromeClient(callback)
	}

	private fun initSettings() {
		val dir = context.getDir("database", Context.MODE_PRIVATE).path
		val ws = settings
		ws.javaScriptEnabled = true
		ws.databaseEnabled = true
		ws.useWideViewPort = true
		ws.loadWithOverviewMode = true
		ws.setSupportZoom(true)
		ws.builtInZoomControls = true
		ws.displayZoomControls = false
		ws.domStorageEnabled = true
		ws.setGeolocationEnabled(true)
		ws.setGeolocationDatabasePath(dir)
		ws.pluginState = WebSettings.PluginState.ON
		ws.cacheMode = WebSettings.LOAD_DEFAULT
		ws.setMediaPlaybackRequiresUserGesture(false)
		ws.setAllowFileAccess(true)
		ws.setAllowFileAccessFromFileURLs(false)
		ws.setAllowUniversalAccessFromFileURLs(false)
		ws.defaultTextEncodingName = "utf-8"
		ws.setSupportZoom(true)
		ws.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

		// CookieManager is process-wide, so the global accept flags set here also apply to the
		// app's other WebViews; only the third-party setting is per view.
		val cookieManager = CookieManager.getInstance()
		cookieManager.setAcceptThirdPartyCookies(this, true)
		CookieManager.setAcceptFileSchemeCookies(true)
		CookieManager.getInstance().setAcceptCookie(true)
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
			ws.safeBrowsingEnabled = false
		}
	}
}
