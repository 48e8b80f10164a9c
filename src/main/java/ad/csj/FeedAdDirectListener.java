/*
 * Handles feed-ad callbacks for fetchAdsDirect. Each loaded response is pushed to AdCacheManager
 * with pushNativeResponse, and an EventBus message is then posted. Progress is reported and the
 * loader's call resumes with true. Failure, no fill or an empty list resume with false. Every
 * outcome logs fill_ads_get_result. The progress call runs on every non-empty load, before the
 * resume check.
 */
package ad.csj;

import android.app.Activity;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap;
import com.drasabex.app.news.spgtx.util.DownloadListener;
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager;
import com.umeng.analytics.MobclickAgent;

import kotlin.Result;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.internal.Ref;

public final class FeedAdDirectListener implements BaiduNativeManager.FeedAdListener {
   public final Activity activity;
   public final CancellableContinuation continuation;
   public final String comeFrom;
   public final DownloadListener listener;
   /**
    * Shared with fetchAdsDirect; only the first outcome that finds it false resumes.
    */
   public final Ref.BooleanRef resumeFlag;

   /**
    * Takes the DownloadListener first, matching the call in fetchAdsDirect.
    */
   public FeedAdDirectListener(DownloadListener listener, Ref.BooleanRef resumeFlag, CancellableContinuation continuation, String comeFrom, Activity activity) {
      this.listener = listener;
      this.resumeFlag = resumeFlag;
      this.continuation = continuation;
      this.comeFrom = comeFrom;
      this.activity = activity;
   }

   @Override
   public void onLpClosed() {
   }

   /**
    * SDK failure: logs fail and resumes false unless an earlier outcome already resumed.
    */
   @Override
   public void onNativeFail(int code, String message, NativeResponse response) {
      HashMap event = new HashMap();
      event.put("ad_request_result", "fail");
      event.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
      event.put("ad_type", "bd");
      event.put("come_from", this.comeFrom);
      MobclickAgent.onEvent(this.activity, "fill_ads_get_result", event);
      Ref.BooleanRef flag = this.resumeFlag;
      if (!flag.element) {
         flag.element = true;
         kotlin.coroutines.Continuation resumable = this.continuation;
         Result.Companion resultCompanion = Result.Companion;
         resumable.resumeWith(Boolean.FALSE);
      }
   }

   @Override
   public void onNativeLoad(List<NativeResponse> ads) {
      // A null or empty list is treated as no fill.
      if (ads != null && !ads.isEmpty()) {
         Iterator iterator = ads.iterator();

         while(iterator.hasNext()) {
            NativeResponse response = (NativeResponse)iterator.next();
            // Pushed without polling the queue first, so earlier responses remain.
            AdCacheManager.instance.pushNativeResponse(response);
         }

         // Tell listeners that feed ads have been loaded.
         org.greenrobot.eventbus.EventBus.getDefault().post(MessageWrap.getInstance(1556));
         // Runs after the EventBus post and before the resume, even when the flag is already set.
         DownloadListener progressListener = this.listener;
         if (progressListener != null) {
            progressListener.onProgress(2);
         }

         Ref.BooleanRef flag = this.resumeFlag;
         // The resume comes after the EventBus post, so subscribers are notified before the
         // loader's call is resumed.
         if (!flag.element) {
            flag.element = true;
            kotlin.coroutines.Continuation resumable = this.continuation;
            Result.Companion resultCompanion = Result.Companion;
            resumable.resumeWith(Boolean.TRUE);
         }

         HashMap event = new HashMap();
         // The result text includes the count, for example success :3.
         event.put("ad_request_result", "success :" + ads.size());
         event.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
         event.put("ad_type", "bd");
         event.put("come_from", this.comeFrom);
         MobclickAgent.onEvent(this.activity, "fill_ads_get_result", event);
      } else {
         // A null or empty list is logged as fail:no_ad.
         HashMap event = new HashMap();
         event.put("ad_request_result", "fail:no_ad");
         event.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
         event.put("ad_type", "bd");
         event.put("come_from", this.comeFrom);
         MobclickAgent.onEvent(this.activity, "fill_ads_get_result", event);
         Ref.BooleanRef flag = this.resumeFlag;
         if (!flag.element) {
            flag.element = true;
            kotlin.coroutines.Continuation resumable = this.continuation;
            Result.Companion resultCompanion = Result.Companion;
            resumable.resumeWith(Boolean.FALSE);
         }
      }

   }

   /**
    * No-fill callback: handled like onNativeFail but logged as no_ad.
    */
   @Override
   public void onNoAd(int code, String msg, NativeResponse response) {
      HashMap event = new HashMap();
      event.put("ad_request_result", "no_ad");
      event.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
      event.put("ad_type", "bd");
      event.put("come_from", this.comeFrom);
      MobclickAgent.onEvent(this.activity, "fill_ads_get_result", event);
      Ref.BooleanRef flag = this.resumeFlag;
      if (!flag.element) {
         flag.element = true;
         kotlin.coroutines.Continuation resumable = this.continuation;
         Result.Companion resultCompanion = Result.Companion;
         resumable.resumeWith(Boolean.FALSE);
      }
   }

   @Override
   public void onVideoDownloadFailed() {
   }

   @Override
   public void onVideoDownloadSuccess() {
   }
}
