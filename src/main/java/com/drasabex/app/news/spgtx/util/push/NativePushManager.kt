/*
 * Picks one vendor push SDK for the current device and starts it from an Activity. initVendorPush
 * lowercases Build.BRAND and Build.MANUFACTURER, tests them against the is*Device predicates in a
 * fixed order, and calls the init*Push method of the first match, so a device never starts more
 * than one SDK. Each init method catches every Throwable, so a failing SDK never reaches the
 * caller. Within this object, initHuaweiPush is the path that writes KEY_PUSH_TOKEN and
 * KEY_PUSH_CHANNEL into PrefsCache and then calls PushJumpUtil.syncPushToken, which reads those
 * values back.
 */
package com.drasabex.app.news.spgtx.util.push

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.heytap.msp.push.HeytapPushManager
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.vivo.push.PushClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pushconfig.ConfigLoader
import pushcallback.HeytapPushCallback
import java.util.Locale

/**
 * 按设备厂商初始化对应的原生推送 SDK
 * 注：统一调用 initVendorPush() 方法进行按设备分派
 */
object NativePushManager {

        /**
         * Receives the state code from the turnOnPush callback in initVivoPush; the body is empty,
         * so the code is not acted on.
         */
        @JvmStatic
        fun onTurnOnResult(state: Int) {
        }

        /**
         * Every predicate uses case-sensitive contains, so callers must pass lowercase strings as
         * initVendorPush does; a substring match also counts, so any brand containing "oneplus" is
         * treated like "oppo".
         */
        fun isOppoDevice(brand: String, manufacturer: String): Boolean {
            // 判定：OPPO / Realme / 一加
            return brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus")
                || manufacturer.contains("oppo")
        }

        fun isXiaomiDevice(brand: String, manufacturer: String): Boolean {
            // 判定：小米、Redmi
            return brand.contains("xiaomi") || brand.contains("redmi")
                || manufacturer.contains("xiaomi")
        }

        fun isVivoDevice(brand: String, manufacturer: String): Boolean {
            // 判定 IQOO 本身也是 vivo 系统 
            return brand.contains("vivo") || brand.contains("iqoo")
                || manufacturer.contains("vivo")
        }

        fun isHuaweiDevice(brand: String, manufacturer: String): Boolean {
            return brand.contains("huawei") || manufacturer.contains("huawei")
        }

        fun isHonorDevice(brand: String, manufacturer: String): Boolean {
            return brand.contains("honor") || manufacturer.contains("honor")
        }

        fun initOppoPush(activity: Activity) {
            try {
                // 初始化 OPPO 推送
                com.heytap.msp.push.HeytapPushManager.init(activity, true)

                // 从 meta-data 读取 AppKey / AppSecret 后注册
                val appInfo = activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
                // Missing meta-data yields "", and register is then skipped while init has still
                // run. replace removes every "OP-" occurrence, not only a leading one, so "OP-abc"
                // becomes "abc".
                val appKey = appInfo.metaData?.getString("OPPO_APPKEY")?.replace("OP-", "") ?: ""
                val appSecret = appInfo.metaData?.getString("OPPO_APPSECRET")?.replace("OP-", "") ?: ""
                if (appKey.isNotEmpty() && appSecret.isNotEmpty()) {
                    HeytapPushManager.register(activity, appKey, appSecret, HeytapPushCallback())
                }
            } catch (ignored: Throwable) {
            }
        }

        fun initVivoPush(activity: Activity) {
            // The state reported by turnOnPush is forwarded to onTurnOnResult; any exception,
            // including one from getInstance, is swallowed.
            try {
                // 开启 vivo 推送开关
                PushClient.getInstance(activity).turnOnPush { state ->
                    onTurnOnResult(state)
                }
            } catch (ignored: Throwable) {
            }
        }

        /**
         * onSuccess forwards the possibly null token to onToken, whose body is empty, and
         * onFailure ignores the error, so nothing on the Honor path stores a token or calls
         * syncPushToken.
         */
        class HonorTokenCallback : HonorPushCallback<String> {
            override fun onSuccess(token: String?) {
                onToken(token)
            }
            override fun onFailure(errorCode: Int, errorMessage: String?) {
            }
            fun onToken(tokenStr: String?) {
            }
        }

        fun initHonorPush(activity: Activity) {
            try {
                // 初始化荣耀推送并请求 Token
                HonorPushClient.getInstance().init(activity, true)
                // The token is requested right after init on the same client instance.
                HonorPushClient.getInstance().getPushToken(HonorTokenCallback())
            } catch (ignored: Throwable) {
            }
        }

        fun initHuaweiPush(activity: Activity) {
            // The token fetch runs off the main thread on Dispatchers.IO. The new scope has no
            // parent job, so it is not cancelled when the activity finishes, and the coroutine
            // keeps the activity reference until it completes.
            Dispatchers.IO.let { CoroutineScope(it).launch {
                try {
                    // 获取当前 HMS 的 AppID
                    val appId = ConfigLoader.load(activity).getString("client/app_id")
                    // An empty token is still saved, but syncPushToken then uploads nothing
                    // because it requires a non-empty token.
                    val token = com.huawei.hms.aaid.HmsInstanceId.getInstance(activity)
                        .getToken(appId, "HCM")
                    // Token and channel are saved before syncPushToken, which reads them back from
                    // PrefsCache rather than taking them as arguments.
                    PrefsCache.getInstance()?.putString("KEY_PUSH_TOKEN", token)
                    PrefsCache.getInstance()?.putString("KEY_PUSH_CHANNEL", "huawei")
                    // 由 PushJumpUtil.syncPushToken 判断是否需要上报 token
                    PushJumpUtil.syncPushToken(activity)

                } catch (ignored: Throwable) {
                }
            } }
        }

        fun initXiaomiPush(activity: Activity) {
            try {
                val appInfo = activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
                // Same prefix stripping as OPPO. registerPush is called only when both values are
                // non-empty.
                val appId = appInfo.metaData?.getString("XIAOMI_APPID")?.replace("MI-", "") ?: ""
                val appKey = appInfo.metaData?.getString("XIAOMI_APPKEY")?.replace("MI-", "") ?: ""

                if (appId.isNotEmpty() && appKey.isNotEmpty()) {
                    PushUtil.registerPush(activity, appId, appKey)
                }
            } catch (ignored: Throwable) {
            }
        }

        fun initVendorPush(activity: Activity) {
            // Locale.ROOT keeps the lowercasing independent of the device language, so "Xiaomi"
            // always becomes "xiaomi", even under a Turkish default locale where "I" maps
            // differently.
            val brand = Build.BRAND.lowercase(Locale.ROOT)
            val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
            Log.i("NativePushManager", "Device Brand: $brand, Manufacturer: $manufacturer")

            // Branches are tried top to bottom and only the first match runs. For example, brand
            // "honor" with manufacturer "huawei" matches isHuaweiDevice and never reaches the
            // Honor branch, while brand "redmi" goes to the Xiaomi branch.
            when {
                isXiaomiDevice(brand, manufacturer) -> {
                    initXiaomiPush(activity)
                }
                isHuaweiDevice(brand, manufacturer) -> {
                    initHuaweiPush(activity)
                }
                isHonorDevice(brand, manufacturer) -> {
                    initHonorPush(activity)
                }
                isVivoDevice(brand, manufacturer) -> {
                    initVivoPush(activity)
                }
                isOppoDevice(brand, manufacturer) -> {
                    initOppoPush(activity)
                }
                else -> {
                    Log.w("NativePushManager", "未匹配到原生厂商推送，跳过初始化")
                }
            }
        }
}
