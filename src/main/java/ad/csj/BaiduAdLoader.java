/*
 * Requests Baidu ads and turns each request's asynchronous callbacks into a suspend-style Boolean
 * result. Each fetch method wraps the caller's continuation in a CancellableContinuationImpl and
 * picks a placement id from the distribution channel name. It then starts either a feed load or an
 * express load, depending on AdCacheManager.isNewUserAdAllowed(). A listener from this package
 * receives the SDK callbacks, stores the responses in AdCacheManager and resumes the continuation
 * with true or false. The loader and its listener share one Ref.BooleanRef, so whichever side
 * finishes first performs the single resume. The four fetch methods differ in their placement
 * tables and in which listener pair, and so which cache queue, they feed.
 */
package ad.csj;

import android.app.Activity;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.drasabex.app.news.spgtx.util.ChannelUtils;
import com.drasabex.app.news.spgtx.util.DownloadListener;
import com.drasabex.app.news.spgtx.util.PrefsCache;
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.jvm.internal.Ref;

/**
 * Holds no fields besides INSTANCE; all per-request state lives in each call's locals and in the
 * listener built for that call.
 */
public final class BaiduAdLoader {
   /**
    * Shared instance that the fetch methods pass to getRequestParams.
    */
   public static final BaiduAdLoader INSTANCE = new BaiduAdLoader();

   /**
    * Static bridge used by the fetch methods; it only forwards to buildRequestParams on the given
    * loader, so a null loader throws NullPointerException.
    */
   public static final RequestParameters getRequestParams(BaiduAdLoader loader) {
      return loader.buildRequestParams();
   }

   /**
    * Builds request parameters carrying the device OAID read from PrefsCache under OA_ID. A
    * missing cache instance, a missing key or an empty stored value all leave the oaid extra out,
    * and the parameters are built without it.
    */
   public final RequestParameters buildRequestParams() {
      // Starts empty, so the single length check below covers the null-cache and null-value cases
      // as well.
      String oaid = "";
      RequestParameters.Builder builder = new RequestParameters.Builder();
      PrefsCache prefs = PrefsCache.holder.getInstance();
      if (prefs != null) {
         String stored = prefs.getString("OA_ID");
         if (stored != null) {
            oaid = stored;
         }
      }

      // Only a non-empty value is attached; for example, a stored value of length 0 adds no extra.
      if (((CharSequence)oaid).length() > 0) {
         builder.addExtra("oaid", oaid);
      }

      RequestParameters params = builder.build();
      return params;
   }

