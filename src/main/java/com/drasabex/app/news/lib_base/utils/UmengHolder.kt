package com.drasabex.app.news.lib_base.utils

import android.app.Application
import com.umeng.commonsdk.UMConfigure

/**
 * Umeng setup of the data-binding version: pre-init with the flavor's key and channel at start,
 * full init only once the user has agreed (the agreement flag is kept in SharedPreUtils).
 */
object UmengHolder {
    /** Set once the user has accepted the agreement (TabVM.initConfigAfterAgree). */
    const val KEY_USER_AGREE = "umeng_user_agree"

    fun init(application: Application) {
        val key = BuildHolder.multiApp?.UMENG_APPKEY ?: ""
        val channel = AppChannel.getChannel()
        UMConfigure.preInit(application, key, channel)
        if (getUserAgreeState()) {
            UMConfigure.init(application, key, channel, UMConfigure.DEVICE_TYPE_PHONE, "")
        }
    }

    fun getUserAgreeState(): Boolean = SharedPreUtils.getInstance().getBoolean(KEY_USER_AGREE, false)

}
