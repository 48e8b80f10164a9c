/*
 * Starts TTAdSdk with a fixed configuration, using the given site id as the app id. Only a
 * successful start is reported back to the caller. The public init just forwards to the private
 * initAdSdk.
 */
package com.drasabex.app.news.lib_ads

import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

object AdSDKHelper {
    const val TAG = "AdSDKHelper"
    fun init(context: Context, siteId: String, callback: () -> Unit) {
        initAdSdk(context, siteId, callback)
    }

    private fun initAdSdk(context: Context, siteId: String, callback: () -> Unit) {
        //参考接入文档在合适的时机进行穿山甲初始化 ---BEGIGN---
        TTAdSdk.init(
            context, TTAdConfig.Builder()
                .appId(siteId)
                .useTextureView(true) //默认使用SurfaceView播放视频广告,当有SurfaceView冲突的场景，可以使用TextureView
                .appName("视频观天下")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(
                    4,
                    3
                ) //允许直接下载的网络状态集合
                .supportMultiProcess(true) //是否支持多进程
                .needClearTaskReset()
                .build(),
            object : TTAdSdk.InitCallback {
                // The caller's callback runs before the log line, and only on this success path.
                override fun success() {
                    callback.invoke()
                    Log.e(TAG, "TTAdSdk aysnc init success")
                }

                // On failure the code and message are only logged. The callback is never invoked,
                // so a caller waiting on it gets no signal.
                override fun fail(code: Int, msg: String) {
                    Log.e(TAG, "TTAdSdk aysnc init fail, code = $code msg = $msg")
                }
            })
    }
}
