/*
 * Picks an ad position ID from the app's channel name and from
 * AdCacheManager.isNewUserAdAllowed(), requests native ads through the ad SDK, and hands the
 * loaded ads to AdCacheManager. When that flag is true a NativeUnifiedAD request is made,
 * otherwise a NativeExpressAD request, and each branch has its own table of position IDs. The four
 * suspending loaders wrap a CancellableContinuationImpl that the first listener outcome, or a
 * setup exception, resumes with a Boolean; they differ in tables, request count and which
 * AdCacheManager method receives the ads. Each load calls applyOaid before building the ad object,
 * and fills and closes are broadcast on the default EventBus, with analytics sent through
 * MobclickAgent.onEvent where a loader reports them.
 */
package ad.csj;

import android.app.Activity;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap;
import com.drasabex.app.news.spgtx.util.PrefsCache;
import com.drasabex.app.news.spgtx.util.ChannelUtils;
import com.drasabex.app.news.spgtx.util.DownloadListener;
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优量汇原生广告加载器：按渠道选择广告位，加载后放入 AdCacheManager 缓存。
 * 挂起式方法通过可取消的 continuation 手动恢复结果。
 */
public final class NativeAdLoader {

    /**
     * The single shared instance. The private constructor blocks other instances, and the class
     * keeps no fields of its own, so all state it touches lives in PrefsCache, AdCacheManager,
     * ChannelUtils and the SDK.
     */
    public static final NativeAdLoader INSTANCE = new NativeAdLoader();

    private NativeAdLoader() {
    }

    /**
     * 将本地 OAID 同步到优量汇全局设置
     */
    public final void applyOaid() {
        // The PrefsCache holder can yield null here. In that case oaid stays null, the check below
        // fails, and the SDK's global extra user data is not touched by this call.
        PrefsCache appPrefs = PrefsCache.holder.getInstance();
        String oaid = null;
        if (appPrefs != null) {
            oaid = appPrefs.getString("OA_ID");
        }
        // Only a non-null, non-empty OAID is pushed. An empty string or a missing key skips
        // setExtraUserData entirely, so nothing is overwritten from here in that case.
        if (oaid != null && oaid.length() != 0) {
            // A new one-entry map under the key "oaid" is built on each call and handed to
            // GlobalSetting.setExtraUserData.
            Map<String, String> map = new HashMap<>();
            map.put("oaid", oaid);
            GlobalSetting.setExtraUserData(map);
        }
    }

