/*
 * Passes WebView load progress, 0 to 100, on to an optional WebPageListener; with a null listener
 * the updates are dropped.
 */
package app.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebProgressClient extends WebChromeClient {
   public final WebPageListener listener;

   public WebProgressClient(WebPageListener listener) {
      this.listener = listener;
   }

   @Override
   public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
      WebPageListener listener = this.listener;
      if (listener != null) {
         listener.onProgressChanged(newProgress);
      }
   }
}
