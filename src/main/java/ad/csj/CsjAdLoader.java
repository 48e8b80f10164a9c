/*
 * Loads native express ads from the TTAdSdk network inside a Kotlin coroutine. It either places
 * one rendered view into a caller's container, or renders several ads and hands them to
 * AdCacheManager. Each load method suspends on a CancellableContinuationImpl and resumes with
 * Boolean true once the chosen ad has rendered, and with false on the failure paths. All four load
 * methods follow the same order: check AdCacheManager's gate, pick a code id from the channel
 * name, log a request event to MobclickAgent, build an AdSlot carrying setOaidUserData, then wait
 * for the SDK's load and render callbacks. Every resume is guarded by a per-call Ref.BooleanRef,
 * so however many callbacks fire, the continuation is resumed at most once.
 */
package ad.csj;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.drasabex.app.news.spgtx.util.ActivityTracker;
import com.drasabex.app.news.spgtx.util.AdSdkInitHelper;
import com.drasabex.app.news.spgtx.util.AdViewHelper;
import com.drasabex.app.news.spgtx.util.ChannelUtils;
import com.drasabex.app.news.spgtx.util.DownloadListener;
import com.drasabex.app.news.spgtx.util.PrefsCache;
import com.drasabex.app.news.spgtx.util.ScreenScale;
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager;
import com.umeng.analytics.MobclickAgent;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Ref;

import kotlin.Result;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.text.StringsKt;

public final class CsjAdLoader {
    /**
     * The class holds no other state, so concurrent loads share nothing here. Each call keeps its
     * flag, continuation and event map in locals captured by its own listeners, while click counts
     * and display mode live in the shared AdCacheManager singleton.
     */
    public static final CsjAdLoader instance = new CsjAdLoader();

    // Passes the stored OAID to the ad SDK as user data.
    public final void setOaidUserData(AdSlot.Builder builder) {
        // The cache holder may hand back null. Then, as with a missing "OA_ID" key, the id falls
        // back to empty and the builder is left untouched.
        PrefsCache prefsCache = PrefsCache.holder.getInstance();
        String oaid = prefsCache != null ? prefsCache.getString("OA_ID") : null;
        if (oaid == null) {
            oaid = "";
        }
        // Only a non-empty id is attached, and it is inserted verbatim between the quotes. For
        // example, a stored value abc gives the user data {"oaid":"abc"}, while an empty or
        // missing value sends no user data at all.
        if (oaid.length() > 0) {
            builder.setUserData("{\"oaid\":\"" + oaid + "\"}");
        }
    }

