/*
 * Binds one video row of a content-feed item into the cpu_item_video3 layout and reports
 * impressions and clicks through the same event flow as VideoADProvider. It differs in view type,
 * layout and click area: the video container, thumbnail and bottom bar are always clickable, with
 * the title added when present. After setData registers the views, the SDK drives
 * onNotifyPerformance, which sends ad or content events to MobclickAgent and TalkingDataSDK by the
 * item's type. Ad clicks drive the injected DetailActivityHelper, while content clicks open
 * DetailsActivity.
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
 * Keeps the helper as a property for the ad-click branch; context and configData are passed to the
 * base provider.
 */
class VideoProvider(
        context: Context,
        val mdetailActivityHelper: DetailActivityHelper,
        configData: Config.Data
) :
        BaseNewsItemProvider(context, configData) {
    /**
     * Tag for every KLog call in this class, taken from the runtime class name.
     */
    var TAG = javaClass.simpleName

    /**
     * Returns 1 for this row kind, while VideoADProvider uses 3.
     */
    override fun viewType(): Int {
        return 1
    }

    override fun layout(): Int {
        return R.layout.cpu_item_video3
    }

    /**
     * The whole binding sits in runCatching; a failure is logged as the marker "5" plus the
     * throwable, and the row keeps whatever was bound before the error.
     */
    override fun setData(helper: BaseViewHolder, nrAd: IBasicCPUData) {
        kotlin.runCatching {
            val videoView: View = helper.getView(R.id.video_container)
            val ivVideoThumb: ImageView = helper.getView(R.id.iv_video_thumb)
            val videoDuration: TextView = helper.getView(R.id.tv_video_duration)
            val bottom: View = helper.getView(R.id.bottom_container)
            // duration 获取到的是秒为单位，格式化后得到如 01:30 的时间
            val mDuration = nrAd.duration
            // Total minutes and seconds, so 3725 seconds shows as 62:05.
            videoDuration.text = "%02d:%02d".format(mDuration / 60, mDuration % 60)
            // A null URL skips Glide, leaving the thumbnail view untouched.
            val url: String? = nrAd.thumbUrl
            if (url != null) {
                Glide.with(context).load(url).into(ivVideoThumb)
            }
            val clickViews: MutableList<View> = ArrayList()
            // Stays empty, so no creative view is registered.
            val creativeViews: MutableList<View> = ArrayList()

            //视频区域支持点击
            clickViews.add(videoView)
            // The thumbnail lies in the click list alongside its container, so taps on it count
            // too.
            clickViews.add(ivVideoThumb)
            clickViews.add(bottom)
            // The title joins the click area only when the base provider has one.
            titleView?.let {
                clickViews.add(it)
            }

            // Registers the views with this item; every callback below reads this same nrAd.
            nrAd.registerViewForInteraction(
                    videoView, clickViews, creativeViews,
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

                        // 获取各种广告相关的动作
                        override fun onNotifyPerformance(act: String) {
                            KLog.d(
                                    TAG,
                                    "performance: $act,nrAd.hashCode = ${nrAd.hashCode()}"
                            )
                            KLog.d(TAG, "onNotifyPerformance: ${nrAd.contentClickUrl}")
                            // Read before branching so the attribute log at the end uses the same
                            // list.
                            val contentAttributesList = nrAd.contentAttributesList


                            // Only the exact type "ad" takes the ad branch; every other type is
                            // handled as content.
                            if (nrAd.type == "ad") {
                                if (act == "CLICK") {
                                    MobclickAgent.onEvent(context, "ad_click", channelMap)
                                    TalkingDataSDK.onEvent(context, "广告点击", channelMap)

                                    // An ad click calls the helper's onCreate before onResume,
                                    // passing null and the app channel.
                                    mdetailActivityHelper.onCreate(null, AppChannel.getChannel())
                                    mdetailActivityHelper.onResume()

                                }
                                // An ad impression sends ad_exp and its TalkingData counterpart;
                                // both branches test act separately, so an unknown act sends
                                // nothing.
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
                                    // A content click opens DetailsActivity with the click URL
                                    // under "url" and "detail" under "type".
                                    val intent = Intent(context, DetailsActivity::class.java)
                                    intent.putExtra("url", nrAd.contentClickUrl)
                                    intent.putExtra("type", "detail")
                                    context.startActivity(intent)
                                }

                            }

                            // Logs the type with only the first attribute; nothing is logged for a
                            // null or empty list.
                            if (contentAttributesList != null && contentAttributesList.size > 0) {
                                val contentAttributesList0 = contentAttributesList!!.get(0)

                                KLog.d(
                                        TAG,
                                        "type:" + nrAd.type + ",contentAttributesList:$contentAttributesList0"
                                )
                            }

                        }

                        override fun onAdStatusChanged(packageName: String, progress: Int) {
                            KLog.d(TAG, "pkg = $packageName, onAdStatusChanged: $progress")
                            // The view shows progress plus one, so an SDK value of 0 appears as 1;
                            // nothing happens without a download view.
                            if (mApdownloadTv != null) {
                                mApdownloadTv!!.setProgress(progress + 1)
                            }
                        }


                    }
            )
        }.onFailure {
            KLog.d("5")
            KLog.i(it)
        }
    }


}