   /**
    * Returns COROUTINE_SUSPENDED while the SDK request is pending, or the Boolean directly if a
    * listener or an error path resumed before getResult ran. Feed loads go through
    * FeedAdCacheListener and express loads through ExpressAdCacheListener; both poll their
    * AdCacheManager queue until it returns null before adding. A fill_ads_get analytics event is
    * logged before each load.
    */
   public final Object fetchAdsPrimary(Activity activity, String comeFrom, DownloadListener listener, kotlin.coroutines.Continuation continuation) {
      // intercepted() makes the later resume dispatch through the caller's continuation
      // interceptor instead of running the caller inline on the SDK callback thread.
      CancellableContinuationImpl cancellable = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
      // Must run before getResult so that cancelling the caller's job also cancels this
      // continuation.
      cancellable.initCancellability();
      // Shared with the listener and both catch blocks; whoever sets it first performs the only
      // resume, since resuming a CancellableContinuation twice throws IllegalStateException.
      Ref.BooleanRef resumed = new Ref.BooleanRef();

      try{
         PrefsCache prefs = PrefsCache.holder.getInstance();
         if(null!=prefs) {
            prefs.getIntOrDefault("KEY_AD_CLICK_TIMES",0);
         }

         AdCacheManager adCacheManager = AdCacheManager.instance;
         adCacheManager.getAdClickCount();
         // True selects a feed (native) request and false an express request; each branch has its
         // own placement table.
         if(adCacheManager.isNewUserAdAllowed()){
            String channelName = ChannelUtils.instance.getChannelName();
            // Placement id depends on the distribution channel.
            String adId = "BAIDU_PLACEMENT_ID_01";
            // A null channel name skips the table and keeps the default placement id.
            if (channelName != null) {
               // String switch by hash: each case confirms the name with equals, so a different
               // name that shares a hash breaks out with the default id. For example, vivo takes
               // the vivo id, and an unknown name matches no case and keeps the default.
               switch (channelName.hashCode()) {
                  case -1849411223:
                     if (channelName.equals("huaweiads")) {
                        adId = "BAIDU_PLACEMENT_ID_02";
                        break;
                     }
                     break;
                  case -1253004016:
                     if (channelName.equals("oppoads")) {
                        adId = "BAIDU_PLACEMENT_ID_03";
                        break;
                     }
                     break;
                  case -1206476313:
                     if (channelName.equals("huawei")) {
                        adId = "BAIDU_PLACEMENT_ID_02";
                        break;
                     }
                     break;
                  case -759499589:
                     if (channelName.equals("xiaomi")) {
                        adId = "BAIDU_PLACEMENT_ID_04";
                        break;
                     }
                     break;
                  case -447448058:
                     if (channelName.equals("honorads")) {
                        adId = "BAIDU_PLACEMENT_ID_05";
                        break;
                     }
                     break;
                  case -364444139:
                     if (channelName.equals("xiaomiads")) {
                        adId = "BAIDU_PLACEMENT_ID_06";
                        break;
                     }
                     break;
                  // oppo matches but assigns nothing, so it keeps the default id; oppoads has its
                  // own entry above.
                  case 3418016:
                     if (channelName.equals("oppo")) {
                        break;
                     }
                     break;
                  case 3620012:
                     if (channelName.equals("vivo")) {
                        adId = "BAIDU_PLACEMENT_ID_07";
                        break;
                     }
                     break;
                  case 99462250:
                     if (channelName.equals("honor")) {
                        adId = "BAIDU_PLACEMENT_ID_08";
                        break;
                     }
                     break;
                  case 469691524:
                     if (channelName.equals("vivoads")) {
                        adId = "BAIDU_PLACEMENT_ID_09";
                        break;
                     }
                     break;
               }
            }
            // Attributes of the request event: the current display mode as text, the fixed ad type
            // bd and the caller's comeFrom. The listener reuses the same keys for its result
            // event.
            Map<String, String> map = (Map<String, String>) new HashMap<String, String>();
            map.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
            map.put("ad_type", "bd");
            map.put("come_from", comeFrom);
            MobclickAgent.onEvent(activity, "fill_ads_get", map);
            // Created per call and bound to the activity; the listener passed below is the only
            // path back to the caller.
            BaiduNativeManager baiduNativeManager = new BaiduNativeManager(activity, adId);
            // Rebuilt for every request, so an OAID stored since the last request is included.
            RequestParameters requestParams = getRequestParams(INSTANCE);
            // A synchronous throw from loadFeedAd is caught here and resumes false. Execution
            // still reaches getResult below, which then returns false at once instead of
            // suspending.
            try {
               FeedAdCacheListener feedListener = new FeedAdCacheListener(resumed, cancellable, listener, comeFrom, activity);
               baiduNativeManager.loadFeedAd(requestParams,feedListener);
            }catch(Exception e){
               e.printStackTrace();
               // Skips the resume if the listener already delivered a result before the throw.
               if(!resumed.element){
                  resumed.element = true;
                  kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
                  cancellable.resumeWith(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false));
               }
            }
         }else{
            // Default express placement id, kept for null, unknown or oppo channel names.
            String adId = "BAIDU_PLACEMENT_ID_10";
            String channel = ChannelUtils.instance.getChannelName();
            if (channel != null) {
               switch (channel.hashCode()) {
                  case -1849411223:
                     if (channel.equals("huaweiads")) {
                        adId = "BAIDU_PLACEMENT_ID_11";
                        break;
                     }
                     break;
                  case -1253004016:
                     if (channel.equals("oppoads")) {
                        adId = "BAIDU_PLACEMENT_ID_12";
                        break;
                     }
                     break;
                  case -1206476313:
                     if (channel.equals("huawei")) {
                        adId = "BAIDU_PLACEMENT_ID_11";
                        break;
                     }
                     break;
                  case -759499589:
                     if (channel.equals("xiaomi")) {
                        adId = "BAIDU_PLACEMENT_ID_13";
                        break;
                     }
                     break;
                  case -447448058:
                     if (channel.equals("honorads")) {
                        adId = "BAIDU_PLACEMENT_ID_14";
                        break;
                     }
                     break;
                  case -364444139:
                     if (channel.equals("xiaomiads")) {
                        adId = "BAIDU_PLACEMENT_ID_15";
                        break;
                     }
                     break;
                  case 3418016:
                     if (channel.equals("oppo")) {
                        break;
                     }
                     break;
                  case 3620012:
                     if (channel.equals("vivo")) {
                        adId = "BAIDU_PLACEMENT_ID_16";
                        break;
                     }
                     break;
                  case 99462250:
                     if (channel.equals("honor")) {
                        adId = "BAIDU_PLACEMENT_ID_17";
                        break;
                     }
                     break;
                  case 469691524:
                     if (channel.equals("vivoads")) {
                        adId = "BAIDU_PLACEMENT_ID_18";
                        break;
                     }
                     break;
               }
            }
            Map<String, String> map = new HashMap<>();
            map.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
            map.put("ad_type", "bd");
            map.put("come_from", comeFrom);
            MobclickAgent.onEvent(activity, "fill_ads_get", map);
            BaiduNativeManager baiduNativeManager = new BaiduNativeManager(activity, adId);
            RequestParameters requestParams = BaiduAdLoader.INSTANCE.getRequestParams(BaiduAdLoader.INSTANCE);
            // The express load has no inner try; a throw here reaches the outer catch, which
            // resumes false in the same guarded way.
            ExpressAdCacheListener param = new ExpressAdCacheListener(resumed, cancellable, listener, comeFrom, activity);
            baiduNativeManager.loadExpressAd(requestParams, param);
         }
         // If the continuation was already resumed, this returns its Boolean; otherwise it returns
         // COROUTINE_SUSPENDED and the caller waits for a listener callback.
         Object result = cancellable.getResult();
         // The debug probe is told only when the call actually suspends; it does not change the
         // returned value.
         if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
         }

