/*
 * Application class that sets up each process at startup: build metadata, logging, a shared
 * context, analytics consent, ad and content SDKs, and an activity hook. Ad setup is asynchronous:
 * AdSDKHelper receives a callback, and AdManager, AppLog and DPSdk start only once that callback
 * runs. The DPSdk result is posted on Bus as a DPInitEvent. The current process name is read
 * through ActivityManager. It decides whether AdManager starts and which WebView data suffix is
 * set. attachBaseContext installs a crash handler that relaunches TabActivity, and getResources
 * pins the font scale to 1.
 */
package com.drasabex.app.news.spgtx.app

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.webkit.WebView
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.UriConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.drasabex.app.news.lib_ads.AdManager
import com.drasabex.app.news.lib_ads.AdSDKHelper
import com.drasabex.app.news.lib_ads.pangle.bus.Bus
import com.drasabex.app.news.lib_ads.pangle.bus.event.DPInitEvent
import com.drasabex.app.news.lib_base.utils.AppChannel
import com.drasabex.app.news.lib_base.utils.BuildHolder
import com.drasabex.app.news.lib_base.utils.ContextHolder
import com.drasabex.app.news.lib_base.utils.UmengHolder
import com.drasabex.app.news.lib_base.utils.multiapp.IMultiApp
import com.drasabex.app.news.lib_base.utils.multiapp.MultiAppSpgtxImpl
import com.drasabex.app.news.spgtx.ui.activity.TabActivity
import com.umeng.commonsdk.UMConfigure
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.utils.KLog

class MrkwApp : BaseApplication() {

    /**
     * Bound to the main looper, so posted work runs on the UI thread after the current message
     * finishes.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun getAppId() = 499627

    override fun onCreate() {
        // onCreate runs in every process of the app, and none of these steps checks which process
        // it is in.
        super.onCreate()
        initBaseBuildConfig()
        initKLog()
        initBaseContext()
        /** 友盟  */
        initBaseUmeng()
        initPangle()
        initLifecycle()
    }

    /**
     * 友盟渠道统计初始化
     */
    private fun initBaseUmeng() {
        UmengHolder.init(this)
        UMConfigure.setLogEnabled(false)
    }

    private fun initBaseContext() {
        ContextHolder.init(this)
    }

    // KxApplication calls initBaseBuildConfig too, and TTAdManagerHolder initialises Pangle with
    // getSiteId.
    companion object {
        fun getSiteId() = 5398561

        fun initBaseBuildConfig() {
            val multiApp: IMultiApp = MultiAppSpgtxImpl()
            // Fixed values: the package name, the "release" build type, version code 103 and
            // version name "1.0.3".
            BuildHolder.init(
                multiApp,
                false,
                "com.drasabex.app.news.spgtx",
                "release",
                103,
                "1.0.3"
            )
        }
    }

    private fun initPangle() {
        // Android names the main process after the package, while secondary processes add a
        // ":suffix". If the lookup finds no match it returns "", and AdManager is then skipped.
        val isMainProcess = applicationContext.packageName == getCurrentProcessName()
        //android 9.0 以上开启webview 必要步骤
        initWebviewInfoSDK28()
        // AdManager, AppLog and DPSdk start only if AdSDKHelper invokes this callback.
        initADSDK {
            if (isMainProcess) {
                AdManager.initSdk(this)
            }
            mainHandler.post {
                initDP()
            }
            // AppLog is started here by this class, which matches needInitAppLog(false) in the
            // DPSdk config below.
            initAppLog()
            val mDPSdkConfig = DPSdkConfig.Builder().debug(true).needInitAppLog(false).preloadDraw(true).initListener { success, msg ->
                Bus.getInstance().sendEvent(DPInitEvent(success))
                KLog.i("穿山甲内容输出 init result=$success $msg")
            }.build()
            // The listener above forwards only the success flag to Bus subscribers; the message
            // only goes to the log.
            DPSdk.init(this, "SDK_Setting_5398561.json", mDPSdkConfig)
        }
    }

    /**
     * 初始化广告SDK
     * @param callback 回调函数
     */
    private fun initADSDK(callback: () -> Unit) {
        AdSDKHelper.init(this, getSiteId().toString(), callback)
    }

    /**
     * android 9.0 以上开启webview 必要步骤
     */
    private fun initWebviewInfoSDK28() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 设置以区分不同进程的 WebView 数据目录
            if (getCurrentProcessName().contains("miniapp")) {
                // WebView requires this call before any WebView is created in the process, on API
                // 28 and later. Here it runs from onCreate.
                WebView.setDataDirectorySuffix(getCurrentProcessName())
            }
        }
    }

    /**
     * 获取当前进程名
     */
    private fun getCurrentProcessName(): String {
        var processName = ""
        val pid = Process.myPid()
        val mActivityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans all running processes for our pid. If none matches, processName stays "".
        for (appProcess in mActivityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                processName = appProcess.processName
            }
        }
        return processName
    }

    private fun initKLog() {
        KLog.init(false)
    }

    private fun initDP() {
    }

    fun initAppLog() {
        val config = InitConfig(getAppId().toString(), AppChannel.getChannel())
        config.setUriConfig(UriConfig.createUriConfig(0))
        // Discards every log message and throwable from AppLog.
        config.setLogger { s, throwable -> }
        config.setAbEnable(true)
        // The stored user-agreement state is passed as the auto-start flag.
        config.setAutoStart(UmengHolder.getUserAgreeState())
        AppLog.init(this, config)
    }

    private fun initLifecycle() {
        registerActivityLifecycleCallbacks(object : AbsActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                val mLocalClassName = activity.localClassName
                // Substring match, so any activity whose local class name contains "AppActivity"
                // is checked.
                if (mLocalClassName.contains("AppActivity")) {
                    var videoJson: String? = null
                    if (activity.intent.extras != null) {
                        videoJson = activity.intent.extras!!.getString("EXTRA_DATA")
                    }
                    //过滤无用页面
                    if (videoJson != null && videoJson.contains("\"qk\":\"99999999\"")) {
                        activity.finish()
                    }
                }
            }
        })
    }

    fun finishAllGoodsDetailActivity() {
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        val app = this
        // Replaces the default handler for every thread: it logs the message, starts TabActivity,
        // then kills this process.
        Thread.setDefaultUncaughtExceptionHandler { thread, ex ->
            KLog.d(app.javaClass.simpleName, "UncaughtExceptionHandler: ${ex.message}")
            //从后台唤醒应用
            val intent = Intent(app, TabActivity::class.java)
            // Needed because the start comes from the application context, not from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            app.startActivity(intent)
            Process.killProcess(Process.myPid())
        }
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        val config = res.configuration
        // 如果手机系统字体大小不是一号，强制改成一号
        if (config.fontScale != 1f) {
            config.fontScale = 1f
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }

}
