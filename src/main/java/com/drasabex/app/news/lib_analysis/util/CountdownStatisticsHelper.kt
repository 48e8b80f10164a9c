package com.drasabex.app.news.lib_analysis.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts down time spent with the app in front: the countdown runs while an activity is resumed
 * and stands still while none is; when it reaches zero the callback runs once.
 */
object CountdownStatisticsHelper {
    private val handler = Handler(Looper.getMainLooper())
    private var remainingMs = 0L
    private var resumedAt = 0L
    private var running = false
    private var resumed = false
    private var callback: (() -> Unit)? = null
    private val finish = Runnable {
        running = false
        remainingMs = 0
        callback?.invoke()
    }

    fun isRunning(): Boolean = running

    fun onStart(countdownMs: Int, onFinish: () -> Unit) {
        handler.removeCallbacks(finish)
        callback = onFinish
        remainingMs = countdownMs.toLong()
        running = true
        if (resumed) schedule()
    }

    fun onResume() {
        resumed = true
        if (running) schedule()
    }

    fun onPause() {
        resumed = false
        if (running) {
            handler.removeCallbacks(finish)
            remainingMs = (remainingMs - (SystemClock.elapsedRealtime() - resumedAt)).coerceAtLeast(0)
        }
    }

    private fun schedule() {
        resumedAt = SystemClock.elapsedRealtime()
        handler.removeCallbacks(finish)
        handler.postDelayed(finish, remainingMs)
    }
}
