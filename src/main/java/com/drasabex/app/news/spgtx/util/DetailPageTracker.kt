package com.drasabex.app.news.spgtx.util

import android.app.Activity
import android.os.CountDownTimer

/**
 * Counts detail-page reads, as SpCountDownJobUtil's countdown does in the older version: a page
 * kept in front for LOOK_AD_TIMES ms (10 s when unset) adds one read to
 * KEY_USER_LOOK_AD_TIME_FIRST, and when the reads reach LOOK_AD_TIME (2 when unset) the dataType 1
 * retrieval event is sent, until a send has succeeded (KEY_HAS_UPLOADED_1).
 */
class DetailPageTracker(private val activity: Activity) {

    private var timer: CountDownTimer? = null

    fun startTracking() {
        val prefs = PrefsCache.holder.getInstance() ?: return
        if (timer != null || prefs.getBoolean("KEY_HAS_UPLOADED_1")) return
        val duration = prefs.getIntOrDefault("LOOK_AD_TIMES", 10000).toLong()
        timer = object : CountDownTimer(duration, duration) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                timer = null
                if (!activity.isFinishing) countRead(prefs)
            }
        }.start()
    }

    fun stopTracking() {
        timer?.cancel()
        timer = null
    }

    private fun countRead(prefs: PrefsCache) {
        val reads = prefs.getInt("KEY_USER_LOOK_AD_TIME_FIRST") + 1
        prefs.putInt("KEY_USER_LOOK_AD_TIME_FIRST", reads)
        val oaid = prefs.getString("OA_ID")
        if (reads >= prefs.getIntOrDefault("LOOK_AD_TIME", 2) && !oaid.isNullOrEmpty()) {
            CountDownJobUtil.uploadRetrieval(oaid, 1)
        }
    }
}
