/*
 * Starts the app's analytics, ad and attribution SDKs. init settles the numeric channel, then
 * starts UMConfigure, CsjAdManagerHolder, BDAdConfig and KsAdSDK in turn, and last AppLog through
 * initAdSpark. The AgreementCallback is called from two places, the CsjAdManagerHolder start
 * callback and the BDAdConfig init listener, so the caller may hear from it more than once. The
 * channel field and the stored KEY_USER_CHANNEL_NUM preference share one number. encode and
 * getCurrentDay stand apart from init.
 */
package com.drasabex.app.news.spgtx.ui.csj

import android.app.Activity
import androidx.annotation.Keep
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.bytedance.applog.AppLog
import com.bytedance.applog.IDataObserver
import com.bytedance.applog.InitConfig
import com.bytedance.applog.alink.IALinkListener
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.drasabex.app.news.spgtx.SpgtxApplication
import com.drasabex.app.news.spgtx.ui.dialog.SpAgreeDialogKt.AgreementCallback
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.ChannelInfo
import com.drasabex.app.news.spgtx.util.KSSdkInitUtil
import com.drasabex.app.news.spgtx.util.SpSharedPreferenceUtil
import com.kwad.sdk.api.KsAdSDK
import com.umeng.commonsdk.UMConfigure
import org.apache.commons.codec.binary.Base64
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object SpAPPHolder {

    /**
     * Numeric channel, meaningful only after syncChannel has run; the default of 1 stays when the
     * channel name is not listed there.
     */
    var channel=1

    private val KEY = "YOUR_AES_KEY_BASE64"

    /**
     * Base64-decodes KEY into the AES key, encrypts the UTF-8 bytes of data and returns Base64
     * text with CR and LF removed. PKCS5 padding makes a 5-byte input 16 bytes, which gives 24
     * characters, and a 16-byte input 32 bytes, which gives 44. Any failure returns null.
     */
    fun encode(data: String): String? {
        return try {
            val raw = Base64.decodeBase64(KEY.toByteArray(StandardCharsets.UTF_8))
            val skeySpec = SecretKeySpec(raw, "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
            val encrypted = cipher.doFinal(data.toByteArray(StandardCharsets.UTF_8))
            String(Base64.encodeBase64(encrypted), StandardCharsets.UTF_8)
                .replace("\r".toRegex(), "").replace("\n".toRegex(), "")
        } catch (e: Exception) {
            // Exceptions are logged first; the later Throwable branch catches only Errors, and
            // does so silently.
            e.printStackTrace()
            null
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Tomorrow's date, not today's: 86,400,000 ms is added to now, then the result is formatted in
     * the default time zone.
     */
    fun getCurrentDay() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
        System.currentTimeMillis() + (24L * 60L * 60L * 1000L)
    )

    /**
     * The order below is kept: the channel is settled first, then each SDK is started, and AppLog
     * comes last.
     */
    fun init(context: Activity, mCallback: AgreementCallback) {
        syncChannel()
        UMConfigure.setLogEnabled(true)
        // Consent is reported as granted before init is called, and init receives the channel name
        // from ChannelInfo, not the numeric channel.
        UMConfigure.submitPolicyGrantResult(context, true)
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", ChannelInfo.channel, UMConfigure.DEVICE_TYPE_PHONE, "")
        val instance = CsjAdManagerHolder
        // init is called before start, and the start callback forwards to mCallback.
        instance.init(context)
        instance.start(object : TTAdSdk.Callback {
            override fun success() {
                mCallback.onSuccess()
            }

            override fun fail(code: Int, msg: String?) {
                mCallback.onSuccess()
            }
        })
        val appsid = "YOUR_BAIDU_APP_SID"
        // Both dialog settings are 0. The config is built with the application from
        // ActivityTracker, not the Activity, and success maps to onSuccess while failure maps to
        // onFailure.
        BDAdConfig.Builder().setAppsid(appsid)
            .setDialogParams(
                BDDialogParams.Builder().setDlDialogType(0)
                    .setDlDialogAnimStyle(0).build()
            ).setBDAdInitListener(object : BDAdConfig.BDAdInitListener {
                override fun success() {
                    mCallback.onSuccess()
                }

                override fun fail() {
                    mCallback.onFailure()
                }
            }).build(ActivityTracker.getInstance().application).init()
        // The KS SDK is initialized before KsAdSDK.start is called.
        KSSdkInitUtil.initSDK(context)
        KsAdSDK.start()
        initAdSpark()
    }

    // Maps the channel name to its number; a number already stored in preferences takes precedence.
    private fun syncChannel() {

        if (ChannelInfo.channel == "oppo") {
            channel = 1
        }
        if (ChannelInfo.channel == "xiaomi") {
            channel = 2
        }
        if(ChannelInfo.channel == "oppoads") {
            channel = 3
        }
        if (ChannelInfo.channel == "vivo") {
            channel = 4
        }
        if (ChannelInfo.channel == "vivoads") {
            channel = 5
        }
        if (ChannelInfo.channel == "huawei") {
            channel = 6
        }
        if (ChannelInfo.channel == "huaweiads") {
            channel = 7
        }
        if(ChannelInfo.channel== "xiaomiads")
            channel=9

        if (ChannelInfo.channel =="honor")
           channel=10
        if (ChannelInfo.channel=="honorads")
            channel=11
        if(ChannelInfo.channel=="toutiao")
            channel=12
        if(ChannelInfo.channel=="baidu")
            channel=13
        // A stored 0 means no channel yet: the first run saves the mapped number, and later runs
        // replace channel with the saved one. Example: first launch as "vivo" saves 4; a later
        // launch as "huawei" maps to 6, but the stored 4 wins.
        if(SpSharedPreferenceUtil.getInstance()!!.getInt("KEY_USER_CHANNEL_NUM", 0)==0){
            SpSharedPreferenceUtil.getInstance()!!.putInt("KEY_USER_CHANNEL_NUM",channel)
        }else{
            channel=SpSharedPreferenceUtil.getInstance()!!.getInt("KEY_USER_CHANNEL_NUM")
        }
    }

    @Keep
    private fun initAdConfig(){}

    @Keep
    private fun initAdSpark() {
        ActivityTracker.getInstance().init(ActivityTracker.getInstance().application)
        var app=""
         when (ChannelInfo.channel) {
              "huaweiads", "huawei" -> app = "华为信息流"
              "oppoads" -> app = "OPPO信息流"
              "xiaomiads" -> app = "小米_分包"
              "vivoads" -> app = "vivo信息流"
              "baidu" -> app = "baidu"
              "oppo" -> app = "OPPO"
              "xiaomi" -> app = "小米商店"
              "vivo" -> app = "vivo商店"
              else -> app = "ziranliang"
          }

        val config = InitConfig("YOUR_APPLOG_APP_ID",app )
        config.setUriConfig(0)
        // Upload encryption and compression are set globally on AppLog, while logging is turned
        // off on this config.
        AppLog.setEncryptAndCompress(true)
        config.setLogEnable(false)
        AppLog.setALinkListener(object : IALinkListener {
            override fun onAttributionData(
                params: Map<String, String>?,
                e: Exception?
            ) {
            }

            override fun onAttributionFailedCallback(e: Exception?) {

            }

            override fun onALinkData(params: Map<String, String>?, e: Exception?) {

            }
        })
        AppLog.addDataObserver(object : IDataObserver {
            override fun onRemoteConfigGet(changed: Boolean, config: JSONObject?) {

            }

            override fun onIdLoaded(did: String, iid: String, ssid: String) {

            }

            override fun onRemoteIdGet(
                changed: Boolean,
                oldDid: String?,
                newDid: String,
                oldIid: String,
                newIid: String,
                oldSsid: String,
                newSsid: String
            ) {

            }

            override fun onAbVidsChange(vids: String, extVids: String) {

            }

            override fun onRemoteAbConfigGet(changed: Boolean, abConfig: JSONObject) {

            }
        })
        // With auto start on, AppLog begins once init is called. Automatic event tracking is off,
        // and deferred deep links are enabled.
        config.setAutoStart(true)
        config.setAutoTrackEnabled(false)
        config.enableDeferredALink()
        val instance = ActivityTracker.getInstance().application
        // When the tracker has no application, AppLog.init is skipped, yet the header below is
        // still set.
        if (instance != null) {
            AppLog.init(instance, config, ActivityTracker.getInstance().getTopActivity())
        }
        AppLog.setHeaderInfo("csj_attribution", 1)
    }
}