    /**
     * Resolves to Boolean true once ads are cached, and to false on onNoAD, an empty or null
     * express list, or an exception during setup. One ad is requested. The unified path replaces
     * the unified feed cache and preloads images, while the express path replaces the express C
     * cache. The return value is either the Boolean, when an outcome arrived before getResult
     * runs, or the coroutine-suspended marker, in which case the caller's coroutine is resumed
     * later from a listener callback.
     */
    public final Object loadNativeAdPrimary(final Activity activity, final String comeFrom, final DownloadListener downloadListener,
                                            kotlin.coroutines.Continuation continuation) {
        // intercepted wraps the caller's continuation with its dispatcher, so a resume issued from
        // an SDK callback thread is dispatched back onto the caller's context. initCancellability
        // must run before the continuation can be resumed, so that the caller's Job being
        // cancelled is tracked by this continuation.
        final kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // One-shot guard shared by both listeners and the catch block. Every resumeWith below
        // first checks and sets resumeFlag.element, so only the first outcome reaches the continuation.
        // Later callbacks still log and still change the caches.
        final kotlin.jvm.internal.Ref.BooleanRef resumeFlag = new kotlin.jvm.internal.Ref.BooleanRef();
        // The try covers building the request and the synchronous part of loadData or loadAD. Any
        // exception raised there turns into a false result, unless a listener has already resumed
        // the continuation.
        try {
            applyOaid();
            PrefsCache appPrefs = PrefsCache.holder.getInstance();
            if (appPrefs != null) {
                appPrefs.getIntOrDefault("KEY_AD_CLICK_TIMES", 0);
            }
            AdCacheManager adCacheManager = AdCacheManager.instance;
            adCacheManager.getAdClickCount();
            // This flag picks the ad format and the position table. True leads to a
            // NativeUnifiedAD request whose ads go to the unified feed cache. False leads to a
            // NativeExpressAD request whose views go to the express C cache.
            if (adCacheManager.isNewUserAdAllowed()) {
                String channelName = ChannelUtils.instance.getChannelName();
                String posId = "9301915100587392";
                // A null channel name skips the switch, so the default ID declared just above is
                // used.
                if (channelName != null) {
                    // The switch matches on String.hashCode first and then confirms with equals. A
                    // name that only shares a hash with a listed channel therefore falls through
                    // to break and keeps the default. Example: "xiaomi" resolves to
                    // "2301915130498213", while "huawei" and "huaweiads" both resolve to
                    // "9381912111305233", and any unlisted name keeps "9301915100587392".
                    switch (channelName.hashCode()) {
                        case -1849411223:
                            if (channelName.equals("huaweiads")) posId = "9381912111305233";
                            break;
                        case -1253004016:
                            if (channelName.equals("oppoads")) posId = "5321118110888651";
                            break;
                        case -1206476313:
                            if (channelName.equals("huawei")) posId = "9381912111305233";
                            break;
                        // A name with this hash has no equals check and no assignment, so it keeps
                        // the default ID.
                        case 3418016:
                            // oppo 使用默认广告位
                            break;
                        case -759499589:
                            if (channelName.equals("xiaomi")) posId = "2301915130498213";
                            break;
                        case -447448058:
                            if (channelName.equals("honorads")) posId = "3381519181806555";
                            break;
                        case -364444139:
                            if (channelName.equals("xiaomiads")) posId = "1341715161903000";
                            break;
                        case 469691524:
                            if (channelName.equals("vivoads")) posId = "6321118160094092";
                            break;
                        case 3620012:
                            if (channelName.equals("vivo")) posId = "7341211170180741";
                            break;
                        case 99462250:
                            if (channelName.equals("honor")) posId = "4311714181008431";
                            break;
                    }
                }
                // The SDK calls this listener later, possibly on another thread. It captures
                // activity, comeFrom, downloadListener, cancellable and resumeFlag, so these stay
                // reachable for as long as the SDK holds the listener.
                NativeADUnifiedListener listener = new NativeADUnifiedListener() {
                    @Override
                    public void onADLoaded(List<? extends NativeUnifiedADData> adList) {
                        // If the SDK passes a null list this check throws before any cache or
                        // event work happens. When the callback runs after this method has
                        // returned, the catch block below never sees that exception.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adList, "adList");
                        if (!((Collection<?>) adList).isEmpty()) {
                            for (NativeUnifiedADData ad : adList) {
                                // This preloads the main image into Glide's memory and disk
                                // caches, so a later load of the same URL can be served from
                                // cache. PREFER_RGB_565 uses 2 bytes per pixel instead of 4: a
                                // 1080 by 608 image takes about 1.31 MB rather than 2.63 MB.
                                // Glide.with(activity) ties the preload to that activity's
                                // lifecycle.
                                if (!TextUtils.isEmpty(ad.getImgUrl())) {
                                    Glide.with(activity).load(ad.getImgUrl()).format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).preload();
                                }
                                // Ads with several images carry getImgList. A null or empty list
                                // skips this block, and each non-empty URL in it is preloaded with
                                // the same options as the main image, while empty strings are
                                // skipped.
                                if (ad.getImgList() != null) {
                                    List<String> imgList = ad.getImgList();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imgList, "getImgList(...)");
                                    if (!((Collection<?>) imgList).isEmpty()) {
                                        for (String imgUrl : ad.getImgList()) {
                                            if (!TextUtils.isEmpty(imgUrl)) {
                                                Glide.with(activity).load(imgUrl).format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).preload();
                                            }
                                        }
                                    }
                                }
                            }
                            // This drains every ad pollUnifiedAdFeed still returns and destroys
                            // each one before the new batch is added, so the new ads replace the
                            // old ones rather than joining them. Exceptions from destroy are
                            // swallowed for each ad, so one failing destroy neither stops the
                            // drain nor blocks the new ads. Example: with 2 cached ads and 1 new
                            // ad, 2 are destroyed and then 1 is added.
                            NativeUnifiedADData old;
                            while ((old = AdCacheManager.instance.pollUnifiedAdFeed()) != null) {
                                try { old.destroy(); } catch (Exception ignored) {}
                            }
                            // Each ad is added in the order the SDK delivered it, after the old
                            // entries are gone.
                            for (NativeUnifiedADData ad : adList) {
                                AdCacheManager.instance.addUnifiedAdFeed(ad);
                            }
                            // onProgress(3) is called only after the cache holds the new ads. A
                            // null downloadListener is allowed and just skips this notice.
                            DownloadListener dl = downloadListener;
                            if (dl != null) dl.onProgress(3);
                            // The success event records the count as text, for example "success
                            // :1" when a single ad comes back. content_channel is
                            // AdCacheManager.getDisplayMode() turned into a string, and comeFrom
                            // is passed through unchanged.
                            Map<String, String> map = new HashMap<>();
                            map.put("ad_request_result", "success :" + adList.size());
                            map.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                            map.put("ad_type", "ylh");
                            map.put("come_from", comeFrom);
                            MobclickAgent.onEvent(activity, "fill_ads_get_result", map);
                            // The resume comes last, so a coroutine resumed with true finds the
                            // cache already refreshed and the event already sent. If an earlier
                            // outcome has set the flag, this callback still refreshes the cache
                            // and logs, but it does not resume again.
                            if (!resumeFlag.element) {
                                resumeFlag.element = true;
                                cancellable.resumeWith(Boolean.TRUE);
                            }
                        } else {
                            // An empty list logs "fail:no_ad", which differs from the "no_ad" that
                            // onNoAD logs, so the two cases can be told apart in analytics.
                            // Nothing is drained on this path, so ads cached earlier stay in
                            // place.
                            Map<String, String> map = new HashMap<>();
                            map.put("ad_request_result", "fail:no_ad");
                            map.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                            map.put("ad_type", "ylh");
                            map.put("come_from", comeFrom);
                            MobclickAgent.onEvent(activity, "fill_ads_get_result", map);
                            if (!resumeFlag.element) {
                                resumeFlag.element = true;
                                cancellable.resumeWith(Boolean.FALSE);
                            }
                        }
                    }

                    // The SDK reports a failed request here. The event records "no_ad", the result
                    // is false, and the existing unified feed cache is left as it is.
                    @Override
                    public void onNoAD(AdError p0) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
                        Map<String, String> map = new HashMap<>();
                        map.put("ad_request_result", "no_ad");
                        map.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                        map.put("ad_type", "ylh");
                        map.put("come_from", comeFrom);
                        MobclickAgent.onEvent(activity, "fill_ads_get_result", map);
                        if (!resumeFlag.element) {
                            resumeFlag.element = true;
                            cancellable.resumeWith(Boolean.FALSE);
                        }
                    }
                };
                // The listener is bound when the ad object is built, and loadData(1) asks for a
                // single ad. The outcome arrives through the listener, not as a return value.
                NativeUnifiedAD unifiedAD = new NativeUnifiedAD(activity, posId, (NativeADUnifiedListener) listener);
                unifiedAD.loadData(1);
            } else {
                // The express branch uses a separate table with its own default. The same
                // hash-then-equals matching applies: "honor" gives "4311714181008431" and
                // "huaweiads" gives "7278788815241831".
                String channelName = ChannelUtils.instance.getChannelName();
                String posId = "7258484805834075";
                if (channelName != null) {
                    switch (channelName.hashCode()) {
                        case -1849411223:
                            if (channelName.equals("huaweiads")) posId = "7278788815241831";
                            break;
                        case -1253004016:
                            if (channelName.equals("oppoads")) posId = "6248389815132440";
                            break;
                        case -1206476313:
                            if (channelName.equals("huawei")) posId = "7278788815241831";
                            break;
                        case 3418016:
                            // oppo 使用默认广告位
                            break;
                        case -759499589:
                            if (channelName.equals("xiaomi")) posId = "2288189815839812";
                            break;
                        case -447448058:
                            if (channelName.equals("honorads")) posId = "2279389643972859";
                            break;
                        case -364444139:
                            if (channelName.equals("xiaomiads")) posId = "6268681855349655";
                            break;
                        case 469691524:
                            if (channelName.equals("vivoads")) posId = "4258681815536741";
                            break;
                        case 3620012:
                            if (channelName.equals("vivo")) posId = "1248284815831529";
                            break;
                        case 99462250:
                            if (channelName.equals("honor")) posId = "4219683633378721";
                            break;
                    }
                }
                // On this path a failed express request resolves false without any MobclickAgent
                // event, unlike the unified path above.
                NativeExpressAD.NativeExpressADListener expressListener = new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError error) {
                        if (!resumeFlag.element) {
                            resumeFlag.element = true;
                            cancellable.resumeWith(Boolean.FALSE);
                        }
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        // A null or empty list resolves false and leaves the express C cache
                        // untouched.
                        if (adList != null && !((Collection<?>) adList).isEmpty()) {
                            NativeExpressADView old;
                            // This is the same drain-and-destroy pass as on the unified path, but
                            // over pollExpressViewC. The views added below replace whatever that
                            // queue could still return, and destroy exceptions are swallowed for
                            // each view.
                            while ((old = AdCacheManager.instance.pollExpressViewC()) != null) {
                                try { old.destroy(); } catch (Exception ignored) {}
                            }
                            for (NativeExpressADView ad : adList) {
                                AdCacheManager.instance.addExpressViewC(ad);
                            }
                            DownloadListener dl = downloadListener;
                            if (dl != null) dl.onProgress(3);
                            if (!resumeFlag.element) {
                                resumeFlag.element = true;
                                cancellable.resumeWith(Boolean.TRUE);
                            }
                        } else {
                            if (!resumeFlag.element) {
                                resumeFlag.element = true;
                                cancellable.resumeWith(Boolean.FALSE);
                            }
                        }
                    }

                    @Override
                    public void onADClosed(NativeExpressADView view) {
                        if (view != null) {
                            // A closed view is passed on wrapped in an AdCloseEvent; a
                            // null view posts nothing.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AdCloseEvent(view));
                        }
                    }

                    @Override
                    public void onADExposure(NativeExpressADView view) {}

                    // Each click raises AdCacheManager's click count by one, using a read followed
                    // by a set. Exposure, render and leave-application callbacks do nothing in
                    // this listener.
                    @Override
                    public void onADClicked(NativeExpressADView view) {
                        AdCacheManager.instance.setAdClickCount(AdCacheManager.instance.getAdClickCount() + 1);
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView view) {}

                    @Override
                    public void onRenderFail(NativeExpressADView view) {}

                    @Override
                    public void onRenderSuccess(NativeExpressADView view) {}
                };
                // The size matches what getAdSize returns, and loadAD(1) requests a single express
                // view.
                NativeExpressAD expressAD = new NativeExpressAD(activity, new ADSize(-1, -2), posId, expressListener);
                expressAD.loadAD(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The flag check stops a second resume if a listener already resumed the continuation
            // synchronously before the exception was thrown.
            if (!resumeFlag.element) {
                resumeFlag.element = true;
                cancellable.resumeWith(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false));
            }
        }
        // getResult returns the Boolean directly if a listener or the catch has already resumed
        // the continuation. Otherwise it returns the suspended marker, which tells the caller's
        // coroutine machinery to wait for a later resumeWith. probeCoroutineSuspended only
        // notifies the coroutine debug probes in that suspended case.
        Object result = cancellable.getResult();
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * Follows the same flow as loadNativeAdPrimary, including the single-ad requests, the unified
     * feed and express C replacement, the preloading and the analytics. It differs only in its two
     * position tables and in the order of the express empty-list branch, which produces the same
     * outcome.
     */
    public final Object loadNativeAdSecondary(final Activity activity, final String comeFrom, final DownloadListener downloadListener,
                                              kotlin.coroutines.Continuation continuation) {
        final kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // This is a one-shot guard for this call. A CancellableContinuationImpl throws if it is
        // resumed twice, so each resume below checks and sets the flag first.
        final kotlin.jvm.internal.Ref.BooleanRef resumeFlag = new kotlin.jvm.internal.Ref.BooleanRef();
        try {
            applyOaid();
            PrefsCache appPrefs = PrefsCache.holder.getInstance();
            if (appPrefs != null) {
                appPrefs.getIntOrDefault("KEY_AD_CLICK_TIMES", 0);
            }
            AdCacheManager adCacheManager = AdCacheManager.instance;
            adCacheManager.getAdClickCount();
            // True selects the unified request. Example from this table: "vivo" gives
            // "3373388231675623", while a null or unlisted name keeps "8373483221562657".
            if (adCacheManager.isNewUserAdAllowed()) {
                String channelName = ChannelUtils.instance.getChannelName();
                String posId = "8373483221562657";
                if (channelName != null) {
                    switch (channelName.hashCode()) {
                        case -1849411223:
                            if (channelName.equals("huaweiads")) posId = "7343384222701641";
                            break;
                        case -1253004016:
                            if (channelName.equals("oppoads")) posId = "7313680291172148";
                            break;
                        case -1206476313:
                            if (channelName.equals("huawei")) posId = "7343384222701641";
                            break;
                        case 3418016:
                            // oppo 使用默认广告位
                            break;
                        case -759499589:
                            if (channelName.equals("xiaomi")) posId = "9313681241181810";
                            break;
                        case -447448058:
                            if (channelName.equals("honorads")) posId = "6363289232111859";
                            break;
                        case -364444139:
                            if (channelName.equals("xiaomiads")) posId = "7333482202309314";
                            break;
                        case 469691524:
                            if (channelName.equals("vivoads")) posId = "5373380241889185";
                            break;
                        case 3620012:
                            if (channelName.equals("vivo")) posId = "3373388231675623";
                            break;
                        case 99462250:
                            if (channelName.equals("honor")) posId = "4383387282505837";
                            break;
                    }
                }
                // The unified listener matches the primary loader's: it preloads images, replaces
                // the feed cache, logs "success :n", "fail:no_ad" or "no_ad", and resolves true or
                // false once.
                NativeADUnifiedListener listener = new NativeADUnifiedListener() {
                    @Override
                    public void onADLoaded(List<? extends NativeUnifiedADData> adList) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adList, "adList");
                        if (!((Collection<?>) adList).isEmpty()) {
                            for (NativeUnifiedADData ad : adList) {
                                if (!TextUtils.isEmpty(ad.getImgUrl())) {
                                    Glide.with(activity).load(ad.getImgUrl()).format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).preload();
                                }
                                if (ad.getImgList() != null) {
                                    List<String> imgList = ad.getImgList();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imgList, "getImgList(...)");
                                    if (!((Collection<?>) imgList).isEmpty()) {
                                        for (String imgUrl : ad.getImgList()) {
                                            if (!TextUtils.isEmpty(imgUrl)) {
                                                Glide.with(activity).load(imgUrl).format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).preload();
                                            }
                                        }
                                    }
                                }
                            }
                            // Old feed ads are drained and destroyed before the new batch goes in,
                            // so a later call from either loader replaces what an earlier one
                            // cached.
                            NativeUnifiedADData old;
                            while ((old = AdCacheManager.instance.pollUnifiedAdFeed()) != null) {
                                try { old.destroy(); } catch (Exception ignored) {}
                            }
                            for (NativeUnifiedADData ad : adList) {
                                AdCacheManager.instance.addUnifiedAdFeed(ad);
                            }
                            DownloadListener dl = downloadListener;
                            if (dl != null) dl.onProgress(3);
                            Map<String, String> map = new HashMap<>();
                            map.put("ad_request_result", "success :" + adList.size());
                            map.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                            map.put("ad_type", "ylh");
                            map.put("come_from", comeFrom);
                            MobclickAgent.onEvent(activity, "fill_ads_get_result", map);
                            if (!resumeFlag.element) {
                                resumeFlag.element = true;
                                cancellable.resumeWith(Boolean.TRUE);
                            }
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("ad_request_result", "fail:no_ad");
                            map.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                            map.put("ad_type", "ylh");
                            map.put("come_from", comeFrom);
                            MobclickAgent.onEvent(activity, "fill_ads_get_result", map);
                            if (!resumeFlag.element) {
                                resumeFlag.element = true;
                                cancellable.resumeWith(Boolean.FALSE);
                            }
                        }
                    }

                    @Override
                    public void onNoAD(AdError p0) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
                        Map<String, String> map = new HashMap<>();
                        map.put("ad_request_result", "no_ad");
                        map.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                        map.put("ad_type", "ylh");
                        map.put("come_from", comeFrom);
                        MobclickAgent.onEvent(activity, "fill_ads_get_result", map);
                        if (!resumeFlag.element) {
                            resumeFlag.element = true;
                            cancellable.resumeWith(Boolean.FALSE);
                        }
                    }
                };
                // loadData(1) requests one ad for the position picked from this method's own
                // table.
                NativeUnifiedAD unifiedAD = new NativeUnifiedAD(activity, posId, (NativeADUnifiedListener) listener);
                unifiedAD.loadData(1);
            } else {
                // This express table has its own default, "5343285139092152". "huawei" and
                // "huaweiads" share "9393981291635957".
                String channelName = ChannelUtils.instance.getChannelName();
                String posId = "5343285139092152";
                if (channelName != null) {
                    switch (channelName.hashCode()) {
                        case -1849411223:
                            if (channelName.equals("huaweiads")) posId = "9393981291635957";
                            break;
                        case -1253004016:
                            if (channelName.equals("oppoads")) posId = "7303986210529720";
                            break;
                        case -1206476313:
                            if (channelName.equals("huawei")) posId = "9393981291635957";
                            break;
                        case 3418016:
                            // oppo 使用默认广告位
                            break;
                        case -759499589:
                            if (channelName.equals("xiaomi")) posId = "2323181261734303";
                            break;
                        case -447448058:
                            if (channelName.equals("honorads")) posId = "4353086261949565";
                            break;
                        case -364444139:
                            if (channelName.equals("xiaomiads")) posId = "2373485271136792";
                            break;
                        case 469691524:
                            if (channelName.equals("vivoads")) posId = "2383989221127856";
                            break;
                        case 3620012:
                            if (channelName.equals("vivo")) posId = "2353483291224516";
                            break;
                        case 99462250:
                            if (channelName.equals("honor")) posId = "9343187201143264";
                            break;
                    }
                }
                NativeExpressAD.NativeExpressADListener expressListener = new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError error) {
                        if (!resumeFlag.element) {
                            resumeFlag.element = true;
                            cancellable.resumeWith(Boolean.FALSE);
                        }
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        // A null or empty list is tested first here. This gives the same result as
                        // the primary loader: false, with the C cache left intact.
                        if (adList == null || ((Collection<?>) adList).isEmpty()) {
                            if (!resumeFlag.element) {
                                resumeFlag.element = true;
                                cancellable.resumeWith(Boolean.FALSE);
                            }
                        } else {
                            NativeExpressADView old;
                            // Drains and destroys the express C views before the new ones are
                            // added, which is the same replacement rule as the primary express
                            // path.
                            while ((old = AdCacheManager.instance.pollExpressViewC()) != null) {
                                try { old.destroy(); } catch (Exception ignored) {}
                            }
                            for (NativeExpressADView ad : adList) {
                                AdCacheManager.instance.addExpressViewC(ad);
                            }
                            DownloadListener dl = downloadListener;
                            if (dl != null) dl.onProgress(3);
                            if (!resumeFlag.element) {
                                resumeFlag.element = true;
                                cancellable.resumeWith(Boolean.TRUE);
                            }
                        }
                    }

                    @Override
                    public void onADClosed(NativeExpressADView view) {
                        if (view != null) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AdCloseEvent(view));
                        }
                    }

                    @Override
                    public void onADExposure(NativeExpressADView view) {}

                    @Override
                    public void onADClicked(NativeExpressADView view) {
                        // Clicks from views loaded here raise the same shared click count in
                        // AdCacheManager.
                        AdCacheManager.instance.setAdClickCount(AdCacheManager.instance.getAdClickCount() + 1);
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView view) {}

                    @Override
                    public void onRenderFail(NativeExpressADView view) {}

                    @Override
                    public void onRenderSuccess(NativeExpressADView view) {}
                };
                // A single express view is requested, at the same size that getAdSize returns.
                NativeExpressAD expressAD = new NativeExpressAD(activity, new ADSize(-1, -2), posId, expressListener);
                expressAD.loadAD(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!resumeFlag.element) {
                resumeFlag.element = true;
                cancellable.resumeWith(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false));
            }
        }
        // Returns the Boolean if an outcome is already known, or the suspended marker if the
        // caller must wait for a listener.
        Object result = cancellable.getResult();
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * Returns a new ADSize on each call, with the same values the suspending loaders pass inline.
     * loadNativeAdDetail uses it for its express request.
     */
    public final ADSize getAdSize() {
        return new ADSize(-1, -2);
    }

    /**
     * Requests three ads per call instead of one. Unified ads go to addUnifiedAdBackup and express
     * views to addExpressViewB, and neither path drains or destroys earlier entries, so repeated
     * calls add to what is already cached. This loader sends no MobclickAgent events and preloads
     * no images. The result is a Boolean true or false, or the suspended marker.
     */
    public final Object loadNativeAdTertiary(final Activity activity, final String comeFrom, final DownloadListener downloadListener,
                                             kotlin.coroutines.Continuation continuation) {
        final kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // The same one-shot guard as the other loaders: whichever of the two listeners or the
        // catch block fires first decides the Boolean.
        final kotlin.jvm.internal.Ref.BooleanRef resumeFlag = new kotlin.jvm.internal.Ref.BooleanRef();
        try {
            applyOaid();
            PrefsCache appPrefs = PrefsCache.holder.getInstance();
            if (appPrefs != null) {
                appPrefs.getIntOrDefault("KEY_AD_CLICK_TIMES", 0);
            }
            AdCacheManager adCacheManager = AdCacheManager.instance;
            adCacheManager.getAdClickCount();
            // Example from this table: "xiaomiads" gives "9371114131525465", while a null or
            // unlisted name keeps "1331414111600811".
            if (adCacheManager.isNewUserAdAllowed()) {
                String channelName = ChannelUtils.instance.getChannelName();
                String posId = "1331414111600811";
                if (channelName != null) {
                    switch (channelName.hashCode()) {
                        case -1849411223:
                            if (channelName.equals("huaweiads")) posId = "2381713181924676";
                            break;
                        case -1253004016:
                            if (channelName.equals("oppoads")) posId = "6391717141811171";
                            break;
                        case -1206476313:
                            if (channelName.equals("huawei")) posId = "2381713181924676";
                            break;
                        case 3418016:
                            // oppo 使用默认广告位
                            break;
                        case -759499589:
                            if (channelName.equals("xiaomi")) posId = "8301710171410649";
                            break;
                        case -447448058:
                            if (channelName.equals("honorads")) posId = "3381718121036684";
                            break;
                        case -364444139:
                            if (channelName.equals("xiaomiads")) posId = "9371114131525465";
                            break;
                        case 469691524:
                            if (channelName.equals("vivoads")) posId = "8321613141216572";
                            break;
                        case 3620012:
                            if (channelName.equals("vivo")) posId = "3331719121616386";
                            break;
                        case 99462250:
                            if (channelName.equals("honor")) posId = "7301619191237133";
                            break;
                    }
                }
                NativeADUnifiedListener listener = new NativeADUnifiedListener() {
                    @Override
                    public void onADLoaded(List<? extends NativeUnifiedADData> adList) {
                        // Unlike the other unified listeners in this class, a null list is handled
                        // here as empty rather than throwing, and it resolves false.
                        if (adList != null && !adList.isEmpty()) {
                            for (NativeUnifiedADData ad : adList) {
                                // Each ad is appended to the backup store in delivery order. With
                                // loadData(3) that can be up to three ads per response, on top of
                                // whatever the store already holds.
                                AdCacheManager.instance.addUnifiedAdBackup(ad);
                            }
                            DownloadListener dl = downloadListener;
                            if (dl != null) dl.onProgress(3);
                            if (!resumeFlag.element) {
                                resumeFlag.element = true;
                                cancellable.resumeWith(Boolean.TRUE);
                            }
                        } else {
                            if (!resumeFlag.element) {
                                resumeFlag.element = true;
                                cancellable.resumeWith(Boolean.FALSE);
                            }
                        }
                    }

                    // A failure resolves false, sends no event and leaves the backup store
                    // untouched.
                    @Override
                    public void onNoAD(AdError error) {
                        if (!resumeFlag.element) {
                            resumeFlag.element = true;
                            cancellable.resumeWith(Boolean.FALSE);
                        }
                    }
                };
                NativeUnifiedAD unifiedAD = new NativeUnifiedAD(activity, posId, (NativeADUnifiedListener) listener);
                // loadData(3) asks for up to three ads in a single response.
                unifiedAD.loadData(3);
            } else {
                String channelName = ChannelUtils.instance.getChannelName();
                // This express table's default is "5248083895399174". Example: "honorads" gives
                // "2219082673597704".
                String posId = "5248083895399174";
                if (channelName != null) {
                    switch (channelName.hashCode()) {
                        case -1849411223:
                            if (channelName.equals("huaweiads")) posId = "8258085856619356";
                            break;
                        case -1253004016:
                            if (channelName.equals("oppoads")) posId = "7288282855095567";
                            break;
                        case -1206476313:
                            if (channelName.equals("huawei")) posId = "8258085856619356";
                            break;
                        case 3418016:
                            // oppo 使用默认广告位
                            break;
                        case -759499589:
                            if (channelName.equals("xiaomi")) posId = "8258586846808762";
                            break;
                        case -447448058:
                            if (channelName.equals("honorads")) posId = "2219082673597704";
                            break;
                        case -364444139:
                            if (channelName.equals("xiaomiads")) posId = "6248188896616016";
                            break;
                        case 469691524:
                            if (channelName.equals("vivoads")) posId = "7238083896508543";
                            break;
                        case 3620012:
                            if (channelName.equals("vivo")) posId = "4238180846402009";
                            break;
                        case 99462250:
                            if (channelName.equals("honor")) posId = "6229089653297519";
                            break;
                    }
                }
                NativeExpressAD.NativeExpressADListener expressListener = new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError error) {
                        if (!resumeFlag.element) {
                            resumeFlag.element = true;
                            cancellable.resumeWith(Boolean.FALSE);
                        }
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        // A null or empty list resolves false and adds nothing to the B store.
                        if (adList == null || ((Collection<?>) adList).isEmpty()) {
                            if (!resumeFlag.element) {
                                resumeFlag.element = true;
                                cancellable.resumeWith(Boolean.FALSE);
                            }
                        } else {
                            // The views are appended to the B store without first draining it.
                            // This differs from the C store, which the primary and secondary
                            // loaders replace.
                            for (NativeExpressADView ad : adList) {
                                AdCacheManager.instance.addExpressViewB(ad);
                            }
                            DownloadListener dl = downloadListener;
                            if (dl != null) dl.onProgress(3);
                            if (!resumeFlag.element) {
                                resumeFlag.element = true;
                                cancellable.resumeWith(Boolean.TRUE);
                            }
                        }
                    }

                    @Override
                    public void onADClosed(NativeExpressADView view) {
                        if (view != null) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AdCloseEvent(view));
                        }
                    }

                    @Override
                    public void onADExposure(NativeExpressADView view) {}

                    @Override
                    public void onADClicked(NativeExpressADView view) {
                        AdCacheManager.instance.setAdClickCount(AdCacheManager.instance.getAdClickCount() + 1);
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView view) {}

                    @Override
                    public void onRenderFail(NativeExpressADView view) {}

                    @Override
                    public void onRenderSuccess(NativeExpressADView view) {}
                };
                // loadAD(3) requests up to three express views, and they arrive in a single
                // onADLoaded list.
                NativeExpressAD expressAD = new NativeExpressAD(activity, new ADSize(-1, -2), posId, expressListener);
                expressAD.loadAD(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!resumeFlag.element) {
                resumeFlag.element = true;
                cancellable.resumeWith(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false));
            }
        }
        // The Boolean is returned if it is already set, otherwise the suspended marker.
        Object result = cancellable.getResult();
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    // 加载前上报 fill_ads_get，加载成功后发送 1556 消息
    public final Object loadNativeAdWithEvents(final Activity activity, final String comeFrom, final DownloadListener downloadListener,
                                               kotlin.coroutines.Continuation continuation) {
        // Unlike the three loaders above, this one neither touches the click-count preference nor
        // drains any cache. It adds ads with pushUnifiedAd or addExpressViewA, requests three ads,
        // and sends a MobclickAgent result event for every outcome, including the express onNoAD.
        kotlin.coroutines.Continuation intercepted = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
        final kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl(intercepted, 1);
        cancellable.initCancellability();
        // Guards the single resume across the listener callbacks and the catch block below.
        final kotlin.jvm.internal.Ref.BooleanRef resumeFlag = new kotlin.jvm.internal.Ref.BooleanRef();
        try {
            applyOaid();
            AdCacheManager adCacheManager = AdCacheManager.instance;
            // The flag is read once. The same value picks both the ad format and the position
            // table.
            boolean isNewUser = adCacheManager.isNewUserAdAllowed();
            if (isNewUser) {
                String channelName = ChannelUtils.instance.getChannelName();
                // This table matches the one used by loadNativeAdDetail's unified branch. Example:
                // "honor" gives "1301913100672688", while a null or unlisted name keeps
                // "6361616150903136".
                String posId = "6361616150903136";
                if (channelName != null) {
                    switch (channelName.hashCode()) {
                        case -1849411223:
                            if (channelName.equals("huaweiads")) posId = "9361015120074595";
                            break;
                        case -1253004016:
                            if (channelName.equals("oppoads")) posId = "9321540740161784";
                            break;
                        case -1206476313:
                            if (channelName.equals("huawei")) posId = "9361015120074595";
                            break;
                        case 3418016:
                            // oppo 使用默认广告位
                            break;
                        case -759499589:
                            if (channelName.equals("xiaomi")) posId = "3361611190977172";
                            break;
                        case -447448058:
                            if (channelName.equals("honorads")) posId = "2371515110378862";
                            break;
                        case -364444139:
                            if (channelName.equals("xiaomiads")) posId = "6351017180879380";
                            break;
                        case 469691524:
                            if (channelName.equals("vivoads")) posId = "5301916110467998";
                            break;
                        case 3620012:
                            if (channelName.equals("vivo")) posId = "9391540710477316";
                            break;
                        case 99462250:
                            if (channelName.equals("honor")) posId = "1301913100672688";
                            break;
                    }
                }
                // The request event is sent before the ad object is built. If construction or
                // loadData throws, fill_ads_get has already been counted but no
                // fill_ads_get_result follows, so request counts can exceed result counts.
                Map<String, String> map = new HashMap<>();
                map.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
                map.put("ad_type", "ylh");
                map.put("come_from", comeFrom);
                MobclickAgent.onEvent(activity, "fill_ads_get", map);
                NativeADUnifiedListener listener = new NativeADUnifiedListener() {
                    @Override
                    public void onADLoaded(List<? extends NativeUnifiedADData> adList) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adList, "adList");
                        if (!((Collection<?>) adList).isEmpty()) {
                            for (NativeUnifiedADData ad : adList) {
                                // Ads are pushed without the drain-and-destroy step, so earlier
                                // unified ads in that store remain.
                                AdCacheManager.instance.pushUnifiedAd(ad);
                            }
                            // The message goes to the default EventBus after the ads are pushed,
                            // so subscribers that react to it can already read the new ads. It is
                            // posted before onProgress and before the continuation is resumed.
                            org.greenrobot.eventbus.EventBus.getDefault().post(MessageWrap.getInstance(1556));
                            DownloadListener dl = downloadListener;
                            if (dl != null) dl.onProgress(3);
                            Map<String, String> map = new HashMap<>();
                            map.put("ad_request_result", "success :" + adList.size());
                            map.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                            map.put("ad_type", "ylh");
                            map.put("come_from", comeFrom);
                            MobclickAgent.onEvent(activity, "fill_ads_get_result", map);
                            if (!resumeFlag.element) {
                                resumeFlag.element = true;
                                cancellable.resumeWith(Boolean.TRUE);
                            }
                        } else {
                            Map<String, String> map = new HashMap<>();
                            // In this method, both the empty list and onNoAD log "noAD " with a
                            // trailing space. This differs from the "fail:no_ad" and "no_ad"
                            // labels used by the other loaders.
                            map.put("ad_request_result", "noAD ");
                            map.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                            map.put("ad_type", "ylh");
                            map.put("come_from", comeFrom);
                            MobclickAgent.onEvent(activity, "fill_ads_get_result", map);
                            if (!resumeFlag.element) {
                                resumeFlag.element = true;
                                cancellable.resumeWith(Boolean.FALSE);
                            }
                        }
                    }

                    @Override
                    public void onNoAD(AdError p0) {
                        // A null error makes this check throw before anything is logged. A
                        // non-null error logs "noAD " and resolves false.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
                        Map<String, String> map = new HashMap<>();
                        map.put("ad_request_result", "noAD ");
                        map.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                        map.put("ad_type", "ylh");
                        map.put("come_from", comeFrom);
                        MobclickAgent.onEvent(activity, "fill_ads_get_result", map);
                        if (!resumeFlag.element) {
                            resumeFlag.element = true;
                            cancellable.resumeWith(Boolean.FALSE);
                        }
                    }
                };
                NativeUnifiedAD unifiedAD = new NativeUnifiedAD(activity, posId, (NativeADUnifiedListener) listener);
                // loadData(3) requests up to three unified ads for the chosen position.
                unifiedAD.loadData(3);
            } else {
                String channelName = ChannelUtils.instance.getChannelName();
                // This express table matches the one loadNativeAdDetail uses. Example: "vivoads"
                // gives "6288085864027997", while a null or unlisted name keeps
                // "8288383803496872".
                String posId = "8288383803496872";
                if (channelName != null) {
                    switch (channelName.hashCode()) {
                        case -1849411223:
                            if (channelName.equals("huaweiads")) posId = "8288282884955508";
                            break;
                        case -1253004016:
                            if (channelName.equals("oppoads")) posId = "6218188804516968";
                            break;
                        case -1206476313:
                            if (channelName.equals("huawei")) posId = "8288282884955508";
                            break;
                        case 3418016:
                            // oppo 使用默认广告位
                            break;
                        case -759499589:
                            if (channelName.equals("xiaomi")) posId = "6238086874134462";
                            break;
                        case -447448058:
                            if (channelName.equals("honorads")) posId = "8299487633456197";
                            break;
                        case -364444139:
                            if (channelName.equals("xiaomiads")) posId = "5258886844537855";
                            break;
                        case 469691524:
                            if (channelName.equals("vivoads")) posId = "6288085864027997";
                            break;
                        case 3620012:
                            if (channelName.equals("vivo")) posId = "6238789874823348";
                            break;
                        case 99462250:
                            if (channelName.equals("honor")) posId = "6299686613656365";
                            break;
                    }
                }
                // As in the unified branch, the request event is sent before the express object is
                // built, using the same three keys.
                Map<String, String> map = new HashMap<>();
                map.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
                map.put("ad_type", "ylh");
                map.put("come_from", comeFrom);
                MobclickAgent.onEvent(activity, "fill_ads_get", map);
                ADSize adSize = new ADSize(-1, -2);
                NativeExpressAD.NativeExpressADListener expressListener = new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        // A null list is tolerated here and follows the "noAD " branch instead of
                        // throwing.
                        if (adList != null && !adList.isEmpty()) {
                            for (NativeExpressADView ad : adList) {
                                // Views are appended to the A store without removing or destroying
                                // earlier ones.
                                AdCacheManager.instance.addExpressViewA(ad);
                            }
                            // The same message is posted as in the unified branch. It comes after
                            // the views are stored, so subscribers see the A store already filled.
                            org.greenrobot.eventbus.EventBus.getDefault().post(MessageWrap.getInstance(1556));
                            DownloadListener dl = downloadListener;
                            if (dl != null) dl.onProgress(3);
                            Map<String, String> map = new HashMap<>();
                            map.put("ad_request_result", "success :" + adList.size());
                            map.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                            map.put("ad_type", "ylh");
                            map.put("come_from", comeFrom);
                            MobclickAgent.onEvent(activity, "fill_ads_get_result", map);
                            if (!resumeFlag.element) {
                                resumeFlag.element = true;
                                cancellable.resumeWith(Boolean.TRUE);
                            }
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("ad_request_result", "noAD ");
                            map.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                            map.put("ad_type", "ylh");
                            map.put("come_from", comeFrom);
                            MobclickAgent.onEvent(activity, "fill_ads_get_result", map);
                            if (!resumeFlag.element) {
                                resumeFlag.element = true;
                                cancellable.resumeWith(Boolean.FALSE);
                            }
                        }
                    }

                    // A closed view is wrapped in an AdCloseEvent and posted to the default
                    // EventBus, and a null view posts nothing.
                    @Override
                    public void onADClosed(NativeExpressADView view) {
                        if (view != null) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AdCloseEvent(view));
                        }
                    }

                    @Override
                    public void onADExposure(NativeExpressADView view) {}

                    @Override
                    public void onADClicked(NativeExpressADView view) {
                        AdCacheManager.instance.setAdClickCount(AdCacheManager.instance.getAdClickCount() + 1);
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView view) {}

                    @Override
                    public void onRenderFail(NativeExpressADView view) {}

                    @Override
                    public void onRenderSuccess(NativeExpressADView view) {}

                    // Unlike the express paths in the other suspending loaders, a failure here
                    // logs a "noAD " result event before resolving false.
                    @Override
                    public void onNoAD(AdError error) {
                        Map<String, String> map = new HashMap<>();
                        map.put("ad_request_result", "noAD ");
                        map.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                        map.put("ad_type", "ylh");
                        map.put("come_from", comeFrom);
                        MobclickAgent.onEvent(activity, "fill_ads_get_result", map);
                        if (!resumeFlag.element) {
                            resumeFlag.element = true;
                            cancellable.resumeWith(Boolean.FALSE);
                        }
                    }
                };
                // The request uses the ADSize built above, and loadAD(3) requests up to three
                // views.
                NativeExpressAD expressAD = new NativeExpressAD(activity, adSize, posId, expressListener);
                expressAD.loadAD(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!resumeFlag.element) {
                resumeFlag.element = true;
                cancellable.resumeWith(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false));
            }
        }
        // If the continuation has not yet been resumed, the caller stays suspended until a
        // listener resumes it with a Boolean.
        Object result = cancellable.getResult();
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * 请求原生广告并放入缓存，不挂起、不等待结果
     */
    public final void loadNativeAdDetail(final Activity activity, final String detail) {
        // Both parameters are checked for null first, and a null throws before the try, so the
        // catch below does not cover it. The method returns as soon as the request has started.
        // Success shows only through the cache, the EventBus message and the result event, while
        // empty lists and onNoAD produce nothing. The detail value goes into come_from.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "detail");
        try {
            applyOaid();
            ChannelUtils channelUtils = ChannelUtils.instance;
            // 根据渠道选择广告位
            String posId = "6361616150903136";
            String channelName = channelUtils.getChannelName();
            if (channelName != null) {
                switch (channelName.hashCode()) {
                    case -1849411223:
                        if (channelName.equals("huaweiads")) posId = "9361015120074595";
                        break;
                    case -1253004016:
                        if (channelName.equals("oppoads")) posId = "9321540740161784";
                        break;
                    case -1206476313:
                        if (channelName.equals("huawei")) posId = "9361015120074595";
                        break;
                    case 3418016:
                        // oppo 使用默认广告位
                        break;
                    case -759499589:
                        if (channelName.equals("xiaomi")) posId = "3361611190977172";
                        break;
                    case -447448058:
                        if (channelName.equals("honorads")) posId = "2371515110378862";
                        break;
                    case -364444139:
                        if (channelName.equals("xiaomiads")) posId = "6351017180879380";
                        break;
                    case 469691524:
                        if (channelName.equals("vivoads")) posId = "5301916110467998";
                        break;
                    case 3620012:
                        if (channelName.equals("vivo")) posId = "9391540710477316";
                        break;
                    case 99462250:
                        if (channelName.equals("honor")) posId = "1301913100672688";
                        break;
                }
            }
            // 上报广告请求
            Map<String, String> map = new HashMap<>();
            // The request event is sent for both formats before the flag decides which request to
            // make.
            AdCacheManager adCacheManager = AdCacheManager.instance;
            map.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
            map.put("ad_type", "ylh");
            map.put("come_from", detail);
            MobclickAgent.onEvent(activity, "fill_ads_get", map);
            // True leads to a unified request for up to three ads, and false leads to an express
            // request for up to three views.
            if (adCacheManager.isNewUserAdAllowed()) {
                NativeADUnifiedListener listener = new NativeADUnifiedListener() {
                    @Override
                    public void onADLoaded(List<? extends NativeUnifiedADData> adList) {
                        // A null list throws at this check. An empty list is ignored silently,
                        // with no event and no cache change.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adList, "adList");
                        if (!((Collection<?>) adList).isEmpty()) {
                            for (NativeUnifiedADData ad : adList) {
                                // As in loadNativeAdWithEvents, ads are pushed without draining
                                // the store. Because this method takes no DownloadListener, there
                                // is no progress notice.
                                AdCacheManager.instance.pushUnifiedAd(ad);
                            }
                            // The message is posted after the push, so subscribers can read the
                            // new ads. It is the only signal a caller of this method gets.
                            org.greenrobot.eventbus.EventBus.getDefault().post(MessageWrap.getInstance(1556));
                            Map<String, String> m = new HashMap<>();
                            m.put("ad_request_result", "success :" + adList.size());
                            m.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                            m.put("ad_type", "ylh");
                            m.put("come_from", detail);
                            MobclickAgent.onEvent(activity, "fill_ads_get_result", m);
                        }
                    }

                    // Apart from the null check, a failure here has no effect: no event, no cache
                    // change and no message.
                    @Override
                    public void onNoAD(AdError p0) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
                    }
                };
                NativeUnifiedAD unifiedAD = new NativeUnifiedAD(activity, posId, (NativeADUnifiedListener) listener);
                // loadData(3) starts the request, and the method then returns without waiting for
                // it.
                unifiedAD.loadData(3);
            } else {
                String expressPosId = "8288383803496872";
                // The channel name is read a second time for the express table, which matches
                // loadNativeAdWithEvents' express branch. Example: "xiaomi" gives
                // "6238086874134462".
                String channelName2 = channelUtils.getChannelName();
                if (channelName2 != null) {
                    switch (channelName2.hashCode()) {
                        case -1849411223:
                            if (channelName2.equals("huaweiads")) expressPosId = "8288282884955508";
                            break;
                        case -1253004016:
                            if (channelName2.equals("oppoads")) expressPosId = "6218188804516968";
                            break;
                        case -1206476313:
                            if (channelName2.equals("huawei")) expressPosId = "8288282884955508";
                            break;
                        case 3418016:
                            // oppo 使用默认广告位
                            break;
                        case -759499589:
                            if (channelName2.equals("xiaomi")) expressPosId = "6238086874134462";
                            break;
                        case -447448058:
                            if (channelName2.equals("honorads")) expressPosId = "8299487633456197";
                            break;
                        case -364444139:
                            if (channelName2.equals("xiaomiads")) expressPosId = "5258886844537855";
                            break;
                        case 469691524:
                            if (channelName2.equals("vivoads")) expressPosId = "6288085864027997";
                            break;
                        case 3620012:
                            if (channelName2.equals("vivo")) expressPosId = "6238789874823348";
                            break;
                        case 99462250:
                            if (channelName2.equals("honor")) expressPosId = "6299686613656365";
                            break;
                    }
                }
                NativeExpressAD.NativeExpressADListener expressListener = new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        // Unlike the express listener in loadNativeAdWithEvents, a null list
                        // throws here instead of being treated as empty.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adList, "adList");
                        if (!((Collection<?>) adList).isEmpty()) {
                            for (NativeExpressADView ad : adList) {
                                // Views are appended to the A store, the same one
                                // loadNativeAdWithEvents fills, without removing any earlier
                                // views.
                                AdCacheManager.instance.addExpressViewA(ad);
                            }
                            org.greenrobot.eventbus.EventBus.getDefault().post(MessageWrap.getInstance(1556));
                            Map<String, String> m = new HashMap<>();
                            m.put("ad_request_result", "success :" + adList.size());
                            m.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                            m.put("ad_type", "ylh");
                            m.put("come_from", detail);
                            MobclickAgent.onEvent(activity, "fill_ads_get_result", m);
                        }
                    }

                    // A failed express request is ignored and sends no event.
                    @Override
                    public void onNoAD(AdError error) {}

                    @Override
                    public void onADExposure(NativeExpressADView adView) {}

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                        // Each click raises the shared click count in AdCacheManager by one.
                        AdCacheManager.instance.setAdClickCount(AdCacheManager.instance.getAdClickCount() + 1);
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        if (adView != null) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AdCloseEvent(adView));
                        }
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {}

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {}

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {}
                };
                // getAdSize supplies the same size the suspending loaders build inline, and
                // loadAD(3) requests up to three views.
                NativeExpressAD expressAD = new NativeExpressAD(activity, getAdSize(), expressPosId, expressListener);
                expressAD.loadAD(3);
            }
        } catch (Exception e) {
            // There is no continuation to resolve, so a setup exception is only printed. The
            // request event may already have been sent by then.
            e.printStackTrace();
        }
    }
}
