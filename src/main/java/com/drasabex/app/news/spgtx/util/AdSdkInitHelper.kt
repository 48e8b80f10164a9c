/*
 * Initializes the mediated ad SDK once per process. When the shared volatile flag is not set,
 * initSdk starts a background coroutine that loads a local mediation config from assets on the IO
 * dispatcher. It then builds a TTAdConfig with channel info and a custom privacy controller, and
 * calls TTAdSdk.init and startSdk. The start callback is wrapped so that a reported failure clears
 * the flag, and a later initSdk call runs the whole setup again. Apart from the fast path, the
 * caller's callback can be invoked from a background thread.
 */
package com.drasabex.app.news.spgtx.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.drasabex.app.news.spgtx.KxApplication
import com.qq.e.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader

class AdSdkInitHelper {

    companion object {
        /**
         * Written from the init coroutine and from InitCallbackWrapper.fail, and read by initSdk
         * on the caller's thread.
         */
        @Volatile
        private var sdkInitialized = false

        fun setSdkInitialized(value: Boolean) {
            sdkInitialized = value
        }

        @JvmField val instance = AdSdkInitHelper()

        /**
         * Privacy map handed to the SDK through CustomController.userPrivacyConfig; it is built on
         * first access and shared by every controller.
         */
        private val defaultParams: Map<String, String> by lazy {
            hashMapOf(
                "installUninstallListen" to "0"
            )
        }

        /**
         * Scope with its own Job that nothing here cancels, so an init launched from it is not
         * tied to any screen's lifecycle.
         */
        private val scope = CoroutineScope(Job() + Dispatchers.Default)
    }

    private fun getDefaultParams() = defaultParams

    private class CustomController : TTCustomController() {
        /**
         * Reads the cached ID stored under OA_ID; both a missing and an empty value come back as
         * an empty string rather than null.
         */
        override fun getDevOaid(): String {
            val oaid = PrefsCache.holder.getInstance()?.getString("OA_ID")
            return if (oaid.isNullOrEmpty()) {
                ""
            } else {
                oaid
            }
        }

        override fun userPrivacyConfig() = instance.getDefaultParams()

        override fun isCanUsePhoneState(): Boolean = true

        override fun alist(): Boolean = false
    }

    private fun createCustomController(): TTCustomController {
        return CustomController()
    }

    fun initSdk(callback: TTAdSdk.Callback?) {
        // Fast path: success fires synchronously on the caller's thread and the SDK is not touched
        // again.
        if (sdkInitialized) {
            callback?.success()
            return
        }

        scope.launch(Dispatchers.Default) {
            // Without the application instance there are no assets or resources, so the callback
            // fails with code -1 before any other work.
            val appContext = KxApplication.getInstance() ?: run {
                callback?.fail(-1, "Context 为空")
                return@launch
            }

            // 组件初始化和配置获取
            val configJson = withContext(Dispatchers.IO) {
                try {
                    val jsonFile = "7420site_config_5398561"

                    if (jsonFile.isNotEmpty()) {
                        // 在IO线程读取配置文件
                        readAssetJson(jsonFile)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // Null here covers a missing application, a missing or unreadable asset and invalid
            // JSON, because exceptions from readAssetJson are caught above and turned into null.
            if (configJson == null) {// 配置不可用直接返回
                callback?.fail(
                    -1,
                    "SDK 初始化前置操作失败"
                )
                return@launch
            }
            val infoForSegment = MediationConfigUserInfoForSegment()
            // Channel and sub-channel get the same channel name, so segment rules see identical
            // values for both.
            infoForSegment.channel = ChannelUtils.instance.getChannelName()
            infoForSegment.subChannel = ChannelUtils.instance.getChannelName()
            val config = TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName(appContext.getString(R.string.app_name))
                .useMediation(true)
                .setMediationConfig(
                    MediationConfig.Builder()
                        .setCustomLocalConfig(configJson)
                        .setMediationConfigUserInfoForSegment(infoForSegment)
                        .build()
                )
                .debug(false)
                .customController(instance.createCustomController())
                .build()
            // The flag is set as soon as start has been requested, and InitCallbackWrapper clears
            // it if start later reports failure. If init or start throws, the flag stays unset and
            // the callback gets -1 with the throwable's message.
            try {
                TTAdSdk.init(appContext, config)
                startSdk(callback)
                setSdkInitialized(true)
            } catch (t: Throwable) {
                t.printStackTrace()
                callback?.fail(-1, t.message)
            }
        }
    }

    /**
     * Forwards start results to the caller; on failure it notifies first and then clears the flag,
     * so the next initSdk call repeats the full setup.
     */
    private class InitCallbackWrapper(private val callback: TTAdSdk.Callback?) :
        TTAdSdk.Callback {
        override fun success() {
            callback?.success()
        }

        override fun fail(code: Int, message: String?) {
            callback?.fail(code, message)
            setSdkInitialized(false)
        }
    }

    fun startSdk(callback: TTAdSdk.Callback?) {
        TTAdSdk.start(InitCallbackWrapper(callback))
    }


    /**
     * True only when there is an active network whose capabilities include Wi-Fi, cellular or
     * Ethernet transport; any other transport on its own gives false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val nc = cm.getNetworkCapabilities(network) ?: return false
        return nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * Joins the asset's lines with no separator, which JSON tolerates because line breaks between
     * tokens are only whitespace. Both streams are closed even when parsing throws, and a parse
     * error propagates to the caller.
     */
    private fun readAssetJson(assetName: String): JSONObject? {
        val assetManager = KxApplication.getInstance()?.assets ?: return null

        return assetManager.open(assetName).use { inputStream ->
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                val jsonString = buildString {
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        append(line)
                    }
                }
                JSONObject(jsonString)
            }
        }
    }

}
