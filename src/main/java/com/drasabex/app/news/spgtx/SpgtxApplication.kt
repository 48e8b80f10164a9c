/*
 * Sets up process-wide state when the application starts and keeps a reference to the most
 * recently created activity. onCreate first registers the nested lifecycle tracker, then
 * configures screen adaptation, stores the instance, runs the analytics pre-init and the util
 * initializer, configures the HTTP client, and finally installs the default refresh header and
 * footer. The companion object holds this shared state, so other code can read sInstance and
 * currentActivity without a context.
 */
package com.drasabex.app.news.spgtx

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.hjq.http.EasyConfig
import com.hjq.http.config.IRequestInterceptor
import com.hjq.http.model.HttpHeaders
import com.hjq.http.model.HttpParams
import com.hjq.http.request.HttpRequest
import com.drasabex.app.news.spgtx.ui.http.model.SpRequestHandler
import com.drasabex.app.news.spgtx.ui.http.model.SpRequestServer
import com.drasabex.app.news.spgtx.util.ActivityTracker as AppInitializer
import com.drasabex.app.news.spgtx.util.ChannelInfo
import com.drasabex.app.news.spgtx.weight.SpClassicsHeader
import com.drasabex.app.news.spgtx.weight.SpSmartBallPulseFooter
import com.drasabex.app.news.spgtx.weight.refresh.layout.SmartRefreshLayout
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshLayout
import com.umeng.commonsdk.UMConfigure
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits
import okhttp3.OkHttpClient

class SpgtxApplication : Application() {
    companion object {
        /**
         * Null until onCreate assigns it, which happens before the util initializer is handed this
         * same value.
         */
        var sInstance: SpgtxApplication? = null
        /**
         * Only the nested tracker writes this; it follows activity creation and destruction, not
         * resume, so returning to an older activity does not update it.
         */
        var currentActivity: Activity? = null
            private set
        var isShow: Boolean = true

        /** KxApplication registers the same default header and footer. */
        fun initRefreshCreators(app: Application) {
            // Both creators ignore the context passed in and build views from the application, so
            // every SmartRefreshLayout gets the same header and footer types.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context?, layout: RefreshLayout? ->
                SpClassicsHeader(
                    app
                )
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context?, layout: RefreshLayout? ->
                SpSmartBallPulseFooter(
                    app
                )
            }
        }
    }

    class ActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            currentActivity = activity
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            // The check keeps a newer activity in place: if A then B are created, destroying A
            // leaves B as current, and destroying B sets it to null.
            if (currentActivity == activity) {
                currentActivity = null
            }
        }
    }
    override fun onCreate() {
        super.onCreate()
        // Registered before anything else in onCreate, so activities created from then on update
        // currentActivity.
        registerActivityLifecycleCallbacks(ActivityTracker())
        // Turns off dp and sp adaptation, so AutoSize scales only the millimetre subunit.
        AutoSizeConfig.getInstance().unitsManager
            .setSupportDP(false)
            .setSupportSP(false)
            .setSupportSubunits(Subunits.MM);
        sInstance = this
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", ChannelInfo.channel)
        // Relies on sInstance having been assigned two lines above; moving this call earlier would
        // pass null.
        AppInitializer.getInstance().init(sInstance);

        //初始化网络请求框架
        EasyConfig.with(OkHttpClient.Builder().build()) // 是否打印日志
                .setLogEnabled(true)// 设置服务器配置
                .setServer(SpRequestServer())// 设置请求处理策略
                .setHandler(SpRequestHandler(this)) // 设置请求参数拦截器
                .setInterceptor(RequestArgsInterceptor())// 设置请求重试次数
                .setRetryCount(0)
                // 启用配置
                .into()
        //全局设置
        initRefreshCreators(this)

    }

    internal class RequestArgsInterceptor : IRequestInterceptor {
        override fun interceptArguments(
            httpRequest: HttpRequest<*>,
            params: HttpParams,
            headers: HttpHeaders
        ) {

        }
    }
}
