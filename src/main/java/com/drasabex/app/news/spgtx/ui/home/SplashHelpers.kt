package com.drasabex.app.news.spgtx.ui.home

import com.bytedance.sdk.openadsdk.CSJSplashAd

/** Splash ad events of [SplashActivity]: when the ad closes, the splash goes to home. */
class SplashAdCallback(private val activity: SplashActivity) : CSJSplashAd.SplashAdListener {
    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
        activity.jumpToHome()
    }
}

/** Posted by [SplashActivity] once the splash ad is shown: flag [SplashActivity.DEFAULT_FLAG] jumps to home. */
class SplashJumpRunnable(private val activity: SplashActivity, private val flag: Int) : Runnable {
    override fun run() {
        if (flag == SplashActivity.DEFAULT_FLAG) activity.jumpToHome()
    }
}