         return result;
      }catch (Exception e) {
         e.printStackTrace();
         if(!resumed.element){
            resumed.element = true;
            kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
            cancellable.resumeWith(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false));
         }
         // After the guarded resume above, this returns false, or the listener's value if the
         // listener resumed first.
         Object result = cancellable.getResult();
         if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
         }
         return result;
      }

   }

   /**
    * Same flow as fetchAdsPrimary with its own placement tables; results go to FeedAdRetryListener
    * and ExpressAdRetryListener, which write to the same AdCacheManager queues as the primary
    * listeners.
    */
   public final Object fetchAdsSecondary(Activity activity, String comeFrom, DownloadListener listener, kotlin.coroutines.Continuation continuation) {
      CancellableContinuationImpl cancellable = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
      cancellable.initCancellability();
      Ref.BooleanRef resumed = new Ref.BooleanRef();

      try{
         PrefsCache prefs = PrefsCache.holder.getInstance();
         if(null!=prefs) {
            prefs.getIntOrDefault("KEY_AD_CLICK_TIMES",0);
         }

         AdCacheManager adCacheManager = AdCacheManager.instance;
         adCacheManager.getAdClickCount();
         if(adCacheManager.isNewUserAdAllowed()){
            String channelName = ChannelUtils.instance.getChannelName();
            // Placement id depends on the distribution channel.
            String adId = "BAIDU_PLACEMENT_ID_19";
            if (channelName != null) {
               switch (channelName.hashCode()) {
                  case -1849411223:
                     if (channelName.equals("huaweiads")) {
                        adId = "BAIDU_PLACEMENT_ID_20";
                        break;
                     }
                     break;
                  case -1253004016:
                     if (channelName.equals("oppoads")) {
                        adId = "BAIDU_PLACEMENT_ID_21";
                        break;
                     }
                     break;
                  case -1206476313:
                     if (channelName.equals("huawei")) {
                        adId = "BAIDU_PLACEMENT_ID_20";
                        break;
                     }
                     break;
                  case -759499589:
                     if (channelName.equals("xiaomi")) {
                        adId = "BAIDU_PLACEMENT_ID_22";
                        break;
                     }
                     break;
                  case -447448058:
                     if (channelName.equals("honorads")) {
                        // In this table honorads reuses the oppoads placement id.
                        adId = "BAIDU_PLACEMENT_ID_21";
                        break;
                     }
                     break;
                  case -364444139:
                     if (channelName.equals("xiaomiads")) {
                        adId = "BAIDU_PLACEMENT_ID_23";
                        break;
                     }
                     break;
                  case 3418016:
                     if (channelName.equals("oppo")) {
                        break;
                     }
                     break;
                  case 3620012:
                     if (channelName.equals("vivo")) {
                        adId = "BAIDU_PLACEMENT_ID_24";
                        break;
                     }
                     break;
                  case 99462250:
                     if (channelName.equals("honor")) {
                        adId = "BAIDU_PLACEMENT_ID_25";
                        break;
                     }
                     break;
                  case 469691524:
                     if (channelName.equals("vivoads")) {
                        adId = "BAIDU_PLACEMENT_ID_26";
                        break;
                     }
                     break;
               }
            }
            Map<String, String> map = (Map<String, String>) new HashMap<String, String>();
            map.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
            map.put("ad_type", "bd");
            map.put("come_from", comeFrom);
            MobclickAgent.onEvent(activity, "fill_ads_get", map);
            BaiduNativeManager baiduNativeManager = new BaiduNativeManager(activity, adId);
            RequestParameters requestParams = getRequestParams(INSTANCE);
            try {
               // Same inner guard as in fetchAdsPrimary: a synchronous throw resumes false unless
               // a result already arrived.
               FeedAdRetryListener feedListener = new FeedAdRetryListener(resumed, cancellable, listener, comeFrom, activity);
               baiduNativeManager.loadFeedAd(requestParams,feedListener);
            }catch(Exception e){
               e.printStackTrace();
               if(!resumed.element){
                  resumed.element = true;
                  kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
                  cancellable.resumeWith(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false));
               }
            }
         }else{
            // Default express placement id for this method.
            String adId = "BAIDU_PLACEMENT_ID_27";
            String channel = ChannelUtils.instance.getChannelName();
            if (channel != null) {
               switch (channel.hashCode()) {
                  case -1849411223:
                     if (channel.equals("huaweiads")) {
                        adId = "BAIDU_PLACEMENT_ID_28";
                        break;
                     }
                     break;
                  case -1253004016:
                     if (channel.equals("oppoads")) {
                        adId = "BAIDU_PLACEMENT_ID_29";
                        break;
                     }
                     break;
                  case -1206476313:
                     if (channel.equals("huawei")) {
                        adId = "BAIDU_PLACEMENT_ID_28";
                        break;
                     }
                     break;
                  case -759499589:
                     if (channel.equals("xiaomi")) {
                        adId = "BAIDU_PLACEMENT_ID_30";
                        break;
                     }
                     break;
                  case -447448058:
                     if (channel.equals("honorads")) {
                        adId = "BAIDU_PLACEMENT_ID_31";
                        break;
                     }
                     break;
                  case -364444139:
                     if (channel.equals("xiaomiads")) {
                        adId = "BAIDU_PLACEMENT_ID_32";
                        break;
                     }
                     break;
                  case 3418016:
                     if (channel.equals("oppo")) {
                        break;
                     }
                     break;
                  case 3620012:
                     if (channel.equals("vivo")) {
                        adId = "BAIDU_PLACEMENT_ID_33";
                        break;
                     }
                     break;
                  case 99462250:
                     if (channel.equals("honor")) {
                        adId = "BAIDU_PLACEMENT_ID_34";
                        break;
                     }
                     break;
                  case 469691524:
                     if (channel.equals("vivoads")) {
                        adId = "BAIDU_PLACEMENT_ID_35";
                        break;
                     }
                     break;
               }
            }
            Map<String, String> map = new HashMap<>();
            map.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
            map.put("ad_type", "bd");
            map.put("come_from", comeFrom);
            MobclickAgent.onEvent(activity, "fill_ads_get", map);
            BaiduNativeManager baiduNativeManager = new BaiduNativeManager(activity, adId);
            RequestParameters requestParams = BaiduAdLoader.INSTANCE.getRequestParams(BaiduAdLoader.INSTANCE);
            ExpressAdRetryListener param = new ExpressAdRetryListener(resumed, cancellable, listener, comeFrom, activity);
            baiduNativeManager.loadExpressAd(requestParams, param);
         }
         // Same suspend-or-return handling as the other fetch methods.
         Object result = cancellable.getResult();
         if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
         }

         return result;
      }catch (Exception e) {
         e.printStackTrace();
         if(!resumed.element){
            resumed.element = true;
            kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
            cancellable.resumeWith(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false));
         }
         Object result = cancellable.getResult();
         if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
         }
         return result;
      }

   }

   /**
    * Same flow again, using FeedAdPlainListener and ExpressAdPlainListener, which append to their
    * own AdCacheManager queues without polling them first.
    */
   public final Object fetchAdsTertiary(Activity activity, String comeFrom, DownloadListener listener, kotlin.coroutines.Continuation continuation) {
      CancellableContinuationImpl cancellable = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
      cancellable.initCancellability();
      Ref.BooleanRef resumed = new Ref.BooleanRef();

      try{
         PrefsCache prefs = PrefsCache.holder.getInstance();
         if(null!=prefs) {
            prefs.getIntOrDefault("KEY_AD_CLICK_TIMES",0);
         }

         AdCacheManager adCacheManager = AdCacheManager.instance;
         adCacheManager.getAdClickCount();
         if(adCacheManager.isNewUserAdAllowed()){
            String channelName = ChannelUtils.instance.getChannelName();
            // Placement id depends on the distribution channel; unknown channels get none.
            String adId = "";
            if (channelName != null) {
               // Plain string switch without a default branch. Unlike the other tables, oppo gets
               // its own placement id here, and null or unknown channel names leave adId empty.
               switch (channelName) {
                  case "huaweiads":
                     adId = "BAIDU_PLACEMENT_ID_36";
                     break;
                  case "oppoads":
                     adId = "BAIDU_PLACEMENT_ID_37";
                     break;
                  case "huawei":
                     adId = "BAIDU_PLACEMENT_ID_36";
                     break;
                  case "xiaomi":
                     adId = "BAIDU_PLACEMENT_ID_38";
                     break;
                  case "honorads":
                     adId = "BAIDU_PLACEMENT_ID_39";
                     break;
                  case "xiaomiads":
                     adId = "BAIDU_PLACEMENT_ID_40";
                     break;
                  case "oppo":
                     adId = "BAIDU_PLACEMENT_ID_41";
                     break;
                  case "vivo":
                     adId = "BAIDU_PLACEMENT_ID_42";
                     break;
                  case "honor":
                     adId = "BAIDU_PLACEMENT_ID_43";
                     break;
                  case "vivoads":
                     adId = "BAIDU_PLACEMENT_ID_44";
                     break;
               }
            }
            Map<String, String> map = (Map<String, String>) new HashMap<String, String>();
            map.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
            map.put("ad_type", "bd");
            map.put("come_from", comeFrom);
            MobclickAgent.onEvent(activity, "fill_ads_get", map);
            BaiduNativeManager baiduNativeManager = new BaiduNativeManager(activity, adId);
            RequestParameters requestParams = getRequestParams(INSTANCE);
            try {
               // The argument order differs from the cache and retry feed listeners: the
               // DownloadListener comes first.
               FeedAdPlainListener feedListener = new FeedAdPlainListener(listener,resumed,cancellable, comeFrom, activity);
               baiduNativeManager.loadFeedAd(requestParams,feedListener);
            }catch(Exception e){
               e.printStackTrace();
               if(!resumed.element){
                  resumed.element = true;
                  kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
                  cancellable.resumeWith(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false));
               }
            }
         }else{
            // The express default is a fixed id that null, unknown or oppo channel names keep.
            String adId = "BAIDU_PLACEMENT_ID_45";
            String channel = ChannelUtils.instance.getChannelName();
            if (channel != null) {
               switch (channel.hashCode()) {
                  case -1849411223:
                     if (channel.equals("huaweiads")) {
                        adId = "BAIDU_PLACEMENT_ID_46";
                        break;
                     }
                     break;
                  case -1253004016:
                     if (channel.equals("oppoads")) {
                        adId = "BAIDU_PLACEMENT_ID_47";
                        break;
                     }
                     break;
                  case -1206476313:
                     if (channel.equals("huawei")) {
                        adId = "BAIDU_PLACEMENT_ID_46";
                        break;
                     }
                     break;
                  case -759499589:
                     if (channel.equals("xiaomi")) {
                        adId = "BAIDU_PLACEMENT_ID_48";
                        break;
                     }
                     break;
                  case -447448058:
                     if (channel.equals("honorads")) {
                        adId = "BAIDU_PLACEMENT_ID_49";
                        break;
                     }
                     break;
                  case -364444139:
                     if (channel.equals("xiaomiads")) {
                        adId = "BAIDU_PLACEMENT_ID_50";
                        break;
                     }
                     break;
                  case 3418016:
                     if (channel.equals("oppo")) {
                        break;
                     }
                     break;
                  case 3620012:
                     if (channel.equals("vivo")) {
                        adId = "BAIDU_PLACEMENT_ID_51";
                        break;
                     }
                     break;
                  case 99462250:
                     if (channel.equals("honor")) {
                        adId = "BAIDU_PLACEMENT_ID_52";
                        break;
                     }
                     break;
                  case 469691524:
                     if (channel.equals("vivoads")) {
                        adId = "BAIDU_PLACEMENT_ID_53";
                        break;
                     }
                     break;
               }
            }
            Map<String, String> map = new HashMap<>();
            map.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
            map.put("ad_type", "bd");
            map.put("come_from", comeFrom);
            MobclickAgent.onEvent(activity, "fill_ads_get", map);
            BaiduNativeManager baiduNativeManager = new BaiduNativeManager(activity, adId);
            RequestParameters requestParams = BaiduAdLoader.INSTANCE.getRequestParams(BaiduAdLoader.INSTANCE);
            // The express listener takes the resume flag first, in the same order as the cache and
            // retry variants.
            ExpressAdPlainListener param = new ExpressAdPlainListener(resumed,cancellable, listener, comeFrom, activity);
            baiduNativeManager.loadExpressAd(requestParams, param);
         }
         Object result = cancellable.getResult();
         if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
         }

         return result;
      }catch (Exception e) {
         e.printStackTrace();
         if(!resumed.element){
            resumed.element = true;
            kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
            cancellable.resumeWith(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false));
         }
         Object result = cancellable.getResult();
         if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
         }
         return result;
      }

   }

   /**
    * Leaner variant: it reads no click counts, logs no fill_ads_get event, and builds the request
    * parameters once before branching. Results go to FeedAdDirectListener, which pushes responses
    * and posts an EventBus message, or to ExpressAdDirectListener, which adds to the A express
    * queue.
    */
   public final Object fetchAdsDirect(Activity activity, String comeFrom, DownloadListener listener, kotlin.coroutines.Continuation continuation) {
      CancellableContinuationImpl cancellable = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
      cancellable.initCancellability();
      Ref.BooleanRef resumed = new Ref.BooleanRef();

      try{
         // Built before the branch, so both request kinds share one parameter object and one OAID
         // lookup.
         RequestParameters requestParams = getRequestParams(INSTANCE);
         if(AdCacheManager.instance.isNewUserAdAllowed()){
            // Feed default id; the express branch below starts from the same id.
            String adId = "BAIDU_PLACEMENT_ID_54";
            String channelName = ChannelUtils.instance.getChannelName();
            if (channelName != null) {
               switch (channelName.hashCode()) {
                  case -1849411223:
                     if (channelName.equals("huaweiads")) {
                        adId = "BAIDU_PLACEMENT_ID_55";
                        break;
                     }
                     break;
                  case -1253004016:
                     if (channelName.equals("oppoads")) {
                        adId = "BAIDU_PLACEMENT_ID_56";
                        break;
                     }
                     break;
                  case -1206476313:
                     if (channelName.equals("huawei")) {
                        adId = "BAIDU_PLACEMENT_ID_55";
                        break;
                     }
                     break;
                  case -759499589:
                     if (channelName.equals("xiaomi")) {
                        adId = "BAIDU_PLACEMENT_ID_57";
                        break;
                     }
                     break;
                  case -447448058:
                     if (channelName.equals("honorads")) {
                        adId = "BAIDU_PLACEMENT_ID_58";
                        break;
                     }
                     break;
                  case -364444139:
                     if (channelName.equals("xiaomiads")) {
                        adId = "BAIDU_PLACEMENT_ID_59";
                        break;
                     }
                     break;
                  case 3418016:
                     if (channelName.equals("oppo")) {
                        break;
                     }
                     break;
                  case 3620012:
                     if (channelName.equals("vivo")) {
                        adId = "BAIDU_PLACEMENT_ID_60";
                        break;
                     }
                     break;
                  case 99462250:
                     if (channelName.equals("honor")) {
                        adId = "BAIDU_PLACEMENT_ID_61";
                        break;
                     }
                     break;
                  case 469691524:
                     if (channelName.equals("vivoads")) {
                        adId = "BAIDU_PLACEMENT_ID_62";
                        break;
                     }
                     break;
               }
            }
            // There is no inner try here, so a throw from loadFeedAd is handled only by the outer
            // catch, which resumes false.
            new BaiduNativeManager(activity, adId).loadFeedAd(requestParams, new FeedAdDirectListener(listener, resumed, cancellable, comeFrom, activity));
         }else{
            // The same default as the feed branch, so null or unmatched channel names use one
            // placement id for both request kinds.
            String adId = "BAIDU_PLACEMENT_ID_54";
            String channelName = ChannelUtils.instance.getChannelName();
            if (channelName != null) {
               // Direct string switch; oppo has its own express id, and honor shares the huawei
               // id.
               switch (channelName) {
                  case "huaweiads":
                     adId = "BAIDU_PLACEMENT_ID_63";
                     break;
                  case "oppoads":
                     adId = "BAIDU_PLACEMENT_ID_64";
                     break;
                  case "huawei":
                     adId = "BAIDU_PLACEMENT_ID_63";
                     break;
                  case "xiaomi":
                     adId = "BAIDU_PLACEMENT_ID_65";
                     break;
                  case "honorads":
                     adId = "BAIDU_PLACEMENT_ID_66";
                     break;
                  case "xiaomiads":
                     adId = "BAIDU_PLACEMENT_ID_67";
                     break;
                  case "oppo":
                     adId = "BAIDU_PLACEMENT_ID_68";
                     break;
                  case "vivo":
                     adId = "BAIDU_PLACEMENT_ID_69";
                     break;
                  case "honor":
                     adId = "BAIDU_PLACEMENT_ID_63";
                     break;
                  case "vivoads":
                     adId = "BAIDU_PLACEMENT_ID_70";
                     break;
               }
            }
            BaiduNativeManager baiduNativeManger = new BaiduNativeManager(activity,adId);
            // The Direct listeners take the DownloadListener as their first argument.
            ExpressAdDirectListener expressAdDirectListener = new ExpressAdDirectListener(listener, resumed, cancellable, comeFrom, activity);
            baiduNativeManger.loadExpressAd(requestParams,expressAdDirectListener);
         }
         // Returns the Boolean at once if a listener already resumed, otherwise the suspension
         // marker.
         Object result = cancellable.getResult();
         if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
         }

         return result;
      }catch (Exception e) {
         e.printStackTrace();
         if(!resumed.element){
            resumed.element = true;
            kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
            cancellable.resumeWith(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false));
         }
         Object result = cancellable.getResult();
         if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
         }
         return result;
      }

   }
}