    /**
     * Suspends until one ad has loaded and the last ad in the returned list has rendered into
     * container, then resumes with true. It resumes with false when the gate is on, the SDK
     * reports an error, no ad comes back, any ad fails to render, or setup throws. container,
     * dislikeTarget and downloadListener may each be null, and every use of them is null-checked.
     * When no callback has resumed by the time the method ends, it returns COROUTINE_SUSPENDED to
     * the caller.
     */
    public final Object loadBannerAd(final Activity activity, final String comeFrom, final ViewGroup container, final ViewGroup dislikeTarget, final DownloadListener downloadListener, Continuation continuation) {
        // Wrapping the intercepted continuation lets the SDK callbacks resume on the caller's
        // dispatcher. initCancellability must run before any resume, so that cancelling the
        // caller's job is seen by this continuation.
        final CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        // The coroutine is resumed only once, by whichever callback comes first.
        final Ref.BooleanRef resumeFlag = new Ref.BooleanRef();
        try {
            final AdCacheManager adCacheManager = AdCacheManager.instance;
            // When isNewUserAdAllowed() returns true, no SDK request is made and the call finishes
            // at once with false. Because this resume happens before getResult below, getResult
            // returns the boxed false and the method does not suspend.
            if (adCacheManager.isNewUserAdAllowed()) {
                if (!resumeFlag.element) {
                    resumeFlag.element = true;
                    Result.Companion resultCompanion = Result.Companion;
                    cancellableContinuation.resumeWith(Boxing.boxBoolean(false));
                }
            } else {
                // The channel name decides which code id the slot requests. A null name, or one
                // that matches no case, keeps the default id set on the next line.
                String channelName = ChannelUtils.instance.getChannelName();
                String codeId = "YOUR_CSJ_BANNER_CODE_ID";
                if (channelName != null) {
                    // Each case first compares channelName.hashCode() and then confirms with
                    // equals. A different name that happens to share a hash therefore keeps the
                    // default id. Both "huaweiads" and "huawei" resolve to the same id.
                    switch (channelName.hashCode()) {
                        case -1849411223:
                            if (channelName.equals("huaweiads")) {
                                codeId = "YOUR_CSJ_BANNER_CODE_ID_HUAWEI";
                                break;
                            }
                            break;
                        case -1253004016:
                            if (channelName.equals("oppoads")) {
                                codeId = "YOUR_CSJ_BANNER_CODE_ID_OPPOADS";
                                break;
                            }
                            break;
                        case -1206476313:
                            if (channelName.equals("huawei")) {
                                codeId = "YOUR_CSJ_BANNER_CODE_ID_HUAWEI";
                                break;
                            }
                            break;
                        case -759499589:
                            if (channelName.equals("xiaomi")) {
                                codeId = "YOUR_CSJ_BANNER_CODE_ID_XIAOMI";
                                break;
                            }
                            break;
                        case -447448058:
                            if (channelName.equals("honorads")) {
                                codeId = "YOUR_CSJ_BANNER_CODE_ID_HONORADS";
                                break;
                            }
                            break;
                        case -364444139:
                            if (channelName.equals("xiaomiads")) {
                                codeId = "YOUR_CSJ_BANNER_CODE_ID_XIAOMIADS";
                                break;
                            }
                            break;
                        case 3418016:
                            // "oppo" keeps the default code id
                            break;
                        case 3620012:
                            if (channelName.equals("vivo")) {
                                codeId = "YOUR_CSJ_BANNER_CODE_ID_VIVO";
                                break;
                            }
                            break;
                        case 99462250:
                            if (channelName.equals("honor")) {
                                codeId = "YOUR_CSJ_BANNER_CODE_ID_HONOR";
                                break;
                            }
                            break;
                        case 469691524:
                            if (channelName.equals("vivoads")) {
                                codeId = "YOUR_CSJ_BANNER_CODE_ID_VIVOADS";
                                break;
                            }
                            break;
                    }
                }
                // This map is captured by onError, which adds ad_request_result to the same map
                // and sends it again as the result event. So the error report carries every key of
                // the request report, plus the outcome.
                final HashMap eventMap = new HashMap();
                eventMap.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
                eventMap.put("ad_type", "csj");
                eventMap.put("come_from", comeFrom);
                // The request event is logged before the SDK is touched. Every attempt past the
                // gate is therefore counted, even one where createAdNative or loadNativeExpressAd
                // throws into the catch below.
                MobclickAgent.onEvent(activity, "fill_ads_get", eventMap);
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
                // Asks for exactly one ad, with deep links enabled. This is why the render check
                // further down normally sees a list of size 1.
                AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1);
                ScreenScale.Companion screenScale = ScreenScale.Companion;
                // The accepted width is the screen width in dp minus 30, so a 360 dp screen asks
                // for 330. The height is passed as 0.
                AdSlot.Builder builder = slotBuilder.setExpressViewAcceptedSize(screenScale.getScreenWidthDp(activity) - 30, 0.0f);
                final CsjAdLoader csjAdLoader = instance;
                // Must run before build(), because the built AdSlot is what the request carries.
                // Any user data added after build() would not be sent.
                csjAdLoader.setOaidUserData(builder);
                // The listener's callbacks arrive later, from the SDK. Everything they need is
                // captured as final locals: activity, comeFrom, container, the resume flag and the
                // continuation.
                adNative.loadNativeExpressAd(builder.build(), new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        eventMap.put("ad_request_result", "fail");
                        // Re-reads the display mode at error time, so content_channel in the
                        // result event can differ from the value logged with the request.
                        eventMap.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
                        eventMap.put("ad_type", "csj");
                        eventMap.put("come_from", comeFrom);
                        MobclickAgent.onEvent(activity, "fill_ads_get_result", eventMap);
                        // When the error message contains the literal shown, the SDK is
                        // initialised again through AdSdkInitHelper. A successful init does
                        // nothing further, so this request is not retried, and a caller that wants
                        // an ad must call again.
                        if (!TextUtils.isEmpty(message) && message != null && StringsKt.contains(message, "未Ready", false)) {
                            AdSdkInitHelper.instance.initSdk(new TTAdSdk.Callback() {
                                @Override
                                public void success() {
                                }

                                @Override
                                public void fail(int failCode, String failMessage) {
                                    // Resumes only if it runs before the unconditional resume that
                                    // follows the initSdk call. Otherwise the flag is already set
                                    // and this does nothing. Either way, the caller gets false.
                                    Continuation initContinuation;
                                    Ref.BooleanRef flag = resumeFlag;
                                    if (!flag.element) {
                                        flag.element = true;
                                        initContinuation = cancellableContinuation;
                                        Result.Companion resultCompanion = Result.Companion;
                                        initContinuation.resumeWith(Boolean.FALSE);
                                    }
                                }
                            });
                        }
                        // Every error ends the call with false right away, without waiting for any
                        // re-initialisation started above. Passing the raw Boolean to resumeWith
                        // is how a successful Kotlin Result is represented, so the caller receives
                        // false as a value, not as an exception.
                        Continuation resultContinuation = cancellableContinuation;
                        Ref.BooleanRef flag = resumeFlag;
                        if (!flag.element) {
                            flag.element = true;
                            Result.Companion resultCompanion = Result.Companion;
                            resultContinuation.resumeWith(Boolean.FALSE);
                        }
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        Continuation resultContinuation;
                        // A null or empty list is treated as no fill. It skips the rendering block
                        // and reaches the "fail:no_ad" report below.
                        if (list != null && !list.isEmpty()) {
                            // Holds the list size so that each ad's listener can tell whether it
                            // belongs to the last ad. With one ad, only position 0 counts; if
                            // three came back, only position 2 could place its view.
                            final Ref.IntRef adCounter = new Ref.IntRef();
                            adCounter.element = list.size();
                            int index = 0;
                            for (final TTNativeExpressAd ad : list) {
                                // Captured per iteration because index keeps changing. Each
                                // listener needs to know its own ad's position, not the final
                                // counter value.
                                final int position = index;
                                index++;
                                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, int type) {
                                        AdCacheManager cacheManager = AdCacheManager.instance;
                                        // The click counter lives in AdCacheManager and is shared
                                        // by every load method. Each click on any ad loaded here
                                        // adds one to the same total.
                                        cacheManager.setAdClickCount(cacheManager.getAdClickCount() + 1);
                                        HashMap clickMap = new HashMap();
                                        clickMap.put("content_channel", String.valueOf(cacheManager.getDisplayMode()));
                                        clickMap.put("ad_type", "csj");
                                        clickMap.put("come_from", comeFrom);
                                        MobclickAgent.onEvent(activity, "fill_ads_click", clickMap);
                                    }

                                    @Override
                                    public void onAdShow(View view, int type) {
                                        // The exposure event is built from a fresh map each time
                                        // it fires, with the display mode read at that moment,
                                        // rather than reusing the request's eventMap.
                                        HashMap showMap = new HashMap();
                                        showMap.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                                        showMap.put("ad_type", "csj");
                                        showMap.put("come_from", comeFrom);
                                        MobclickAgent.onEvent(activity, "fill_ads_exp", showMap);
                                    }

                                    @Override
                                    public void onRenderSuccess(View view, float width, float height) {
                                        // Only the render success of the last ad in the list
                                        // places a view and resumes. Successes of earlier ads are
                                        // ignored, even though render() was called on each of
                                        // them.
                                        if (position == adCounter.element - 1) {
                                            // bind is called on the express view before the view
                                            // is added to the container.
                                            AdViewHelper.bind(ad.getExpressAdView());
                                            if (container != null) {
                                                // Clears whatever the container held before, such as
                                                // an ad from an earlier call, so that only this ad's
                                                // view remains.
                                                container.removeAllViews();
                                            }
                                            if (container != null) {
                                                container.addView(ad.getExpressAdView());
                                            }
                                            if (container != null) {
                                                // The container is made visible only after the ad
                                                // view is in it.
                                                container.setVisibility(View.VISIBLE);
                                            }
                                            // The dislike dialog is tied to the topmost tracked
                                            // activity rather than the activity argument, which
                                            // may no longer be in front by the time rendering
                                            // finishes.
                                            Activity topActivity = ActivityTracker.getInstance().getTopActivity();
                                            ad.setDislikeCallback(topActivity, new TTAdDislike.DislikeInteractionCallback() {
                                                @Override
                                                public void onSelected(int choice, String value, boolean enforce) {
                                                    if (dislikeTarget != null) {
                                                        // The view hidden is dislikeTarget, which can differ
                                                        // from the container the ad was placed in.
                                                        dislikeTarget.setVisibility(View.GONE);
                                                    }
                                                }

                                                // Opening or cancelling the dialog has no effect;
                                                // only a selection in onSelected hides
                                                // dislikeTarget.
                                                @Override
                                                public void onShow() {
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                            // Placing the view above is not guarded by the flag,
                                            // so it happens even if the call already ended with
                                            // false. Only the resume, and the progress report
                                            // before it, depend on winning the flag.
                                            Continuation renderContinuation = cancellableContinuation;
                                            Ref.BooleanRef flag = resumeFlag;
                                            if (!flag.element) {
                                                flag.element = true;
                                                // Progress 1 is reported only by the callback that
                                                // wins the flag, and it is reported before the
                                                // continuation resumes with true. The listener
                                                // therefore hears about success at most once.
                                                DownloadListener progressListener = downloadListener;
                                                if (progressListener != null) {
                                                    progressListener.onProgress(1);
                                                }
                                                Result.Companion resultCompanion = Result.Companion;
                                                renderContinuation.resumeWith(Boolean.TRUE);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onAdDismiss() {
                                    }

                                    @Override
                                    public void onRenderFail(View view, String failMessage, int failCode) {
                                        // This has no position check, so a render failure of any
                                        // ad in the list ends the call with false. If the last ad
                                        // later renders, its view is still placed, but the result
                                        // stays false.
                                        Continuation renderContinuation;
                                        Ref.BooleanRef flag = resumeFlag;
                                        if (!flag.element) {
                                            flag.element = true;
                                            renderContinuation = cancellableContinuation;
                                            Result.Companion resultCompanion = Result.Companion;
                                            renderContinuation.resumeWith(Boolean.FALSE);
                                        }
                                    }
                                });
                                // The listener is set before render() is started, so no render
                                // callback of this ad can arrive without a listener in place.
                                ad.render();
                            }
                            // Reports success with the ad count, for example "success:1", as soon
                            // as rendering has started, before any render has finished. The return
                            // keeps the no-fill report below from also running.
                            HashMap resultMap = new HashMap();
                            resultMap.put("ad_request_result", "success:" + list.size());
                            resultMap.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                            resultMap.put("ad_type", "csj");
                            resultMap.put("come_from", comeFrom);
                            MobclickAgent.onEvent(activity, "fill_ads_get_result", resultMap);
                            return;
                        }
                        // Reached only for a null or empty list. The event is logged with
                        // "fail:no_ad" and the call resumes with false.
                        HashMap failMap = new HashMap();
                        failMap.put("ad_request_result", "fail:no_ad");
                        failMap.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                        failMap.put("ad_type", "csj");
                        failMap.put("come_from", comeFrom);
                        MobclickAgent.onEvent(activity, "fill_ads_get_result", failMap);
                        resultContinuation = cancellableContinuation;
                        Ref.BooleanRef flag = resumeFlag;
                        if (!flag.element) {
                            flag.element = true;
                            Result.Companion resultCompanion = Result.Companion;
                            resultContinuation.resumeWith(Boolean.FALSE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // An exception thrown during setup is printed and turned into a false result, unless a
            // callback has already won the flag. Setup covers the gate check, the channel lookup,
            // slot building and the SDK request.
            e.printStackTrace();
            if (!resumeFlag.element) {
                resumeFlag.element = true;
                Result.Companion resultCompanion = Result.Companion;
                cancellableContinuation.resumeWith(Boxing.boxBoolean(false));
            }
        }
        // getResult returns the boxed value if the call was already resumed synchronously, as on
        // the gate and exception paths. Otherwise it returns COROUTINE_SUSPENDED, which makes the
        // caller's state machine wait for a callback.
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // The debug probe is notified only when the method really suspends, not when it
            // returns an immediate result.
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * Follows the same flow and result rules as loadBannerAd, with its own code-id table. It
     * requests one ad at screen width minus 30, places the last ad's view into container, hides
     * dislikeTarget on a dislike, and re-initialises the SDK on the matching error text. Like the
     * banner method, it resumes with false on gate, error, no fill, any render failure or a setup
     * exception.
     */
    public final Object loadDualContainerAd(final Activity activity, final String comeFrom, final ViewGroup container, final ViewGroup dislikeTarget, final DownloadListener downloadListener, Continuation continuation) {
        final CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // Cancellability is set up before any resume, as in loadBannerAd, so that cancelling the
        // caller's job reaches this continuation.
        cancellableContinuation.initCancellability();
        // The coroutine is resumed only once, by whichever callback comes first.
        final Ref.BooleanRef resumeFlag = new Ref.BooleanRef();
        try {
            final AdCacheManager adCacheManager = AdCacheManager.instance;
            // The same gate as the banner path: if isNewUserAdAllowed() returns true, no request
            // is made and the method returns false without suspending.
            if (adCacheManager.isNewUserAdAllowed()) {
                if (!resumeFlag.element) {
                    resumeFlag.element = true;
                    Result.Companion resultCompanion = Result.Companion;
                    cancellableContinuation.resumeWith(Boxing.boxBoolean(false));
                }
            } else {
                // The code id comes from this method's own table, keyed by channel name. Unmatched
                // or null names keep the default id given next.
                String channelName = ChannelUtils.instance.getChannelName();
                String codeId = "YOUR_CSJ_DUAL_CODE_ID";
                if (channelName != null) {
                    // A hash match still needs equals to agree before the id changes. "huaweiads"
                    // and "huawei" share one id here as well.
                    switch (channelName.hashCode()) {
                        case -1849411223:
                            if (channelName.equals("huaweiads")) {
                                codeId = "YOUR_CSJ_DUAL_CODE_ID_HUAWEI";
                                break;
                            }
                            break;
                        case -1253004016:
                            if (channelName.equals("oppoads")) {
                                codeId = "YOUR_CSJ_DUAL_CODE_ID_OPPOADS";
                                break;
                            }
                            break;
                        case -1206476313:
                            if (channelName.equals("huawei")) {
                                codeId = "YOUR_CSJ_DUAL_CODE_ID_HUAWEI";
                                break;
                            }
                            break;
                        case -759499589:
                            if (channelName.equals("xiaomi")) {
                                codeId = "YOUR_CSJ_DUAL_CODE_ID_XIAOMI";
                                break;
                            }
                            break;
                        case -447448058:
                            if (channelName.equals("honorads")) {
                                codeId = "YOUR_CSJ_DUAL_CODE_ID_HONORADS";
                                break;
                            }
                            break;
                        case -364444139:
                            if (channelName.equals("xiaomiads")) {
                                codeId = "YOUR_CSJ_DUAL_CODE_ID_XIAOMIADS";
                                break;
                            }
                            break;
                        case 3418016:
                            // "oppo" keeps the default code id
                            break;
                        case 3620012:
                            if (channelName.equals("vivo")) {
                                codeId = "YOUR_CSJ_DUAL_CODE_ID_VIVO";
                                break;
                            }
                            break;
                        case 99462250:
                            if (channelName.equals("honor")) {
                                codeId = "YOUR_CSJ_DUAL_CODE_ID_HONOR";
                                break;
                            }
                            break;
                        case 469691524:
                            if (channelName.equals("vivoads")) {
                                codeId = "YOUR_CSJ_DUAL_CODE_ID_VIVOADS";
                                break;
                            }
                            break;
                    }
                }
                // Shared with onError, which adds the outcome key and sends the map again as the
                // result event.
                final HashMap eventMap = new HashMap();
                eventMap.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
                eventMap.put("ad_type", "csj");
                eventMap.put("come_from", comeFrom);
                MobclickAgent.onEvent(activity, "fill_ads_get", eventMap);
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
                // One ad only. A response with more ads would still show just the last one.
                AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1);
                ScreenScale.Companion screenScale = ScreenScale.Companion;
                // Width is the screen dp minus 30, matching the banner request. The height is
                // passed as 0.
                AdSlot.Builder builder = slotBuilder.setExpressViewAcceptedSize(screenScale.getScreenWidthDp(activity) - 30, 0.0f);
                final CsjAdLoader csjAdLoader = instance;
                // Attaches the stored OAID, when there is one, before the slot is built.
                csjAdLoader.setOaidUserData(builder);
                adNative.loadNativeExpressAd(builder.build(), new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        eventMap.put("ad_request_result", "fail");
                        // Refreshes content_channel with the display mode current at error time.
                        eventMap.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
                        eventMap.put("ad_type", "csj");
                        eventMap.put("come_from", comeFrom);
                        MobclickAgent.onEvent(activity, "fill_ads_get_result", eventMap);
                        // On the matching error text, the SDK init is restarted. Its success
                        // callback does nothing, so no new request follows here.
                        if (!TextUtils.isEmpty(message) && message != null && StringsKt.contains(message, "未Ready", false)) {
                            AdSdkInitHelper.instance.initSdk(new TTAdSdk.Callback() {
                                @Override
                                public void success() {
                                }

                                @Override
                                public void fail(int failCode, String failMessage) {
                                    // Only has effect if this failure arrives before the resume
                                    // below; otherwise the flag blocks it. Both routes give false.
                                    Continuation initContinuation;
                                    Ref.BooleanRef flag = resumeFlag;
                                    if (!flag.element) {
                                        flag.element = true;
                                        initContinuation = cancellableContinuation;
                                        Result.Companion resultCompanion = Result.Companion;
                                        initContinuation.resumeWith(Boolean.FALSE);
                                    }
                                }
                            });
                        }
                        // Any SDK error ends the call with false at once.
                        Continuation resultContinuation = cancellableContinuation;
                        Ref.BooleanRef flag = resumeFlag;
                        if (!flag.element) {
                            flag.element = true;
                            Result.Companion resultCompanion = Result.Companion;
                            resultContinuation.resumeWith(Boolean.FALSE);
                        }
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        Continuation resultContinuation;
                        // An empty or null list goes straight to the no-fill report below.
                        if (list != null && !list.isEmpty()) {
                            final Ref.IntRef adCounter = new Ref.IntRef();
                            // The last position in the list decides which ad is displayed. With a
                            // size of 1 that is position 0.
                            adCounter.element = list.size();
                            int index = 0;
                            for (final TTNativeExpressAd ad : list) {
                                // Fixed per ad so that the render callbacks can compare it with
                                // the last position.
                                final int position = index;
                                index++;
                                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, int type) {
                                        AdCacheManager cacheManager = AdCacheManager.instance;
                                        // Adds to the shared click total in AdCacheManager.
                                        cacheManager.setAdClickCount(cacheManager.getAdClickCount() + 1);
                                        HashMap clickMap = new HashMap();
                                        clickMap.put("content_channel", String.valueOf(cacheManager.getDisplayMode()));
                                        clickMap.put("ad_type", "csj");
                                        clickMap.put("come_from", comeFrom);
                                        MobclickAgent.onEvent(activity, "fill_ads_click", clickMap);
                                    }

                                    @Override
                                    public void onAdShow(View view, int type) {
                                        // Exposure is logged on every show callback, with a fresh
                                        // map.
                                        HashMap showMap = new HashMap();
                                        showMap.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                                        showMap.put("ad_type", "csj");
                                        showMap.put("come_from", comeFrom);
                                        MobclickAgent.onEvent(activity, "fill_ads_exp", showMap);
                                    }

                                    @Override
                                    public void onRenderSuccess(View view, float width, float height) {
                                        // Earlier ads in the list render but are never placed or
                                        // cached; only the last ad's success counts.
                                        if (position == adCounter.element - 1) {
                                            // bind runs before the view is attached to the
                                            // container.
                                            AdViewHelper.bind(ad.getExpressAdView());
                                            if (container != null) {
                                                // Removes any previous view, so the container ends
                                                // up holding only this ad.
                                                container.removeAllViews();
                                            }
                                            if (container != null) {
                                                container.addView(ad.getExpressAdView());
                                            }
                                            if (container != null) {
                                                container.setVisibility(View.VISIBLE);
                                            }
                                            // The dislike callback is bound to the topmost tracked
                                            // activity, not to the activity argument.
                                            Activity topActivity = ActivityTracker.getInstance().getTopActivity();
                                            ad.setDislikeCallback(topActivity, new TTAdDislike.DislikeInteractionCallback() {
                                                @Override
                                                public void onSelected(int choice, String value, boolean enforce) {
                                                    // Hides dislikeTarget, which need not be the
                                                    // container holding the ad.
                                                    if (dislikeTarget != null) {
                                                        dislikeTarget.setVisibility(View.GONE);
                                                    }
                                                }

                                                @Override
                                                public void onShow() {
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                            Continuation renderContinuation = cancellableContinuation;
                                            Ref.BooleanRef flag = resumeFlag;
                                            // The view is already in the container at this point;
                                            // the flag only controls reporting progress and
                                            // resuming.
                                            if (!flag.element) {
                                                flag.element = true;
                                                // Progress 1 goes to the listener only once, just
                                                // before the continuation resumes with true.
                                                DownloadListener progressListener = downloadListener;
                                                if (progressListener != null) {
                                                    progressListener.onProgress(1);
                                                }
                                                Result.Companion resultCompanion = Result.Companion;
                                                renderContinuation.resumeWith(Boolean.TRUE);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onAdDismiss() {
                                    }

                                    @Override
                                    public void onRenderFail(View view, String failMessage, int failCode) {
                                        // Any ad's render failure, not only the last one's, ends
                                        // the call with false if nothing has resumed yet.
                                        Continuation renderContinuation;
                                        Ref.BooleanRef flag = resumeFlag;
                                        if (!flag.element) {
                                            flag.element = true;
                                            renderContinuation = cancellableContinuation;
                                            Result.Companion resultCompanion = Result.Companion;
                                            renderContinuation.resumeWith(Boolean.FALSE);
                                        }
                                    }
                                });
                                // Rendering starts after the listener has been registered.
                                ad.render();
                            }
                            HashMap resultMap = new HashMap();
                            // Logs "success:" with the list size as soon as all renders have been
                            // started, before any has completed.
                            resultMap.put("ad_request_result", "success:" + list.size());
                            resultMap.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                            resultMap.put("ad_type", "csj");
                            resultMap.put("come_from", comeFrom);
                            MobclickAgent.onEvent(activity, "fill_ads_get_result", resultMap);
                            return;
                        }
                        // A null or empty list is reported as "fail:no_ad" and ends with false.
                        HashMap failMap = new HashMap();
                        failMap.put("ad_request_result", "fail:no_ad");
                        failMap.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                        failMap.put("ad_type", "csj");
                        failMap.put("come_from", comeFrom);
                        MobclickAgent.onEvent(activity, "fill_ads_get_result", failMap);
                        resultContinuation = cancellableContinuation;
                        Ref.BooleanRef flag = resumeFlag;
                        if (!flag.element) {
                            flag.element = true;
                            Result.Companion resultCompanion = Result.Companion;
                            resultContinuation.resumeWith(Boolean.FALSE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // A setup exception is printed and becomes false, unless the flag is already set.
            e.printStackTrace();
            if (!resumeFlag.element) {
                resumeFlag.element = true;
                Result.Companion resultCompanion = Result.Companion;
                cancellableContinuation.resumeWith(Boxing.boxBoolean(false));
            }
        }
        // Gives back the value when resumed synchronously; otherwise COROUTINE_SUSPENDED.
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * Requests three ads at full screen width and, instead of displaying them, hands every ad that
     * renders to AdCacheManager.addTtExpressBackup. It resumes with true when the last ad in the
     * list renders. It resumes with false on the gate, an SDK error, fewer than three ads, a
     * render failure of the last ad, or a setup exception. There is no container or dislike
     * handling here, and no SDK re-initialisation on errors.
     */
    public final Object loadBatchAd(final Activity activity, final String comeFrom, final DownloadListener downloadListener, Continuation continuation) {
        final CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        // The coroutine is resumed only once, by whichever callback comes first.
        final Ref.BooleanRef resumeFlag = new Ref.BooleanRef();
        try {
            final AdCacheManager adCacheManager = AdCacheManager.instance;
            // With the gate on, nothing is requested or cached and the call returns false
            // immediately.
            if (adCacheManager.isNewUserAdAllowed()) {
                if (!resumeFlag.element) {
                    resumeFlag.element = true;
                    Result.Companion resultCompanion = Result.Companion;
                    cancellableContinuation.resumeWith(Boxing.boxBoolean(false));
                }
            } else {
                // Selects this method's code id by channel; an unknown or null channel keeps the
                // default.
                String channelName = ChannelUtils.instance.getChannelName();
                String codeId = "YOUR_CSJ_BATCH_CODE_ID";
                if (channelName != null) {
                    // A hash match alone is not enough; equals must also agree before the id
                    // changes.
                    switch (channelName.hashCode()) {
                        case -1849411223:
                            if (channelName.equals("huaweiads")) {
                                codeId = "YOUR_CSJ_BATCH_CODE_ID_HUAWEI";
                                break;
                            }
                            break;
                        case -1253004016:
                            if (channelName.equals("oppoads")) {
                                codeId = "YOUR_CSJ_BATCH_CODE_ID_OPPOADS";
                                break;
                            }
                            break;
                        case -1206476313:
                            if (channelName.equals("huawei")) {
                                codeId = "YOUR_CSJ_BATCH_CODE_ID_HUAWEI";
                                break;
                            }
                            break;
                        case -759499589:
                            if (channelName.equals("xiaomi")) {
                                codeId = "YOUR_CSJ_BATCH_CODE_ID_XIAOMI";
                                break;
                            }
                            break;
                        case -447448058:
                            if (channelName.equals("honorads")) {
                                codeId = "YOUR_CSJ_BATCH_CODE_ID_HONORADS";
                                break;
                            }
                            break;
                        case -364444139:
                            if (channelName.equals("xiaomiads")) {
                                codeId = "YOUR_CSJ_BATCH_CODE_ID_XIAOMIADS";
                                break;
                            }
                            break;
                        case 3418016:
                            // "oppo" keeps the default code id
                            break;
                        case 3620012:
                            if (channelName.equals("vivo")) {
                                codeId = "YOUR_CSJ_BATCH_CODE_ID_VIVO";
                                break;
                            }
                            break;
                        case 99462250:
                            if (channelName.equals("honor")) {
                                codeId = "YOUR_CSJ_BATCH_CODE_ID_HONOR";
                                break;
                            }
                            break;
                        case 469691524:
                            if (channelName.equals("vivoads")) {
                                codeId = "YOUR_CSJ_BATCH_CODE_ID_VIVOADS";
                                break;
                            }
                            break;
                    }
                }
                // Captured by onError, which reuses it for the result event.
                final HashMap eventMap = new HashMap();
                eventMap.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
                eventMap.put("ad_type", "csj");
                eventMap.put("come_from", comeFrom);
                MobclickAgent.onEvent(activity, "fill_ads_get", eventMap);
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
                // Asks for three ads in one request, the count that the size check below requires.
                AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(3);
                ScreenScale.Companion screenScale = ScreenScale.Companion;
                // Uses the full screen width in dp, with no 30 dp margin, unlike the single-ad
                // methods. The height is passed as 0.
                AdSlot.Builder builder = slotBuilder.setExpressViewAcceptedSize(screenScale.getScreenWidthDp(activity), 0.0f);
                final CsjAdLoader csjAdLoader = instance;
                // Attaches the OAID user data before the slot is built.
                csjAdLoader.setOaidUserData(builder);
                adNative.loadNativeExpressAd(builder.build(), new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // Marks the request as failed in the map that already holds the request
                        // keys, and sends it as the result event.
                        eventMap.put("ad_request_result", "fail");
                        eventMap.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
                        eventMap.put("ad_type", "csj");
                        eventMap.put("come_from", comeFrom);
                        MobclickAgent.onEvent(activity, "fill_ads_get_result", eventMap);
                        // An SDK error ends the call with false. Unlike the single-ad methods, no
                        // SDK re-initialisation is attempted here.
                        Continuation resultContinuation = cancellableContinuation;
                        Ref.BooleanRef flag = resumeFlag;
                        if (!flag.element) {
                            flag.element = true;
                            Result.Companion resultCompanion = Result.Companion;
                            resultContinuation.resumeWith(Boolean.FALSE);
                        }
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        Continuation resultContinuation;
                        if (list != null && !list.isEmpty()) {
                            // Needs more than two ads. For example, if two come back, control
                            // falls out of both ifs to the "fail:no_ad" report and false. Those
                            // two ads never get a listener and are never rendered or cached.
                            if (list.size() > 2) {
                                final Ref.IntRef adCounter = new Ref.IntRef();
                                // The list size marks which position counts as last. With three
                                // ads, position 2 decides the result.
                                adCounter.element = list.size();
                                int index = 0;
                                for (final TTNativeExpressAd ad : list) {
                                    // Copied per iteration so that each listener keeps its own
                                    // ad's position.
                                    final int position = index;
                                    index++;
                                    ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                                        @Override
                                        public void onAdClicked(View view, int type) {
                                            AdCacheManager cacheManager = AdCacheManager.instance;
                                            // Clicks on cached ads also add to the shared
                                            // AdCacheManager counter, including clicks that happen
                                            // long after this call returned.
                                            cacheManager.setAdClickCount(cacheManager.getAdClickCount() + 1);
                                            HashMap clickMap = new HashMap();
                                            clickMap.put("content_channel", String.valueOf(cacheManager.getDisplayMode()));
                                            clickMap.put("ad_type", "csj");
                                            clickMap.put("come_from", comeFrom);
                                            MobclickAgent.onEvent(activity, "fill_ads_click", clickMap);
                                        }

                                        @Override
                                        public void onAdShow(View view, int type) {
                                            // The exposure event is built fresh each time an ad is
                                            // shown.
                                            HashMap showMap = new HashMap();
                                            showMap.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                                            showMap.put("ad_type", "csj");
                                            showMap.put("come_from", comeFrom);
                                            MobclickAgent.onEvent(activity, "fill_ads_exp", showMap);
                                        }

                                        @Override
                                        public void onRenderSuccess(View view, float width, float height) {
                                            // Every ad that renders is cached, not only the last
                                            // one. With three ads, all three reach
                                            // addTtExpressBackup, in the order their renders
                                            // finish.
                                            AdCacheManager.instance.addTtExpressBackup(ad);
                                            // Only the ad that is last in the list decides the
                                            // result, whatever order the renders finish in. If ad
                                            // 2 finishes first, the call resumes with true while
                                            // ads 0 and 1 are still rendering.
                                            if (position == adCounter.element - 1) {
                                                // This progress report sits outside the flag check,
                                                // so it fires whenever the last ad renders, even if
                                                // the call has already resumed.
                                                DownloadListener progressListener = downloadListener;
                                                if (progressListener != null) {
                                                    progressListener.onProgress(1);
                                                }
                                                Continuation renderContinuation = cancellableContinuation;
                                                Ref.BooleanRef flag = resumeFlag;
                                                // The first of this success or the last ad's render
                                                // failure decides the result; a later one is
                                                // ignored.
                                                if (!flag.element) {
                                                    flag.element = true;
                                                    Result.Companion resultCompanion = Result.Companion;
                                                    renderContinuation.resumeWith(Boolean.TRUE);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onAdDismiss() {
                                        }

                                        @Override
                                        public void onRenderFail(View view, String failMessage, int failCode) {
                                            // Failures of earlier ads are ignored. For example, if
                                            // ads 0 and 1 fail and ad 2 renders, the call resumes
                                            // with true and only ad 2 is cached.
                                            if (position == adCounter.element - 1) {
                                                Continuation renderContinuation = cancellableContinuation;
                                                Ref.BooleanRef flag = resumeFlag;
                                                if (!flag.element) {
                                                    flag.element = true;
                                                    Result.Companion resultCompanion = Result.Companion;
                                                    renderContinuation.resumeWith(Boolean.FALSE);
                                                }
                                            }
                                        }
                                    });
                                    // The listener is in place before rendering starts, so every
                                    // render result is seen.
                                    ad.render();
                                }
                                HashMap resultMap = new HashMap();
                                // Logs the count, for example "success:3", once all renders have
                                // been started.
                                resultMap.put("ad_request_result", "success:" + list.size());
                                resultMap.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                                resultMap.put("ad_type", "csj");
                                resultMap.put("come_from", comeFrom);
                                MobclickAgent.onEvent(activity, "fill_ads_get_result", resultMap);
                                // Skips the no-fill report after a successful load.
                                return;
                            }
                        }
                        // Reached for a null or empty list, or one with fewer than three ads. All
                        // three cases are logged as "fail:no_ad".
                        HashMap failMap = new HashMap();
                        failMap.put("ad_request_result", "fail:no_ad");
                        failMap.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                        failMap.put("ad_type", "csj");
                        failMap.put("come_from", comeFrom);
                        MobclickAgent.onEvent(activity, "fill_ads_get_result", failMap);
                        resultContinuation = cancellableContinuation;
                        Ref.BooleanRef flag = resumeFlag;
                        if (!flag.element) {
                            flag.element = true;
                            Result.Companion resultCompanion = Result.Companion;
                            resultContinuation.resumeWith(Boolean.FALSE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // A setup exception is printed and becomes false, unless the flag is already set.
            e.printStackTrace();
            if (!resumeFlag.element) {
                resumeFlag.element = true;
                Result.Companion resultCompanion = Result.Companion;
                cancellableContinuation.resumeWith(Boxing.boxBoolean(false));
            }
        }
        // Returns the immediate value on the gate and exception paths; otherwise
        // COROUTINE_SUSPENDED until a callback resumes.
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * Works like loadBatchAd with its own code ids, but each rendered ad goes to
     * AdCacheManager.pushTtExpressAd. Error, click and exposure events are sent against the
     * topmost tracked activity, while the request, success and no-fill events still use the
     * activity argument. The result rules are the same: true when the last ad in the list renders,
     * false on the gate, an error, fewer than three ads, the last ad's render failure, or a setup
     * exception.
     */
    public final Object loadBatchAdWithReport(final Activity activity, final String comeFrom, final DownloadListener downloadListener, Continuation continuation) {
        final CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        // The coroutine is resumed only once, by whichever callback comes first.
        final Ref.BooleanRef resumeFlag = new Ref.BooleanRef();
        try {
            final AdCacheManager adCacheManager = AdCacheManager.instance;
            // The same gate as the other loaders: when it is on, the method returns false without
            // requesting anything.
            if (adCacheManager.isNewUserAdAllowed()) {
                if (!resumeFlag.element) {
                    resumeFlag.element = true;
                    Result.Companion resultCompanion = Result.Companion;
                    cancellableContinuation.resumeWith(Boxing.boxBoolean(false));
                }
            } else {
                // Picks this method's code id by channel, with the default kept for null or
                // unlisted names.
                String channelName = ChannelUtils.instance.getChannelName();
                String codeId = "YOUR_CSJ_BATCH_REPORT_CODE_ID";
                if (channelName != null) {
                    // Each case still needs equals to agree with the name before the id changes.
                    switch (channelName.hashCode()) {
                        case -1849411223:
                            if (channelName.equals("huaweiads")) {
                                codeId = "YOUR_CSJ_BATCH_REPORT_CODE_ID_HUAWEI";
                                break;
                            }
                            break;
                        case -1253004016:
                            if (channelName.equals("oppoads")) {
                                codeId = "YOUR_CSJ_BATCH_REPORT_CODE_ID_OPPOADS";
                                break;
                            }
                            break;
                        case -1206476313:
                            if (channelName.equals("huawei")) {
                                codeId = "YOUR_CSJ_BATCH_REPORT_CODE_ID_HUAWEI";
                                break;
                            }
                            break;
                        case -759499589:
                            if (channelName.equals("xiaomi")) {
                                codeId = "YOUR_CSJ_BATCH_REPORT_CODE_ID_XIAOMI";
                                break;
                            }
                            break;
                        case -447448058:
                            if (channelName.equals("honorads")) {
                                codeId = "YOUR_CSJ_BATCH_REPORT_CODE_ID_HONORADS";
                                break;
                            }
                            break;
                        case -364444139:
                            if (channelName.equals("xiaomiads")) {
                                codeId = "YOUR_CSJ_BATCH_REPORT_CODE_ID_XIAOMIADS";
                                break;
                            }
                            break;
                        case 3418016:
                            // "oppo" keeps the default code id
                            break;
                        case 3620012:
                            if (channelName.equals("vivo")) {
                                codeId = "YOUR_CSJ_BATCH_REPORT_CODE_ID_VIVO";
                                break;
                            }
                            break;
                        case 99462250:
                            if (channelName.equals("honor")) {
                                codeId = "YOUR_CSJ_BATCH_REPORT_CODE_ID_HONOR";
                                break;
                            }
                            break;
                        case 469691524:
                            if (channelName.equals("vivoads")) {
                                codeId = "YOUR_CSJ_BATCH_REPORT_CODE_ID_VIVOADS";
                                break;
                            }
                            break;
                    }
                }
                // Reused by onError for the failure result event.
                final HashMap eventMap = new HashMap();
                eventMap.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
                eventMap.put("ad_type", "csj");
                eventMap.put("come_from", comeFrom);
                MobclickAgent.onEvent(activity, "fill_ads_get", eventMap);
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
                // Three ads at full screen width, the same request shape as loadBatchAd.
                AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(3);
                ScreenScale.Companion screenScale = ScreenScale.Companion;
                AdSlot.Builder builder = slotBuilder.setExpressViewAcceptedSize(screenScale.getScreenWidthDp(activity), 0.0f);
                final CsjAdLoader csjAdLoader = instance;
                // Adds the stored OAID, if any, before the slot is built.
                csjAdLoader.setOaidUserData(builder);
                adNative.loadNativeExpressAd(builder.build(), new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        eventMap.put("ad_request_result", "fail");
                        eventMap.put("content_channel", String.valueOf(adCacheManager.getDisplayMode()));
                        eventMap.put("ad_type", "csj");
                        eventMap.put("come_from", comeFrom);
                        // The error event is sent against the topmost tracked activity instead of
                        // the activity argument, so it is reported from whatever screen is in
                        // front when the error arrives.
                        Activity topActivity = ActivityTracker.getInstance().getTopActivity();
                        MobclickAgent.onEvent(topActivity, "fill_ads_get_result", eventMap);
                        // An SDK error ends the call with false, with no SDK re-initialisation.
                        Continuation resultContinuation = cancellableContinuation;
                        Ref.BooleanRef flag = resumeFlag;
                        if (!flag.element) {
                            flag.element = true;
                            Result.Companion resultCompanion = Result.Companion;
                            resultContinuation.resumeWith(Boolean.FALSE);
                        }
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        Continuation resultContinuation;
                        if (list != null && !list.isEmpty()) {
                            // Fewer than three ads leave every ad unrendered and uncached, and end
                            // in the "fail:no_ad" report.
                            if (list.size() > 2) {
                                final Ref.IntRef adCounter = new Ref.IntRef();
                                // The last list position, 2 for three ads, decides the outcome.
                                adCounter.element = list.size();
                                int index = 0;
                                for (final TTNativeExpressAd ad : list) {
                                    final int position = index;
                                    index++;
                                    ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                                        @Override
                                        public void onAdClicked(View view, int type) {
                                            AdCacheManager cacheManager = AdCacheManager.instance;
                                            // Adds to the same shared click total as the other
                                            // loaders.
                                            cacheManager.setAdClickCount(cacheManager.getAdClickCount() + 1);
                                            HashMap clickMap = new HashMap();
                                            clickMap.put("content_channel", String.valueOf(cacheManager.getDisplayMode()));
                                            clickMap.put("ad_type", "csj");
                                            clickMap.put("come_from", comeFrom);
                                            // Click and exposure events here also go to the
                                            // topmost tracked activity, which matters because
                                            // these callbacks can fire long after this call
                                            // returned.
                                            Activity topActivity = ActivityTracker.getInstance().getTopActivity();
                                            MobclickAgent.onEvent(topActivity, "fill_ads_click", clickMap);
                                        }

                                        @Override
                                        public void onAdShow(View view, int type) {
                                            HashMap showMap = new HashMap();
                                            showMap.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                                            showMap.put("ad_type", "csj");
                                            showMap.put("come_from", comeFrom);
                                            Activity topActivity = ActivityTracker.getInstance().getTopActivity();
                                            MobclickAgent.onEvent(topActivity, "fill_ads_exp", showMap);
                                        }

                                        @Override
                                        public void onRenderSuccess(View view, float width, float height) {
                                            // Every rendered ad is passed to pushTtExpressAd
                                            // instead of addTtExpressBackup, including ads that
                                            // are not last in the list.
                                            AdCacheManager.instance.pushTtExpressAd(ad);
                                            // Only the ad in the last list position can end the
                                            // call with true, regardless of which render finishes
                                            // first.
                                            if (position == adCounter.element - 1) {
                                                // Not guarded by the flag, so progress 1 is reported
                                                // whenever the last ad renders.
                                                DownloadListener progressListener = downloadListener;
                                                if (progressListener != null) {
                                                    progressListener.onProgress(1);
                                                }
                                                Continuation renderContinuation = cancellableContinuation;
                                                Ref.BooleanRef flag = resumeFlag;
                                                if (!flag.element) {
                                                    flag.element = true;
                                                    Result.Companion resultCompanion = Result.Companion;
                                                    renderContinuation.resumeWith(Boolean.TRUE);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onAdDismiss() {
                                        }

                                        @Override
                                        public void onRenderFail(View view, String failMessage, int failCode) {
                                            // Earlier ads' failures are ignored; only a failure of
                                            // the last ad ends the call with false.
                                            if (position == adCounter.element - 1) {
                                                Continuation renderContinuation = cancellableContinuation;
                                                Ref.BooleanRef flag = resumeFlag;
                                                if (!flag.element) {
                                                    flag.element = true;
                                                    Result.Companion resultCompanion = Result.Companion;
                                                    renderContinuation.resumeWith(Boolean.FALSE);
                                                }
                                            }
                                        }
                                    });
                                    // Rendering starts only after the ad's listener is set.
                                    ad.render();
                                }
                                HashMap resultMap = new HashMap();
                                // Logged with the activity argument, unlike the error, click and
                                // exposure events.
                                resultMap.put("ad_request_result", "success:" + list.size());
                                resultMap.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                                resultMap.put("ad_type", "csj");
                                resultMap.put("come_from", comeFrom);
                                MobclickAgent.onEvent(activity, "fill_ads_get_result", resultMap);
                                return;
                            }
                        }
                        // Covers an empty list, a null list, and lists of one or two ads.
                        HashMap failMap = new HashMap();
                        failMap.put("ad_request_result", "fail:no_ad");
                        failMap.put("content_channel", String.valueOf(AdCacheManager.instance.getDisplayMode()));
                        failMap.put("ad_type", "csj");
                        failMap.put("come_from", comeFrom);
                        MobclickAgent.onEvent(activity, "fill_ads_get_result", failMap);
                        resultContinuation = cancellableContinuation;
                        Ref.BooleanRef flag = resumeFlag;
                        if (!flag.element) {
                            flag.element = true;
                            Result.Companion resultCompanion = Result.Companion;
                            resultContinuation.resumeWith(Boolean.FALSE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // A setup exception is printed and turns into false, unless a callback has already
            // resumed.
            e.printStackTrace();
            if (!resumeFlag.element) {
                resumeFlag.element = true;
                Result.Companion resultCompanion = Result.Companion;
                cancellableContinuation.resumeWith(Boxing.boxBoolean(false));
            }
        }
        // Returns the boxed value on the synchronous paths; otherwise COROUTINE_SUSPENDED, leaving
        // the caller to wait for the SDK callbacks.
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
