/*
 * Sets up process-wide state for the app. attachBaseContext runs before onCreate and gives each
 * non-main process its own WebView data directory, then makes sure the WebView folders exist.
 * onCreate then stores the singleton and starts, in order: the older screens' helpers, the
 * GlobalSetting flags, the UMConfigure pre-init, activity tracking, the HTTP stack with its header
 * interceptor, and the video player factory. The Baidu ad SDK starts only when a page calls
 * initAdSdk. HeaderInterceptor reads the server-time offset and user token from PrefsCache to sign
 * larger requests.
 */
package com.drasabex.app.news.spgtx

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.baidu.mobads.sdk.api.BDAdConfig
import com.hjq.http.EasyConfig
import com.hjq.http.config.IRequestInterceptor
import com.hjq.http.model.HttpHeaders
import com.hjq.http.model.HttpParams
import com.hjq.http.request.HttpRequest
import com.drasabex.app.news.spgtx.ui.http.model.RequestHandler
import com.drasabex.app.news.spgtx.ui.http.model.RequestServer
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.AesTextEncryptor
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.util.ChannelUtils
import com.drasabex.app.news.spgtx.util.OkHttpProvider
import com.qq.e.comm.managers.setting.GlobalSetting
import com.umeng.commonsdk.UMConfigure
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

class KxApplication : Application() {

    /**
     * WebView.setDataDirectorySuffix must run before any WebView is created in the process, so it
     * is done here rather than in onCreate.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Prevent Android 9+ multi-process WebView data directory conflict.
        base?.let { initWebView(it) }
    }

    /**
     * Tries three sources in order: Application.getProcessName on API 28+, then the
     * ActivityManager process whose pid matches ours, then /proc/<pid>/cmdline. A failure or empty
     * result at one step falls through to the next, and the method returns null only when all
     * three fail.
     */
    fun getProcessName(context: Context): String? {
        var processName: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = try {
                Application.getProcessName()
            } catch (ignored: Throwable) {
                null
            }
            if (!processName.isNullOrEmpty()) {
                return processName
            }
        }

        // Fallback 1: ActivityManager
        try {
            val pid = android.os.Process.myPid()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            if (manager != null) {
                val runningAppProcesses = manager.runningAppProcesses
                if (runningAppProcesses != null) {
                    val process = runningAppProcesses.firstOrNull { it.pid == pid }
                    if (process != null) {
                        val name = process.processName
                        if (!name.isNullOrEmpty()) {
                            return name
                        }
                    }
                }
            }
        } catch (ignored: Throwable) {
        }

