/*
 * Maps the build's channel name to a stored channel number, then starts analytics, crash
 * reporting, the HTTP client and three ad SDKs. initSdks does channel detection, HTTP, Umeng and
 * Bugly setup on the caller's thread. It then moves to an IO coroutine that fetches the OAID,
 * caches it under OA_ID, and starts the Baidu, TT and GDT SDKs in that order, so each step can
 * read the cached OAID. The shared initialized flag gates Baidu setup and its success listener.
 * Each SDK reports its result to the same PrivacyCallback, which can therefore be called more than
 * once per initSdks call.
 */
package com.drasabex.app.news.spgtx.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import app.privacy.PrivacyPolicyDialog
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.hjq.http.EasyConfig
import com.hjq.http.config.IRequestInterceptor
import com.hjq.http.model.HttpHeaders
import com.hjq.http.model.HttpParams
import com.hjq.http.request.HttpRequest
import com.drasabex.app.news.spgtx.KxApplication
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap
import com.drasabex.app.news.spgtx.ui.http.model.RequestHandler
import com.drasabex.app.news.spgtx.ui.http.model.RequestServer
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager
import com.drasabex.app.news.spgtx.util.push.NativePushManager
import com.qq.e.R
import com.qq.e.ads.cfg.MultiProcessFlag
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.greenrobot.eventbus.EventBus
import ad.csj.NativeAdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ChannelProvider {

    /**
     * Defaults to 1, the oppo number, when no name below matches and nothing is stored yet.
     */
    private var channelNum = 1

    fun getChannelNum(): Int = channelNum

    /**
     * Every if runs on its own, so names not listed leave channelNum unchanged; for example
     * toutiao gives 12, and an unknown name keeps the current value.
     */
    fun detectChannel() {
        if (ChannelUtils.instance.channelName == "oppo") channelNum = 1
        if (ChannelUtils.instance.channelName == "xiaomi") channelNum = 2
        if (ChannelUtils.instance.channelName == "oppoads") channelNum = 3
        if (ChannelUtils.instance.channelName == "vivo") channelNum = 4
        if (ChannelUtils.instance.channelName == "vivoads") channelNum = 5
        if (ChannelUtils.instance.channelName == "huawei") channelNum = 6
        if (ChannelUtils.instance.channelName == "huaweiads") channelNum = 7
        if (ChannelUtils.instance.channelName == "xiaomiads") channelNum = 9
        if (ChannelUtils.instance.channelName == "honor") channelNum = 10
        if (ChannelUtils.instance.channelName == "honorads") channelNum = 11
        if (ChannelUtils.instance.channelName == "toutiao") channelNum = 12
        if (ChannelUtils.instance.channelName == "baidu") channelNum = 13
        // A stored 0 means nothing is saved yet, so the detected number is persisted; after that
        // the stored number always replaces the detected one. For example, a first run as xiaomi
        // stores 2, and a later run detecting vivo (4) still ends with channelNum = 2.
        if (PrefsCache.getInstance()!!.getIntOrDefault("KEY_USER_CHANNEL_NUM", 0) == 0) {
            PrefsCache.getInstance()!!.putInt("KEY_USER_CHANNEL_NUM", channelNum)
        } else {
            channelNum = PrefsCache.getInstance()!!.getInt("KEY_USER_CHANNEL_NUM")
        }
    }

    fun initSdks(activity: Activity, mCallback: PrivacyPolicyDialog.PrivacyCallback) {
        // Clearing the flag lets initBaiduAds build the Baidu config again and lets its success
        // listener report once more.
        initialized = false
        detectChannel()
        initEasyHttp(activity)
        UMConfigure.setLogEnabled(false)
        // Consent is submitted as granted before UMConfigure.init, and the channel name is passed
        // to Umeng as the channel tag.
        UMConfigure.submitPolicyGrantResult(activity, true)
        UMConfigure.init(activity, "YOUR_UMENG_APP_KEY",
            ChannelUtils.instance.channelName, UMConfigure.DEVICE_TYPE_PHONE, "")
        // 腾讯bugly
        CrashReport.initCrashReport(activity, "YOUR_BUGLY_APP_ID",false)
        
        // 异步获取OAID
        CoroutineScope(Dispatchers.IO).launch {
            // The OAID is fetched off the main thread and cached before any ad SDK starts, because
            // initBaiduAds, loadBaiduAd and initGdtAds read OA_ID from PrefsCache rather than
            // taking it as an argument.
            val oaid = OaidFetcher.instance.fetchOaid(activity.applicationContext)
            PrefsCache.getInstance()?.putString("OA_ID", oaid)
            Log.i("BaiduPacketCapture", ">>> [客户端本地获取到的OAID]: $oaid")
            val userExtra = hashMapOf<String, String>()
            userExtra["oaid"] = oaid
            // This map is set even when the OAID is empty; initGdtAds sets it again only when the
            // cached value is non-empty.
            GlobalSetting.setExtraUserData(userExtra)
            initBaiduAds(activity, mCallback)
            // Wrapped in a Runnable so the same TT init can either be handed to initDouYinSDK or
            // run directly.
            val initTtSdk = Runnable { initTtSdk(mCallback) }
            // 优先通过反射调用扩展初始化，失败时直接初始化
            try {
                // If the class or static method is absent, forName or getMethod throws and the
                // catch runs TT init directly. An exception thrown inside the invoked method
                // arrives as InvocationTargetException, which also leads to a direct run.
                val clazz = Class.forName("com.drasabex.app.news.spgtx.util.KbExtensionsKt")
                val method = clazz.getMethod("initDouYinSDK", Runnable::class.java)
                method.invoke(null, initTtSdk)
            } catch (e: Exception) {
                initTtSdk.run()
            }
            initGdtAds(activity, mCallback)
            NativePushManager.initVendorPush(activity)
        }
    }

    /**
     * Only a TT success enables interstitial caching; a failure reports false and leaves
     * AdCacheManager untouched.
     */
    private fun initTtSdk(callback: PrivacyPolicyDialog.PrivacyCallback) {
        AdSdkInitHelper.instance.initSdk(object : TTAdSdk.Callback {
            override fun success() {
                // 头条SDK初始化成功后，标记可以加载插屏广告
                AdCacheManager.setInterstitialEnabled(true)
                callback.onResult(true)
            }

            override fun fail(code: Int, msg: String) {
                callback.onResult(false)
            }
        })
    }

    /**
     * Read and written by initSdks, initBaiduAds and the Baidu success listener; only that
     * listener sets it to true.
     */
    private var initialized = false

    /**
     * Does nothing once the Baidu success listener has set initialized.
     */
    fun initBaiduAds(activity: Activity, mCallback: PrivacyPolicyDialog.PrivacyCallback) {
        if (!initialized) {
            val oaid = PrefsCache.getInstance()?.getString("OA_ID") ?:""
            val baiduAppId = "YOUR_BAIDU_APP_SID"
            val builder = BDAdConfig.Builder()
                .setAppName(activity.getString(R.string.app_name))
                .setAppsid(baiduAppId)
                .setDialogParams(
                    BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0)
                        .build()
                )
                .setDebug(false)
                .setBDAdInitListener(object : BDAdConfig.BDAdInitListener {
                    // The isInitialized check lets only the first success after a reset enable
                    // splash ads and report true. Outside audit mode that success also preloads
                    // the home feed; in audit mode it stops after the callback without requesting
                    // ads.
                    override fun success() {
                        if (!isInitialized()) {
                            setInitialized(true)
                            AdCacheManager.setSplashEnabled(true)
                            mCallback.onResult(true)
                            if (PrefsCache.getInstance()?.isAuditMode == true) {
                                return
                            }
                            val oaid = PrefsCache.getInstance()?.getString("OA_ID")
                            // The OAID is read from the cache again here; without one, no feed ad
                            // is requested.
                            if (!oaid.isNullOrEmpty()) {
                                loadBaiduAd(activity, "home_page_list")
                            }
                        }
                    }

                    override fun fail() {
                        // Failure also reports true. initialized stays false, so a later
                        // initBaiduAds call builds the config again.
                        mCallback.onResult(true)
                    }
                })
                .putExtraParam("pk_change_rc", "false")
                .putExtraParam("mi_market_rc", "false")
            // The oaid extra is added only for a non-empty cached value; the Elvis fallback turns
            // a missing key into an empty string.
            if (oaid.isNotEmpty()) {
                builder.putExtraParam("oaid", oaid)
            }
            val config = builder.build(activity)

            // 最后初始化
            config.init()
            MobadsPermissionSettings.setPermissionLocation(true)
            MobadsPermissionSettings.setPermissionStorage(true)
            MobadsPermissionSettings.setPermissionOAID(true)
            MobadsPermissionSettings.setPermissionDeviceInfo(true)
        }
    }

    /**
     * Handles results from the express-template request in loadBaiduAd. Each ad gets a click
     * listener and is cached with its Activity, and each non-empty batch sends one 1556 EventBus
     * message and one Umeng fill_ads_get_result event. A null or empty list and all failure
     * callbacks do nothing.
     */
    private class ExpressAdLoadListener(
        private val comeFrom : String,
        private val activity: Activity
    ) : BaiduNativeManager.ExpressAdListener {
        override fun onNativeLoad(list: MutableList<ExpressResponse>?) {
            val act = activity
            if (!list.isNullOrEmpty()) {
                list.forEach { expressResponse ->
                    expressResponse.setInteractionListener(object : ExpressResponse.ExpressInteractionListener {
                        override fun onAdClick() {
                            // Each click adds one to the click count held by AdCacheManager.
                            AdCacheManager.setAdClickCount(AdCacheManager.getAdClickCount() + 1)
                        }

                        override fun onAdUnionClick() {
                        }

                        override fun onAdExposed() {
                        }

                        override fun onAdRenderSuccess(view: View?, width: Float, height: Float) {
                        }

                        override fun onAdRenderFail(view: View?, reason: String?, code: Int) {
                        }
                    })

                    AdCacheManager.addExpressResponseA(expressResponse,act)
                }
                EventBus.getDefault().post(MessageWrap.getInstance(1556))
                val map = hashMapOf<String,String>()
                // Records the batch size; for example, three ads give "success :3".
                map["ad_request_result"] = "success :" + list.size
                map["content_channel"] = AdCacheManager.getDisplayMode().toString()
                map["ad_type"] = "bd"
                map["come_from"] = comeFrom
                MobclickAgent.onEvent(activity, "fill_ads_get_result", map)
            }
        }

        override fun onNoAd(code: Int, message: String?, response: ExpressResponse?) {
        }

        override fun onLpClosed() {
        }

        override fun onNativeFail(code: Int, message: String?, response: ExpressResponse?) {
        }

        override fun onVideoDownloadSuccess() {
        }

        override fun onVideoDownloadFailed() {
        }
    }

    /**
     * Picks the Baidu ad type by AdCacheManager.isNewUserAdAllowed(): true loads native feed ads,
     * and false loads express template ads from a separate position ID table. In both tables,
     * channels not listed, such as toutiao or baidu, keep the oppo default.
     */
    fun loadBaiduAd(activity: Activity, detail: String) {
        var posid = "19631899"
        // huawei and huaweiads share one feed position ID.
        when (ChannelUtils.instance.channelName) {
            "oppo" -> posid = "19631899"
            "xiaomi" -> posid = "19631942"
            "oppoads" -> posid = "19631938"
            "vivo" -> posid = "19631939"
            "vivoads" -> posid = "19631940"
            "huawei" -> posid = "19631944"
            "huaweiads" -> posid = "19631944"
            "xiaomiads" -> posid = "19631943"
            "honor" -> posid = "19631946"
            "honorads" -> posid = "19631947"
        }
        val oaid = PrefsCache.getInstance()?.getString("OA_ID") ?:""
        val builder = RequestParameters.Builder()
        // Both request types use these parameters; the oaid extra is included only when the cache
        // holds a non-empty value.
        if (oaid.isNotEmpty()) {
            builder.addExtra("oaid", oaid)
        }
        val requestParameters = builder.build()
        if (AdCacheManager.isNewUserAdAllowed()) {
            val baiduNativeManager = BaiduNativeManager(activity, posid)
            baiduNativeManager.loadFeedAd(requestParameters, object: BaiduNativeManager.FeedAdListener {
                // Feed responses are cached without an interaction listener, so feed clicks are
                // not counted here, unlike on the express path.
                override fun onNativeLoad(list: MutableList<NativeResponse>?) {
                    val act = activity
                    if (!list.isNullOrEmpty()) {
                        list.forEach { adNativeResponse ->
                            AdCacheManager.pushNativeResponse(adNativeResponse)
                        }
                        EventBus.getDefault().post(MessageWrap.getInstance(1556))
                        val map = hashMapOf<String,String>()
                        map["ad_request_result"] = "success :" + list.size
                        map["content_channel"] = AdCacheManager.getDisplayMode().toString()
                        map["ad_type"] = "bd"
                        map["come_from"] = detail
                        MobclickAgent.onEvent(act, "fill_ads_get_result", map)
                    }
                }

                override fun onNoAd(code: Int, msg: String, response: NativeResponse?) {
                }

                override fun onLpClosed() {
                }

                override fun onNativeFail(code: Int, message: String, response: NativeResponse?) {
                }

                override fun onVideoDownloadSuccess() {
                }

                override fun onVideoDownloadFailed() {
                }
            })
            // Returning here keeps the feed path from also sending an express request.
            return
        }
        var posidTemplate = "14812775"
        // honor, huawei and huaweiads share one template position ID.
        when (ChannelUtils.instance.channelName) {
            "oppo" -> posidTemplate = "14812775"
            "oppoads" -> posidTemplate = "14812788"
            "vivo" -> posidTemplate = "9608888"
            "vivoads" -> posidTemplate = "9608890"
            "xiaomi" -> posidTemplate = "14812789"
            "xiaomiads" -> posidTemplate = "14812790"
            "honor" -> posidTemplate = "14812904"
            "honorads" -> posidTemplate = "19428800"
            "huaweiads" -> posidTemplate = "14812904"
            "huawei" -> posidTemplate = "14812904"
        }
        val baiduNativeManager = BaiduNativeManager(activity, posidTemplate)
        baiduNativeManager.loadExpressAd(requestParameters, ExpressAdLoadListener(detail, activity))
    }

    fun initEasyHttp(context: Context) {
        // Sets up the shared EasyHttp client with the app's server, handler, signing interceptor
        // and one retry for a failed request.
        EasyConfig.with(OkHttpProvider.instance.getClient())
            .setLogEnabled(true)
            .setServer(RequestServer())
            .setHandler(RequestHandler(KxApplication.getInstance()!!))
            .setInterceptor(HttpSignInterceptor())
            .setRetryCount(1)//设置重试次数
            .into()
    }

    /**
     * Adds signing headers only to requests that carry more than ten parameters; a request with 11
     * params is signed, and one with 10 is sent without these headers.
     */
    private class HttpSignInterceptor : IRequestInterceptor {
        override fun interceptArguments(
            httpRequest: HttpRequest<*>,
            params: HttpParams,
            headers: HttpHeaders
        ) {
            if (params.map.size > 10) {
                // Local time is shifted by the cached server offset KEY_SEVER_TIME, which is 0
                // when absent. The same ts sets the IV before encryption, produces the token and
                // is sent as x-timestamp.
                val ts = System.currentTimeMillis() + PrefsCache.getInstance()!!.getLongOrDefault("KEY_SEVER_TIME", 0)
                AesTextEncryptor.setIvByTimestamp(ts)
                val token = AesTextEncryptor.encrypt(ts)
                // Below API 26, none of these headers are added, even when the parameter count
                // qualifies.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    headers.put("Content-Type", "application/json;charset=UTF-8")
                    headers.put("x-token", token)
                    headers.put("App-Version", "3.1.7")
                    headers.put("x-timestamp", ""+ts)
                    // Empty if no KEY_USER_TOKEN is cached.
                    headers.put("x-access-token", PrefsCache.getInstance()!!.getString("KEY_USER_TOKEN") ?: "")
                }
            }
        }

    }

        /**
         * Reads the flag that the Baidu success listener checks before reporting.
         */
        fun isInitialized() = initialized

        fun setInitialized(value: Boolean) {
            initialized = value
        }

        /**
         * Privacy settings are applied before initWithoutStart and start, so they are in place
         * when the SDK starts. The OAID extra is set again only when it is non-empty; otherwise
         * the map set in initSdks stays.
         */
        fun initGdtAds(activity: Activity, mCallback: PrivacyPolicyDialog.PrivacyCallback) {
            applyPrivacySettings()
            val oaid = PrefsCache.getInstance()?.getString("OA_ID")
            if (!oaid.isNullOrEmpty()) {
                val gdtExtra = hashMapOf<String, String>()
                gdtExtra["oaid"] = oaid
                GlobalSetting.setExtraUserData(gdtExtra)
            }
            MultiProcessFlag.setMultiProcess(false)
            GDTAdSdk.initWithoutStart(KxApplication.getInstance(), "YOUR_GDT_APP_ID")
            GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
                // Success enables rewarded ads and reports true; outside audit mode it also
                // preloads the home-page native ad through NativeAdLoader.
                override fun onStartSuccess() {
                    AdCacheManager.setRewardEnabled(true)
                    mCallback.onResult(true)
                    if (PrefsCache.getInstance()?.isAuditMode == true) {
                        return
                    }
                    NativeAdLoader.INSTANCE.loadNativeAdDetail(activity,"home_page_list")
                }

                override fun onStartFailed(e: Exception) {
                    mCallback.onResult(false)
                }
            })
        }

        /**
         * Turns off install-status collection only for the vivo channel; for every channel it
         * marks five device-info keys as not agreed.
         */
        fun applyPrivacySettings() {
            if (ChannelUtils.instance.channelName == "vivo") {
                GlobalSetting.setEnableCollectAppInstallStatus(false)
            }
            val map = hashMapOf<String, Boolean>()
            map["cell_id"] = false
            map["android_id"] = false
            map["mipaddr"] = false
            map["wipaddr"] = false
            map["state"] = false
            GlobalSetting.setAgreeReadPrivacyInfo(map)
        }

    /**
     * Base64-decodes the fixed string, then passes the bytes through decodeShiftDefault with
     * arguments 0 and 2 and returns the result.
     */
    fun decodeConstant(): String {
        val base64Str = "RkJBckVJcUVESURERkNFdUNzREdJQkVGQkNAcUREdEU="
        val decodedBase64 = CipherUtils.INSTANCE.decodeBase64(base64Str)
        val originalStr = CipherUtils.decodeShiftDefault(CipherUtils.INSTANCE, decodedBase64, 0, 2, null)
        return originalStr
    }
}
