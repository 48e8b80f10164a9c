/*
 * Counts successful content queries in SpSharedPreferenceUtil and reports activation, then
 * second-day retention, to a server once a daily threshold is reached. uploadRetrievalTime decides
 * whether counting may run, and startRetrievalTime starts the single shared countdown. When that
 * countdown finishes, RetrievalCountDownTimer calls uploadRetrieval, which bumps the counter and
 * may post a SpNewRetrievalAPi request. A successful first post sets FIRST_USER and stores that
 * day's midnight. Only the day exactly one day later can then lead to the second post, which sets
 * SECOND_USER and stops further countdowns. initBuilder is separate: it configures a
 * NativeCPUManager request from the channel name and the saved font size.
 */
package com.drasabex.app.news.spgtx.util

import android.os.CountDownTimer
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.bytedance.applog.AppLog
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnHttpListener
import com.drasabex.app.news.spgtx.ui.csj.SpAPPHolder
import com.drasabex.app.news.spgtx.ui.http.model.SpHttpDataConfig
import com.drasabex.app.news.spgtx.ui.http.model.SpNewRetrievalAPi
import java.util.Calendar
import java.util.UUID

object SpCountDownJobUtil {
    /**
     * Both methods have empty default bodies, so an implementer overrides only the outcome it
     * cares about.
     */
    interface RetrievalCallback {
        fun success(list: List<IBasicCPUData>?) {}
        fun fail() {}
    }