        // Fallback 2: /proc/<pid>/cmdline
        return try {
            val cmdlinePath = "/proc/${android.os.Process.myPid()}/cmdline"
            val reader = BufferedReader(FileReader(File(cmdlinePath)))
            val line = reader.readLine()
            reader.close()
            line?.trim { it <= ' ' }
        } catch (ignored: Throwable) {
            null
        }
    }

    /**
     * Derives the suffix from the process name. For package "com.a.b", process "com.a.b:push"
     * gives "push", and "com.a.b.remote" gives "_remote". An empty result becomes "secondary".
     */
    fun initWebView(context: Context) {
        var suffix: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val packageName = context.packageName
                val processName = getProcessName(context) ?: packageName

                // The main process keeps the default directory, so its suffix stays null and only
                // the base folder names are used below.
                if (packageName != processName) {
                    suffix = if (processName.contains(":")) {
                        processName.substringAfter(":")
                    } else {
                        processName.replace(packageName, "").replace(".", "_")
                    }.ifEmpty { "secondary" }
                    WebView.setDataDirectorySuffix(suffix)
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        // Creates any missing WebView folder. A "webview_data.lock" that is a directory is
        // removed, though File.delete only succeeds on an empty directory.
        try {
            context.dataDir?.let { dataDir ->
                val dirNames = mutableListOf("app_webview", "app_hws_webview", "app_paks")
                if (!suffix.isNullOrEmpty()) {
                    dirNames.add("app_webview_$suffix")
                    dirNames.add("app_hws_webview_$suffix")
                }

                dirNames.forEach { name ->
                    val dir = File(dataDir, name)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    val lock = File(dir, "webview_data.lock")
                    if (lock.exists() && lock.isDirectory) {
                        lock.delete()
                    }
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * instance is set first so that the companion accessors work for the setup code that follows.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        // The older (data-binding) screens and their modules read the application context from
        // MVVMHabit's Utils, which its BaseApplication would set.
        me.goldze.mvvmhabit.utils.Utils.init(this)
        // Their build values (BuildHolder) and the refresh layouts' default header and footer, as
        // MrkwApp and SpgtxApplication set them.
        com.drasabex.app.news.spgtx.app.MrkwApp.initBaseBuildConfig()
        SpgtxApplication.initRefreshCreators(this)

        // Wrapped in try so that a failure here does not stop the rest of startup.
        try {
            GlobalSetting.setEnableCollectAppInstallStatus(false)
            GlobalSetting.setAgreeReadDeviceId(false)
            GlobalSetting.setAgreeReadAndroidId(false)

            val cov: MutableMap<String, Boolean> = HashMap<String, Boolean>().apply {
                set("soate", false)
                set("hieib", false)
            }
            GlobalSetting.setConvOptimizeInfo(cov)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        // Only preInit is called here, with the channel name from ChannelUtils.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", ChannelUtils.instance.getChannelName())

        //注册栈管理机
        ActivityTracker.getInstance().init(this)

        // EasyConfig binds the shared OkHttp client, server, handler and HeaderInterceptor. Failed
        // requests are retried once.
        val server = RequestServer()
        EasyConfig.with(OkHttpProvider.instance.getClient())
            // 是否打印日志
            .setLogEnabled(true)
            // 设置服务器配置
            .setServer(server)
            // 设置请求网关
            .setHandler(RequestHandler(this))
            // 全局请求头
            .setInterceptor(HeaderInterceptor())
            // 设置请求失败重试次数
            .setRetryCount(1)
            .into()

        // Every VideoView then plays through ExoPlayer.
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build()
        )
    }

    /**
     * Starts the Baidu ad SDK, whose feed and express ads the info-stream push video page
     * (infostream CustomVideoActivity) loads; the page calls it before each round of feed ads.
     */
    fun initAdSdk() {
        // Each call builds and initializes a fresh BDAdConfig.
        BDAdConfig.Builder().setAppName(getString(R.string.app_name)).setAppsid("YOUR_BAIDU_APP_SID").build(this).init()
    }

    /**
     * Headers are added only when the request has more than 10 params and the device is API 26+.
     * Other requests pass through unchanged.
     */
    class HeaderInterceptor : IRequestInterceptor {
        override fun interceptArguments(
            httpRequest: HttpRequest<*>,
            params: HttpParams,
            headers: HttpHeaders
        ) {
            if(params.map.size>10){
                val nowTime=System.currentTimeMillis()

                // Local time plus the stored offset (0 if absent). With now 1,000,000 and offset
                // 5,000, this gives 1,005,000. That one value seeds the IV, is encrypted into
                // x-token and is sent as x-timestamp.
                var newTime=nowTime+ PrefsCache.getInstance()!!.getLongOrDefault("KEY_SEVER_TIME",0L);
                AesTextEncryptor.setIvByTimestamp(newTime)
                val token = AesTextEncryptor.encrypt(newTime)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    headers.put("Content-Type", "application/json;charset=UTF-8")
                    headers.put("x-token", token)
                    headers.put("App-Version","3.1.7")
                    headers.put("x-timestamp",newTime.toString())

                    // A stored user token is required, because `!!` throws if getString returns
                    // null.
                    val accessToken= PrefsCache.getInstance()!!.getString("KEY_USER_TOKEN")!!

                    headers.put("x-access-token",accessToken)
                }
            }


        }
    }

    /**
     * context, appContext and getInstance all return the same object, or null before onCreate.
     * Without the JvmName, the getter would also compile to getInstance() and clash with the
     * explicit function.
     */
    companion object companion {

        @get:JvmName("instance")
        var instance: KxApplication? = null
            private set

        val context: Context? get() = instance
        val appContext: Context? get() = instance

        @JvmStatic
        fun getInstance(): KxApplication? {
            return instance
        }
    }


}
