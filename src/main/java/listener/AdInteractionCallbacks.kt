package listener

import android.util.Log
import com.baidu.mobads.sdk.api.IBasicCPUData

/**
 * Status callbacks of the ads inside the "Mr" feed (registerViewForInteraction), one per row
 * layout; they log what the SDK reports for the ad.
 */
open class CpuAdStatusLogger(private val data: IBasicCPUData, private val row: String) : IBasicCPUData.CpuNativeStatusCB {
    override fun onAdDownloadWindowShow() = log("onAdDownloadWindowShow")

    override fun onPermissionShow() = log("onPermissionShow")

    override fun onPermissionClose() = log("onPermissionClose")

    override fun onPrivacyClick() = log("onPrivacyClick")

    override fun onPrivacyLpClose() = log("onPrivacyLpClose")

    override fun onNotifyPerformance(action: String?) = log("onNotifyPerformance $action")

    private fun log(what: String) {
        Log.d("CpuAd", "$row ${data.title}: $what")
    }
}

class OnePicAdInteractionCallback(data: IBasicCPUData) : CpuAdStatusLogger(data, "one picture")

class ThreePicsAdInteractionCallback(data: IBasicCPUData) : CpuAdStatusLogger(data, "three pictures")

class VideoAdInteractionCallback(data: IBasicCPUData) : CpuAdStatusLogger(data, "video")

class AdVideoInteractionCallback(data: IBasicCPUData) : CpuAdStatusLogger(data, "ad video")
