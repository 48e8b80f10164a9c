/*
 * Supplies empty defaults for the ad SDK's CPUAdListener callbacks, so subclasses override only
 * the events they need. The one callback with logic, onLpCustomEventCallBack, reads event fields
 * from the data map and logs them. When the action is load, thumbUp or collect, it builds a JSON
 * reply and passes it back through the DataPostBackListener the SDK supplied. Any exception along
 * the way is caught and logged.
 */
package com.drasabex.app.news.spgtx.ui.helper

import android.app.Activity
import android.util.Log
import com.baidu.mobads.sdk.api.AppActivity
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import org.json.JSONObject

abstract class AdListenerWrapper : NativeCPUManager.CPUAdListener {

    /**
     * Resolved from the runtime class, so logs carry the concrete subclass name rather than
     * AdListenerWrapper.
     */
    val TAG = this.javaClass.simpleName
    override fun onAdLoaded(ads: MutableList<IBasicCPUData>?) {
    }

    override fun onAdError(adError: String?, errorCode: Int) {
    }

    /**
     * 负反馈不喜欢
     */
    override fun onDisLikeAdClick(i: Int, s: String?) {
    }

    /**
     * 退出落地页
     */
    override fun onExitLp() {
    }


    /**
     * 视频下载成功
     */
    override fun onVideoDownloadSuccess() {
    }

    /**
     * 视频下载失败
     */
    override fun onVideoDownloadFailed() {
    }

    override fun onLpCustomEventCallBack(
        data: HashMap<String?, Any?>?, dataPostBackListener: NativeCPUManager.DataPostBackListener?
    ) {
        Log.d("CommondFragment", "onLpCustomEventCallBack: $data")


        try {
            var type: Any?
            var contentId: Any?
            var act: Any?
            var vduration: Any?
            var vprogress: Any?
            var webContentH: Any?
            var webScroolY: Any?
            var args: Any?
            var activity: Any?
            var isLoadMessage = false
            var isThumbUp = false
            var isCollect= false
            if (data != null) {
                Log.e("@@@@", "onLpCustomEventCallBack: " + AppActivity.getActivity())
                // 1.获取字段
                type = data["type"]!!
                // Like type above, each !! throws if its key is missing or maps to null; the
                // exception jumps to the catch, so no reply is posted for that event.
                contentId = data["contentId"]!!
                act = data["act"]!!
                vduration = data["vduration"]!!
                vprogress = data["vprogress"]!!
                webContentH = data["webContentH"]!!
                webScroolY = data["webScroolY"]!!
                args = data["args"]!!
                activity = data["activity"]!!
                if (activity is Activity) {
                    Log.d("CommondFragment", "onLpCustomEventCallBack: $activity")
                }

                // 2.字段拼接
                val sb = StringBuilder()
                if (args is JSONObject) {
                    val contentUrl = args.optString("contentUrl")
                    Log.d(
                        "CommondFragment", "onLpCustomEventCallBack:contentUrl  = $contentUrl"
                    )


                    sb.append("args = ")
                    sb.append(args)
                }
                // A field is appended only when it has the expected runtime type; for example a
                // vduration delivered as a Long fails the Int check and is left out of the log
                // line.
                if (type is String) {
                    sb.append("type = ")
                    sb.append(type)
                }
                if (contentId is String) {
                    sb.append(",contentId = ")
                    sb.append(contentId)
                }
                if (act is String) {
                    // At most one flag can be true; any other act value leaves all three false and
                    // no reply is sent.
                    isLoadMessage = ("load" == act)
                    isThumbUp = ("thumbUp" == act)
                    isCollect = ("collect" == act)
                    sb.append(",act =  ")
                    sb.append(act)
                }
                if (vduration is Int) {
                    sb.append(",vduration =  ")
                    sb.append(vduration)
                }
                if (vprogress is Int) {
                    sb.append(",vprogress = ")
                    sb.append(vprogress)
                }
                if (webContentH is Int) {
                    sb.append(", webContentH = ")
                    sb.append(webContentH)
                }
                if (webScroolY is Int) {
                    sb.append(",webScroolY = ")
                    sb.append(webScroolY)
                }
                Log.d("CommondFragment", "onLpCustomEventCallBack: $sb")
            }

            // Also false when data is null, since the flags keep their initial values.
            if (isLoadMessage||isThumbUp || isCollect) {
                // 推荐以下结构体json
                val jo = JSONObject()

                jo.put("status", "0") //直接返回0

                // The reply values are constants, so every qualifying event receives likeNum 10
                // with isLiked and isCollected true whatever its contentId.
                val dataJo = JSONObject()
                dataJo.put("updateStatus", 1) //1可以更新数据；0不需要更新数据
                dataJo.put("likeNum", 10)
                dataJo.put("isLiked", true) //是否点赞
                dataJo.put("isCollected", true) //是否收藏
                jo.put("data", dataJo)

                // Without a listener the reply is built but never delivered.
                if (dataPostBackListener != null) {
                    Log.e("@@@@@@@", "onLpCustomEventCallBack: 媒体回传数据$jo")

                    dataPostBackListener.postback(jo)
                }
            }
        } catch (e: Exception) {
            // Catches the NullPointerException from the !! reads and any JSONException from put,
            // so the callback returns normally to the SDK.
            Log.d(TAG, "onLpCustomEventCallBack: " + e.message)

        }
    }

}
