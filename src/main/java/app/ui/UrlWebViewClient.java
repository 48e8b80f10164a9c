/*
 * Reports page outcomes to an optional WebPageListener and routes non-web links to other apps.
 * Main-frame host-lookup errors set receivedError, which onPageFinished reads and resets to choose
 * between onPageFailed and onPageLoaded. The string-based shouldOverrideUrlLoading lets web-like
 * URLs load in the WebView, opens tel, sms, mailto and geo links through ACTION_VIEW, and
 * otherwise treats the URL as an intent URI that is launched only when an activity resolves. SSL
 * errors cancel the load.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class UrlWebViewClient extends WebViewClient {
   public final Context context;
   public final WebPageListener listener;
   public final String logTag = "CustomWebViewClient";
   // URLs matching this pattern are left to the WebView itself.
   public final Pattern externalUrlPattern = Pattern.compile("(?i)((?:http|https|file):\\/\\/|(?:data|about|javascript):|(?:.*:.*@))(.*)");
   public final String smsPrefix = "sms:";
   /**
    * Set by either onReceivedError overload; cleared only in onPageFinished, on the failure
    * branch.
    */
   public boolean receivedError;

   public UrlWebViewClient(Context context, WebPageListener listener) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.listener = listener;
   }

   /**
    * Returns true when the URL was taken care of: for null, and for a matching prefix even when no
    * app can open it, because that exception is swallowed. Returns false so the caller tries other
    * routes. Prefixes are case-sensitive, so "TEL:" returns false.
    */
   public final boolean openTelephoneLink(String url) {
       if (url == null) {
          return true;
       }
       if (!StringsKt.startsWith(url, "tel:", false) && !StringsKt.startsWith(url, this.smsPrefix, false) && !StringsKt.startsWith(url, "mailto:", false) && !StringsKt.startsWith(url, "geo:0,0?q=", false)) {
         return false;
      } else {
          try {
              Intent intent = new Intent(Intent.ACTION_VIEW);
              intent.setData(Uri.parse(url));
              this.context.startActivity(intent);
          } catch (ActivityNotFoundException e) {
              // 静默处理，不打印
          }
          return true;
      }
   }

   /**
    * Returns true only after an activity was started; parse or launch failures are logged and give
    * false.
    */
   public final boolean launchIntentUrl(String url) {
      try {
         PackageManager packageManager = this.context.getPackageManager();
         Intent intent = this.parseBrowsableIntent(url);
         Intrinsics.checkNotNullExpressionValue(intent, "parseUri(...)");
         // Only activities accepting the default category count. Launching happens only when one
         // resolves.
         if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            this.context.startActivity(intent);
            return true;
         }
      } catch (Throwable e) {
         Log.e(this.logTag, "lookup", e);
      }

      return false;
   }

   private Intent parseBrowsableIntent(String url) throws URISyntaxException {
      // The component, the selector and the URI grant flags are then cleared, so a page-supplied
      // intent URL can only reach activities that accept the BROWSABLE category.
      Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
      intent.addCategory(Intent.CATEGORY_BROWSABLE);
      intent.setComponent(null);
      intent.setSelector(null);
      intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
      return intent;
   }

   /**
    * Queries the plainly parsed intent, without the BROWSABLE restrictions of
    * parseBrowsableIntent. A syntax error gives 0; other exceptions are not caught here.
    */
   public final int countResolvingActivities(String url) {
       try {
           Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
           PackageManager pm = this.context.getPackageManager();

           List<ResolveInfo> matches = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
           return matches.size();
       } catch (URISyntaxException e) {
           Log.e(this.logTag, "queryActivitiesNumber", e);
           return 0;
       }
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // The listener gets exactly one of the two callbacks, chosen by whether a host-lookup error
      // was seen.
      if (this.receivedError) {
         // Cleared so the next page load starts without a failure.
         this.receivedError = false;
         WebPageListener listener = this.listener;
         if (listener != null) {
            listener.onPageFailed();
         }
      } else {
         WebPageListener listener = this.listener;
         if (listener != null) {
            listener.onPageLoaded();
         }
      }
   }

   @Override
   public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      // Other error codes, and errors of subresources, leave the flag unchanged.
      if (error != null && error.getErrorCode() == ERROR_HOST_LOOKUP && request != null && request.isForMainFrame()) {
         this.receivedError = true;
      }
   }

   /**
    * There is no proceed path: every certificate error cancels the load, so such pages never
    * display.
    */
   @Override
   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      Intrinsics.checkNotNullParameter(handler, "handler");
      Intrinsics.checkNotNullParameter(error, "error");
      handler.cancel();
   }

   /**
    * This overload only defers to the default handling; link routing is done in the String
    * overload.
    */
   @Override
   public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(request, "request");
      WebView.HitTestResult hitTestResult = view.getHitTestResult();
      Intrinsics.checkNotNullExpressionValue(hitTestResult, "getHitTestResult(...)");
      TextUtils.isEmpty(request.getUrl().toString());
      return super.shouldOverrideUrlLoading(view, request);
   }

   /**
    * Older callback form. It applies the same host-lookup rule as the request-based overload.
    */
   @Override
   public void onReceivedError(WebView view, int errorCode, String errorMessage, String failingUrl) {
      super.onReceivedError(view, errorCode, errorMessage, failingUrl);
      if (errorCode == ERROR_HOST_LOOKUP) {
         this.receivedError = true;
      }
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Intrinsics.checkNotNullParameter(view, "view");
      WebView.HitTestResult hitTestResult = view.getHitTestResult();
      Intrinsics.checkNotNullExpressionValue(hitTestResult, "getHitTestResult(...)");
      TextUtils.isEmpty(url);

      // Matches http, https and file URLs, data, about and javascript URLs, and anything with a
      // "user:pass@" style part; returning false lets the WebView load them.
      if (this.externalUrlPattern.matcher(url).matches()) {
         return false;
      } else if (url == null) {
         return true;
      } else if (this.openTelephoneLink(url)) {
         return true;
      } else {
         // The launch result is ignored and true is returned either way, so the WebView never
         // tries to load a scheme it cannot show.
         if (this.countResolvingActivities(url) > 0) {
            this.launchIntentUrl(url);
         }

         return true;
      }
   }
}
