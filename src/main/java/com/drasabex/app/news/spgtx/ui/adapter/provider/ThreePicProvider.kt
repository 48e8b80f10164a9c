/*
 * Binds a three-image feed entry, either an ad or a content item, into R.layout.cpu_item_threepics
 * under view type 0. setData loads three images with Glide, from imageUrls for ads or from
 * smallImageUrls for content. It then gathers the images, the inherited titleView, the info and
 * download containers and the outer container into one clickable list and registers them with the
 * entry. The registered CpuNativeStatusCB turns CLICK and IMPRESSION notices into Umeng and
 * TalkingData events tagged with channelMap. It also opens DetailsActivity for content clicks,
 * runs the detail helper for ad clicks, and forwards download progress to the inherited progress
 * view.
 */
package com.drasabex.app.news.spgtx.ui.adapter.provider

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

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
 * 三张图片样式
 */
class ThreePicProvider(
    context: Context,
    val mDetailActivityHelper: DetailActivityHelper,
    configData: Config.Data
) : BaseNewsItemProvider(context, configData) {

    private val TAG = javaClass.simpleName

    /**
     * item的布局
     */
    override fun layout(): Int {
        return R.layout.cpu_item_threepics
    }

    override fun viewType(): Int {
        // 0 marks the three-picture style, apart from the one-picture provider's 2 and the
        // fallback's -1.
        return 0
    }

    @SuppressLint("CheckResult")
    override fun setData(helper: BaseViewHolder, nrAd: IBasicCPUData) {

        // Any exception ends binding early, and onFailure logs it. An entry with fewer than three
        // URLs in the chosen list throws at the missing index: with two URLs, it fails at index 2
        // after the first two loads have started. registerViewForInteraction is then never called
        // for that row.
        runCatching {
            KLog.i("setData")
            val llMediaContainer: LinearLayout? = helper.getView(R.id.threepic_container)
            val mediaLeft: ImageView = helper.getView(R.id.image_left)
            val mediaMid: ImageView = helper.getView(R.id.image_mid)
            val mediaRight: ImageView = helper.getView(R.id.image_right)
            // The info and download containers are typed as nullable. Like the outer container,
            // they are added to the click list only when present.
            val infoContainer: View? = helper.getView(R.id.bottom_info_container)
            val downloadContainer: View? = helper.getView(R.id.download_container)

            // Only the exact type "ad" selects the full-size imageUrls; any other type uses
            // smallImageUrls. The same test picks the event branch in onNotifyPerformance.
            if (nrAd.type == "ad") {
                Glide.with(context).load(nrAd.imageUrls[0]).into(mediaLeft)
                Glide.with(context).load(nrAd.imageUrls[1]).into(mediaMid)
                Glide.with(context).load(nrAd.imageUrls[2]).into(mediaRight)
            } else {
                Glide.with(context).load(nrAd.smallImageUrls[0]).into(mediaLeft)
                Glide.with(context).load(nrAd.smallImageUrls[1]).into(mediaMid)
                Glide.with(context).load(nrAd.smallImageUrls[2]).into(mediaRight)
            }

            // The creative list stays empty, so every registered view is passed only as a
            // clickable view.
            val clickViewList: MutableList<View> = ArrayList()
            val creativeViewList: MutableList<View> = ArrayList()
            if (mediaLeft != null) {
                clickViewList.add(mediaLeft)
            }
            if (mediaMid != null) {
                clickViewList.add(mediaMid)
            }
            if (mediaRight != null) {
                clickViewList.add(mediaRight)
            }
            // titleView comes from the base provider and is added only when it is non-null.
            titleView?.let { clickViewList.add(it) }

            if (infoContainer != null) {
                clickViewList.add(infoContainer)
            }
            if (downloadContainer != null) {
                clickViewList.add(downloadContainer)
            }

            // The outer container is both the first argument of registerViewForInteraction and the
            // last entry in the click list. With every view present, the list holds seven views:
            // three images, the title, the info container, the download container and the outer
            // container.
            if (llMediaContainer != null) {
                clickViewList.add(llMediaContainer)
            }

            nrAd.registerViewForInteraction(llMediaContainer,
                clickViewList,
                creativeViewList,
                object :
                    IBasicCPUData.CpuNativeStatusCB {
                    override fun onAdDownloadWindowShow() {
                        KLog.d(TAG, "onAdDownloadWindowShow: ");
                    }

                    override fun onPermissionShow() {
                        KLog.d(TAG, "onPermissionShow: ");
                    }

                    override fun onPermissionClose() {
                        KLog.d(TAG, "onPermissionClose: ");
                    }

                    override fun onPrivacyClick() {
                        KLog.d(TAG, "onPrivacyClick: ");
                    }

                    override fun onPrivacyLpClose() {
                        KLog.d(TAG, "onPrivacyLpClose: ");
                    }

                    // Only "CLICK" and "IMPRESSION" lead to events. Any other act value is logged
                    // and then reaches the attribute log at the end.
                    override fun onNotifyPerformance(act: String) {
                        KLog.d(TAG,
                            "performance: " + act + ",nrAd.hashCode = " + nrAd.hashCode())
                        KLog.d(TAG, "onNotifyPerformance: " + nrAd.contentClickUrl)
                        if (nrAd.type == "ad") {
                            if (act == "CLICK") {
                                KLog.d(TAG, "广告点击")
                                MobclickAgent.onEvent(context, "ad_click", channelMap)
                                TalkingDataSDK.onEvent(context, "广告点击", channelMap)
                                // Each ad click calls the detail helper's onCreate, with a null
                                // first argument and the current app channel, and then onResume,
                                // in that order.
                                mDetailActivityHelper.onCreate(null, AppChannel.getChannel())
                                mDetailActivityHelper.onResume()
                            }

                            if (act == "IMPRESSION") {
                                KLog.d(TAG, "广告展现")
                                TalkingDataSDK.onEvent(context, "广告展现",channelMap)
                                MobclickAgent.onEvent(context, "ad_exp",channelMap)
                            }
                        } else {
                            // Content exposure events are sent only for an IMPRESSION.
                            if (act == "IMPRESSION") {
                                KLog.d(TAG, "内容展现")
                                MobclickAgent.onEvent(context, "content_exp",channelMap)
                                TalkingDataSDK.onEvent(context, "内容展现",channelMap)
                            }
                            if (act == "CLICK") {
                                KLog.d(TAG, "内容点击")
                                MobclickAgent.onEvent(context, "content_click",channelMap)
                                TalkingDataSDK.onEvent(context, "内容点击",channelMap)
                                // DetailsActivity gets the content click URL as the "url" extra
                                // and the fixed value "detail" as "type".
                                val intent = Intent(context, DetailsActivity::class.java)
                                intent.putExtra("url", nrAd.contentClickUrl)
                                intent.putExtra("type", "detail")
                                context.startActivity(intent)
                            }
                        }
                        // The list is checked for null and for emptiness before it is read, and
                        // only its first attribute is written to the log.
                        val contentAttributesList = nrAd.contentAttributesList
                        if (contentAttributesList != null) {
                            if (contentAttributesList.size > 0) {
                                val contentAttributesList: Int? =
                                    contentAttributesList.get(0);
                                KLog.d(TAG,
                                    "type:" + nrAd.getType() + ",contentAttributesList:" + contentAttributesList)
                            }
                        }
                    }

                    override fun onAdStatusChanged(pkg: String, progress: Int) {
                        KLog.d(TAG, "pkg = " + pkg + ", onAdStatusChanged: " + progress)
                        // Progress is shown one step ahead; for example, 49 is set as 50. The call
                        // is skipped while the inherited mApdownloadTv is null.
                        mApdownloadTv?.setProgress(progress + 1);
                    }
                })
        }.onFailure { KLog.e(it) }
    }
}
