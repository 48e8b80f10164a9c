/*
 * Provides a WebView with the same settings and cookie policy as CustomWebView, paired with a
 * nested client that keeps http and https pages inside and hands every other scheme to an external
 * app. Its chrome client is the plain default, so no progress is reported.
 */
package com.drasabex.app.news.spgtx.ui.widget.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import me.goldze.mvvmhabit.utils.KLog

@SuppressLint("SetJavaScriptEnabled")
class CustomWebViewMall @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var callback: IWebViewCallback? = null) : WebView(context, attrs) {

	init {
		initSettings()
		// Inside this class the name resolves to the nested CustomWebViewClient below, not the
		// top-level one in this package.
		webViewClient = CustomWebViewClient(context)
		webChromeClient = WebChromeClient()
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

		val cookieManager = CookieManager.getInstance()
		cookieManager.setAcceptThirdPartyCookies(this, true)
		CookieManager.setAcceptFileSchemeCookies(true)
		CookieManager.getInstance().setAcceptCookie(true)
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
			ws.safeBrowsingEnabled = false
		}
	}

	class CustomWebViewClient(val context: Context) : WebViewClient() {
		override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
			KLog.i("shouldOverrideUrlLoading ${request?.url}")
			request?.apply {
				url?.let {
					if (it.toString().startsWith("http://") || it.toString().startsWith("https://")){
						return super.shouldOverrideUrlLoading(view, request)
					}else{
						//跳转其他应用（协议拉起）
						gotoOtherAppBySchemeProtocol(it)
						return true
					}
				}
			}
			return super.shouldOverrideUrlLoading(view, request)
		}

		override fun shouldInterceptRequest(
			view: WebView?,
			request: WebResourceRequest?
		): WebResourceResponse? {
			KLog.i("shouldInterceptRequest ${request?.url}")
			// Only logs each resource URL; the default returns null, so the WebView loads the
			// resource normally.
			return super.shouldInterceptRequest(view, request)
		}

		/**
		 * 使用协议拉起跳转APP
		 */
		private fun gotoOtherAppBySchemeProtocol(url: Uri) {
			try {
				val intent = Intent(Intent.ACTION_VIEW, url)
				// NEW_TASK lets the launch work from a non-Activity context. Any failure, such as
				// no app for the scheme, is printed and the tap does nothing.
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK)
				context.startActivity(intent)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

	}
}
