/*
 * Binds one video row of a content-feed item (IBasicCPUData) into the cpu_item_video_ad_2 layout
 * and reports how the user engages with it. setData fills the thumbnail and duration, then
 * registers the row's views with the item so the SDK calls back through CpuNativeStatusCB.
 * onNotifyPerformance splits on the item's type: "ad" items send ad events to MobclickAgent and
 * TalkingDataSDK and drive the injected DetailActivityHelper on click, while any other type sends
 * content events and opens DetailsActivity with the item's click URL. context, titleView,
 * channelMap and mApdownloadTv are inherited from BaseNewsItemProvider.
 */
package com.drasabex.app.news.spgtx.ui.adapter.provider

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.drasabex.app.news.lib_base.utils.AppChannel
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.entity.Config
import com.drasabex.app.news.spgtx.ui.activity.DetailsActivity
import com.drasabex.app.news.spgtx.util.DetailActivityHelper
import com.tendcloud.tenddata.TalkingDataSDK
import com.umeng.analytics.MobclickAgent
import me.goldze.mvvmhabit.utils.KLog

/**
 * Keeps the helper as a property so ad clicks inside the row can call its onCreate and onResume;
 * context and configData go straight to the base provider.
 */
class VideoADProvider(
        context: Context,
        val mdetailActivityHelper: DetailActivityHelper,
        configData: Config.Data
) :
        BaseNewsItemProvider(context, configData) {

    /**
     * Tag for every KLog call in this class; javaClass.simpleName yields the runtime class name.
     */
    var TAG = javaClass.simpleName

    /**
     * Returns 3 for this row kind, while VideoProvider returns 1, so each provider has its own
     * number.
     */
    override fun viewType(): Int {
        return 3
    }

    override fun layout(): Int {
        return R.layout.cpu_item_video_ad_2
    }

    /**
     * Every step runs inside runCatching, so an exception from a view lookup or the SDK is logged
     * with its full stack trace and the row stays as far as binding got, instead of the exception
     * escaping.
     */
    override fun setData(helper: BaseViewHolder, nrAd: IBasicCPUData) {
        kotlin.runCatching {

            val videoView: View = helper.getView(R.id.video_container)
            val ivVideoThumb: ImageView = helper.getView(R.id.iv_video_thumb)
            val bottom: View = helper.getView(R.id.bottom_container)
            val videoDuration: TextView = helper.getView(R.id.tv_video_duration)
            val mDuration = nrAd.duration
            // duration is in seconds and printed as total minutes and seconds, so 3725 seconds
            // shows as 62:05.
            videoDuration.text = "%02d:%02d".format(mDuration / 60, mDuration % 60)
            // With no thumbnail URL, Glide is not called and the ImageView is left as it was.
            val url: String? = nrAd.thumbUrl
            if (url != null) {
                Glide.with(context).load(url).into(ivVideoThumb)
            }
            // creativeViews is passed on empty, so no view is registered as a creative view.
            val creativeViews: MutableList<View> = ArrayList()
            val viewList: MutableList<View> = ArrayList()
            // The video area, bottom bar and title go into the click list only when titleView is
            // set; without a title the list passed to registerViewForInteraction is empty.
            if (titleView != null) {
                viewList.add(videoView)
                viewList.add(bottom)
                viewList.add(titleView!!)
            }
            // Hands the row to the item; the SDK then reports impressions, clicks and download
            // progress through the callback object, whose methods capture this nrAd.
            nrAd.registerViewForInteraction(
                    videoView,
                    viewList,
                    creativeViews,
                    object : IBasicCPUData.CpuNativeStatusCB {
                        // This callback and the four after it only log.
                        override fun onAdDownloadWindowShow() {
                            KLog.d(TAG, "onAdDownloadWindowShow: ")
                        }

                        override fun onPermissionShow() {
                            KLog.d(TAG, "onPermissionShow: ")
                        }

                        override fun onPermissionClose() {
                            KLog.d(TAG, "onPermissionClose: ")
                        }

                        override fun onPrivacyClick() {
                            KLog.d(TAG, "onPrivacyClick: ")
                        }

                        override fun onPrivacyLpClose() {
                            KLog.d(TAG, "onPrivacyLpClose: ")
                        }

                        // act is compared with "CLICK" and "IMPRESSION"; any other value, or null,
                        // sends no event but still reaches the attribute log at the end.
                        override fun onNotifyPerformance(act: String?) {
                            KLog.d(
                                    TAG,
                                    "performance: $act,nrAd.hashCode = ${nrAd.hashCode()}"
                            )

                            KLog.d(TAG, "onNotifyPerformance: ${nrAd.contentClickUrl}")
                            val contentAttributesList = nrAd.contentAttributesList

                            // Only the exact type "ad" takes the ad branch; every other type,
                            // including null, is treated as content.
                            if (nrAd.type == "ad") {
                                if (act == "CLICK") {
                                    MobclickAgent.onEvent(context, "ad_click", channelMap)
                                    TalkingDataSDK.onEvent(context, "广告点击", channelMap)
                                    // On an ad click the helper is driven create-then-resume, with
                                    // a null first argument and the app channel.
                                    mdetailActivityHelper.onCreate(null, AppChannel.getChannel())
                                    mdetailActivityHelper.onResume()
                                }
                                if (act == "IMPRESSION") {
                                    TalkingDataSDK.onEvent(context, "广告展现", channelMap)
                                    MobclickAgent.onEvent(context, "ad_exp", channelMap)
                                }
                            } else {
                                // Content exposure is logged only for IMPRESSION on non-ad items.
                                if (act == "IMPRESSION") {
                                    KLog.d(TAG, "内容展现")
                                    MobclickAgent.onEvent(context, "content_exp", channelMap)
                                    TalkingDataSDK.onEvent(context, "内容展现", channelMap)
                                }

                                if (act == "CLICK") {
                                    KLog.d(TAG, "内容点击")
                                    MobclickAgent.onEvent(context, "content_click", channelMap)
                                    TalkingDataSDK.onEvent(context, "内容点击", channelMap)
                                    // A content click opens DetailsActivity with "url" and "type"
                                    // extras; an ad click opens nothing from here.
                                    val intent = Intent(context, DetailsActivity::class.java)
                                    intent.putExtra("url", nrAd.contentClickUrl)
                                    intent.putExtra("type", "detail")
                                    context.startActivity(intent)
                                }
                            }

                            // Only the first attribute entry is logged; a null or empty list logs
                            // nothing.
                            if (contentAttributesList != null && contentAttributesList.size > 0) {
                                val contentAttributesList0 = contentAttributesList!!.get(0)

                                KLog.d(
                                        TAG,
                                        "type:" + nrAd.type + ",contentAttributesList:$contentAttributesList0"
                                )
                            }
                        }

                        override fun onAdStatusChanged(packageName: String?, progress: Int) {
                            KLog.d(TAG, "pkg = $packageName, onAdStatusChanged: $progress")
                            // Shows the SDK progress plus one, so 0 displays as 1 and 99 as 100;
                            // skipped when there is no download view.
                            mApdownloadTv?.setProgress(progress + 1)
                        }
                    })

        }.onFailure { KLog.e(TAG, "setData: ${android.util.Log.getStackTraceString(it)}") }
    }


}
