/*
 * Base class for activity lifecycle callbacks that drive an activation countdown. Resume and pause
 * forward to CountdownStatisticsHelper so the countdown follows the foreground activity. The
 * next-day check reads the stored upload record and starts the countdown only inside the allowed
 * day window. When the countdown ends, an activation upload is sent.
 */
package com.drasabex.app.news.spgtx.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.drasabex.app.news.lib_analysis.entity.StatUtils
import com.drasabex.app.news.lib_analysis.util.CountdownStatisticsHelper
import com.drasabex.app.news.lib_analysis.util.UploadActiveUtils
import com.drasabex.app.news.lib_base.utils.SharedPreUtils
import com.drasabex.app.news.lib_base.utils.util.DateUtils

import java.util.Date

import me.goldze.mvvmhabit.utils.KLog

abstract class AbsActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {


    /**
     * Every activity resume and pause goes to the same helper.
     */
    override fun onActivityResumed(activity: Activity) {
        CountdownStatisticsHelper.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        CountdownStatisticsHelper.onPause()
    }
    private fun tryDoNextDayStatistics() {
        // Any exception is logged and dropped. Because the lambda is inline, the returns inside it
        // exit the whole method.
        kotlin.runCatching {
            val record = UploadActiveUtils.getInstance().getUploadStatus(
                "upload_active_record"
            )
            // This continues only when a record exists with status 1.
            if (record == null || record.status != 1L) {
                KLog.d("上次激活未成功")
                return
            }
            val date = Date()
            date.time = System.currentTimeMillis()
            val activeDateStr: String = record.date
            val activeDate = DateUtils.parseDate(activeDateStr)
            val curDateStr = DateUtils.yyyyMMdd.get().format(date)
            // A date that cannot be parsed gives 0.
            val diffDay = if (activeDate != null)
                DateUtils.getDiffDays(activeDate, date)
            else 0
            KLog.d("uploadCustomActiveNextDay diffDay:$diffDay, activeDateStr:$activeDateStr, curDateStr:$curDateStr")
            // Only a gap of 1 to 7 days continues. For example, 3 proceeds, while 0 or 8 stop
            // here.
            if (diffDay > 7 || diffDay < 1) {
                KLog.d("超过7天或者小于1天不进行激活")
                return
            }
            // This check stops a second countdown from starting while one is already running.
            if (!CountdownStatisticsHelper.isRunning()) {
                KLog.d("重新开启倒计时激活")
                startCountDownStatistics()
            }else{
                KLog.d("倒计时激活进行中")
            }
        }.onFailure {
            KLog.d(it)
        }
    }

    private fun startCountDownStatistics() {
        // The duration comes from "mrkw_Time" and defaults to 300000, which is 5 minutes in
        // milliseconds.
        val countdown = SharedPreUtils.getInstance().getInt("mrkw_Time",5*60*1000)
        KLog.i("激活时间已读取==${countdown}")
        CountdownStatisticsHelper.onStart(countdown){
            //倒计时间到执行
            UploadActiveUtils.getInstance()
                .uploadCustomActive()
            // The flag limits this report to once per instance, and it resets when a new instance
            // is created.
            if (!HAS_STAT_MEET_CUSTOM_ACTIVE_COND) {
                StatUtils.meet_custom_active_cond(1, countdown )
                HAS_STAT_MEET_CUSTOM_ACTIVE_COND=true
            }
        }
    }

    //是否已经统计
    private var HAS_STAT_MEET_CUSTOM_ACTIVE_COND = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