    /**
     * The total span is fixed at 10000 ms, and countDownInterval only spaces the ticks. Because
     * onTick does nothing, the only effect of start() is one uploadRetrieval call ten seconds
     * later.
     */
    class RetrievalCountDownTimer(countDownInterval: Long) :
        CountDownTimer(10000, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            uploadRetrieval()
        }
    }

    /**
     * 获取当天零点的时间戳
     */
    private fun getStartOfCurrentDayTimestamp(): Long {
        // Zeroes the time-of-day fields in the default time zone, so every call on the same local
        // day returns the same value. FIRST_USER_TIME and the one-day comparisons both depend on
        // this.
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }

    /**
     * 取消成功次数倒计时
     *
     */
    fun channelRetrievalTime() {
        // Stops the pending run before onFinish, so no upload happens for it. The instance stays
        // in countDownTimer, so a later startRetrievalTime restarts this same timer.
        countDownTimer?.cancel()
    }

    /**
     * Null until the first startRetrievalTime call. Calling start() on an existing timer begins a
     * fresh ten-second span.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * 设置百度内容请求参数
     *
     */
    fun initBuilder(mCpuManager: NativeCPUManager?) {
        val builder = CPUAdRequest.Builder()
        // A dash-free UUID has 32 hex characters, and the first 16 become the custom user id, so
        // each call sends a new id.
        val range = UUID.randomUUID().toString()
        builder.setCustomUserId(range.replace("-", "").substring(0, 16))
        // Any channel name not listed falls through to the else value.
        val channelId = when (ChannelUtils.instance.getChannelName()) {
            "huawei" -> "113911"
            "huaweiads" -> "171401"
            "xiaomi" -> "150914"
            "xiaomiads" -> "150915"
            "oppo" -> "158788"
            "oppoads" -> "158790"
            "vivo" -> "127590"
            "vivoads" -> "127589"
            "honor" -> "190741"
            "honorads" -> "190742"
            "toutiao" -> "190742"
            "baidu" -> "113911"
            else -> "150914"
        }
        builder.setSubChannelId(channelId)
        // Only the four keys below set a font size; any other stored value leaves the builder's
        // default in place.
        val fontSize = SpSharedPreferenceUtil.getInstance()!!.getString("fontsize", "xlg")
        if (fontSize == "reg") {
            builder.setLpFontSize(CpuLpFontSize.REGULAR)
        }
        if (fontSize == "lrg") {
            builder.setLpFontSize(CpuLpFontSize.LARGE)
        }
        if (fontSize == "xlg") {
            builder.setLpFontSize(CpuLpFontSize.EXTRA_LARGE)
        }
        if (fontSize == "xxl") {
            builder.setLpFontSize(CpuLpFontSize.XX_LARGE)
        }
        builder.setLpDarkMode(false)
        // The caller must pass a non-null manager, because !! throws on null.
        mCpuManager!!.run {
            setRequestParameter(builder.build())
            setRequestTimeoutMillis(10000)
            setPageSize(12)
        }
    }

    /**
     * 开启查询成功次数定时
     */
    fun startRetrievalTime() {
        // The tick interval from KEY_UP_LOAD_DATA_TIME is read only when the timer is created.
        // Later calls reuse that timer, so a changed preference has no effect until the process
        // restarts.
        if (countDownTimer == null) {
            val uploadTime =
                SpSharedPreferenceUtil.getInstance()!!
                    .getInt("KEY_UP_LOAD_DATA_TIME", 10000)
                    .toLong()
            countDownTimer = RetrievalCountDownTimer(uploadTime).start()
        } else {
            countDownTimer?.start()
        }
    }

    /**
     * 查询成功次数上报
     */

    fun uploadRetrieval() {
        // The counter is incremented first and then read back, and this file never resets it. With
        // the default LOOK_AD_TIME of 2, the first finish stores 1 and reports nothing, while the
        // second stores 2 and reports. On the next day, the first finish already passes this
        // check.
        SpSharedPreferenceUtil.getInstance()!!.putInt(
            "KEY_USER_LOOK_AD_TIME_FIRST",
            SpSharedPreferenceUtil.getInstance()!!
                .getInt("KEY_USER_LOOK_AD_TIME_FIRST", 0) + 1
        )
        val count1: Int =
            SpSharedPreferenceUtil.getInstance()!!
                .getInt("KEY_USER_LOOK_AD_TIME_FIRST", 0)
        // 判断是否满足上报数据成功次数
        if (count1 >= SpSharedPreferenceUtil.getInstance()!!
                .getInt("LOOK_AD_TIME", 2)
        ) {
            // Before activation succeeds, the else branch posts with dataType 1. After activation,
            // only the retention path below can post.
            if (SpSharedPreferenceUtil.getInstance()!!
                    .getBoolean("FIRST_USER", false)
            ) {
                val currentTimestamp = getStartOfCurrentDayTimestamp()
                // 判断用户第一次查询成功时间是否是激活的第二天
                if (currentTimestamp - SpSharedPreferenceUtil.getInstance()!!
                        .getLong("FIRST_USER_TIME", 0) == 24 * 60 * 60 * 1000L
                ) {
                    // This separate counter only grows on the qualifying day, and it is compared
                    // against the same LOOK_AD_TIME threshold.
                    SpSharedPreferenceUtil.getInstance()!!.putInt(
                        "KEY_USER_LOOK_AD_TIME_SECOND",
                        SpSharedPreferenceUtil.getInstance()!!
                            .getInt("KEY_USER_LOOK_AD_TIME_SECOND", 0) + 1
                    )
                    val count2: Int =
                        SpSharedPreferenceUtil.getInstance()!!
                            .getInt("KEY_USER_LOOK_AD_TIME_SECOND", 0)
                    // 判断第二天查询成功次数是否满足要求
                    if (count2 >= SpSharedPreferenceUtil.getInstance()!!
                            .getInt("LOOK_AD_TIME", 2)
                    ) {
                        // Once retention has been reported, this return prevents a duplicate post.
                        if (SpSharedPreferenceUtil.getInstance()!!
                                .getBoolean("SECOND_USER", false)
                        ) {
                            return
                        }
                        // Same request as the activation post but with dataType 4. OA_ID is sent
                        // both through SpAPPHolder.encode and raw, and the encoded field is null
                        // when OA_ID is missing.
                        EasyHttp.post(ApplicationLifecycle.getInstance())
                            .api(
                                SpNewRetrievalAPi()
                                    .setPkg("com.drasabex.app.news.spgtx")
                                    .setChannel(SpAPPHolder.channel)
                                    .setTimestamp(System.currentTimeMillis())
                                    .setOuId(
                                        SpSharedPreferenceUtil.getInstance()!!
                                            .getString("OA_ID")
                                            ?.let { SpAPPHolder.encode(it) }
                                    )
                                    .set_ouId_(
                                        SpSharedPreferenceUtil.getInstance()!!
                                            .getString("OA_ID")
                                    )
                                    .setAppType(1)
                                    .setDataType(4)
                            )
                            .request(object : OnHttpListener<SpHttpDataConfig<String>> {
                                override fun onHttpSuccess(result: SpHttpDataConfig<String>) {
                                    AppLog.onEventV3("grown_attribution_event_retention_2d")
                                    // Setting SECOND_USER makes uploadRetrievalTime return early,
                                    // so no further countdowns start.
                                    SpSharedPreferenceUtil.getInstance()!!
                                        .putBoolean("SECOND_USER", true)
                                }

                                // Failures are ignored and leave SECOND_USER unset, so a later
                                // countdown on the same day posts again.
                                override fun onHttpFail(throwable: Throwable) {
                                }
                            })
                    }
                }
            } else {
                EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(
                        SpNewRetrievalAPi()
                            .setPkg("com.drasabex.app.news.spgtx")
                            .setChannel(SpAPPHolder.channel)
                            .setTimestamp(System.currentTimeMillis())
                            .setOuId(
                                SpSharedPreferenceUtil.getInstance()!!
                                    .getString("OA_ID")?.let {
                                        SpAPPHolder.encode(
                                            it
                                        )
                                    }
                            )
                            .set_ouId_(
                                SpSharedPreferenceUtil.getInstance()!!
                                    .getString("OA_ID")
                            )
                            .setAppType(1)
                            .setDataType(1)
                    )
                    .request(object : OnHttpListener<SpHttpDataConfig<String>> {
                        override fun onHttpSuccess(result: SpHttpDataConfig<String>) {
                            // Setting FIRST_USER and saving midnight of the day the response
                            // arrives defines the single day on which retention can be counted.
                            SpSharedPreferenceUtil.getInstance()!!
                                .putBoolean("FIRST_USER", true)
                            AppLog.onEventV3("grown_attribution_event_custom_activition")
                            SpSharedPreferenceUtil.getInstance()!!.putLong(
                                "FIRST_USER_TIME",
                                getStartOfCurrentDayTimestamp()
                            )
                        }

                        // Failures leave FIRST_USER false, so the next finished countdown retries
                        // the activation post.
                        override fun onHttpFail(throwable: Throwable) {
                        }
                    })
            }
        }
    }

    /**
     * 查询成功次数定时上报
     */
    fun uploadRetrievalTime() {
        // Retention has already been reported, so counting never starts again.
        if (SpSharedPreferenceUtil.getInstance()!!.getBoolean("SECOND_USER", false)) {
            return
        }
        if (SpSharedPreferenceUtil.getInstance()!!
                .getBoolean("FIRST_USER", false)
        ) {
            val currentTimestamp = getStartOfCurrentDayTimestamp()
            // After activation, a countdown starts only on the day right after it. On every other
            // day nothing is counted.
            if (currentTimestamp - SpSharedPreferenceUtil.getInstance()!!
                    .getLong("FIRST_USER_TIME", 0) == 24 * 60 * 60 * 1000L
            ) {
                startRetrievalTime()
            }
        } else {
            // Not yet activated, so every call starts or restarts the countdown.
            startRetrievalTime()
        }
    }
}
