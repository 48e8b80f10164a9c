/*
 * Status callback for one-picture rows in SpHomeAdapter. Only a "CLICK" report on an item whose
 * type is not "ad" reaches SpCountDownJobUtil.uploadRetrievalTime(); every other event is ignored.
 */
package com.drasabex.app.news.spgtx.ui.holder

import com.baidu.mobads.sdk.api.IBasicCPUData
import com.drasabex.app.news.spgtx.util.SpCountDownJobUtil

// 文章状态内容回调监听
class TextItemStatusCallback(private val objectItem: IBasicCPUData) : IBasicCPUData.CpuNativeStatusCB {
    override fun onAdStatusChanged(pkg: String, status: Int) {
    }

    override fun onPermissionShow() {
    }

    override fun onPermissionClose() {
    }

    override fun onAdDownloadWindowShow() {
    }

    override fun onPrivacyLpClose() {
    }

    override fun onPrivacyClick() {
    }

    override fun onNotifyPerformance(act: String) {
        // Ad rows also register this callback, and the type check keeps their clicks from reaching
        // the upload call.
        if (objectItem.type != "ad") {
            when (act) {
                "CLICK" -> {
                    SpCountDownJobUtil.uploadRetrievalTime()
                }
            }
        }
    }
}
