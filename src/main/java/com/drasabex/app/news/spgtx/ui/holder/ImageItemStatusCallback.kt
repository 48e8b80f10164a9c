/*
 * Status callback that SpHomeAdapter registers for three-picture rows. Only onNotifyPerformance
 * does anything: for an item whose type is not "ad", a "CLICK" report calls
 * SpCountDownJobUtil.uploadRetrievalTime(). Any other event, and every event from an ad item, is
 * ignored.
 */
package com.drasabex.app.news.spgtx.ui.holder

import com.baidu.mobads.sdk.api.IBasicCPUData
import com.drasabex.app.news.spgtx.util.SpCountDownJobUtil

// 文章状态内容回调监听
class ImageItemStatusCallback(private val objectItem: IBasicCPUData) :
    IBasicCPUData.CpuNativeStatusCB {
    override fun onAdDownloadWindowShow() {
    }

    override fun onAdStatusChanged(pkg: String, status: Int) {
    }

    override fun onPermissionShow() {

    }

    override fun onPermissionClose() {

    }

    override fun onPrivacyClick() {
    }

    override fun onPrivacyLpClose() {

    }

    //曝光与点击
    override fun onNotifyPerformance(act: String) {
        if (objectItem.type != "ad") {
            when (act) {
                "CLICK" -> {
                    SpCountDownJobUtil.uploadRetrievalTime()
                }
            }
        }
    }
}
