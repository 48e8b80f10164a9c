/*
 * Counts clicks on express ads from ExpressAdCacheListener: each click reads AdCacheManager's
 * shared click count and writes it back plus one; the other callbacks do nothing.
 */
package ad.csj;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager;

public final class ExpressClickCounter implements ExpressResponse.ExpressInteractionListener {
   @Override
   public void onAdClick() {
      AdCacheManager adCacheManager = AdCacheManager.instance;
      // For example, a stored count of 4 becomes 5.
      adCacheManager.setAdClickCount(adCacheManager.getAdClickCount() + 1);
   }

   @Override
   public void onAdExposed() {
   }

   @Override
   public void onAdRenderFail(View view, String message, int code) {
   }

   @Override
   public void onAdRenderSuccess(View view, float width, float height) {
   }

   @Override
   public void onAdUnionClick() {
   }
}
