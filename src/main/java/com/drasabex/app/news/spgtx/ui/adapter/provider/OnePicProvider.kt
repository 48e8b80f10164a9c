/*
 * Binds a single-image feed entry, which may be an ad or a content item, into
 * R.layout.cpu_item_onepic under view type 2. setData loads one image with Glide, taking it from
 * imageUrls for ads and from smallImageUrls for content. It then registers the top text view with
 * the entry, so that a CpuNativeStatusCB receives click, impression and download notices. That
 * callback sends Umeng and TalkingData events tagged with channelMap, opens DetailsActivity on a
 * content click, and runs the detail helper on an ad click.
 */
package com.drasabex.app.news.spgtx.ui.adapter.provider

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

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

class OnePicProvider(
    context: Context,
    val mdetailActivityHelper: DetailActivityHelper,
    configData: Config.Data
) : BaseNewsItemProvider(context, configData) {
    var TAG = javaClass.simpleName
    @SuppressLint("CheckResult")
    override fun setData(helper: BaseViewHolder, nrAd: IBasicCPUData) {
        // Any exception skips the remaining steps, and onFailure logs it. For example, an ad whose
        // imageUrls is empty fails at index 0 before registerViewForInteraction is reached, so
        // that row gets no click or impression callbacks.
        runCatching {
            KLog.i("setData")
            val llMediaContainer: View = helper.getView(R.id.top_text_view)

            val mediaView: ImageView = helper.getView(R.id.image_cc)
            // Only the exact type "ad" counts as an ad; any other value is treated as content. The
            // same test chooses the event branch in onNotifyPerformance.
            if (nrAd.type == "ad") {
                Glide.with(context).load(nrAd.imageUrls[0]).into(mediaView)
            } else {
                Glide.with(context).load(nrAd.smallImageUrls[0]).into(mediaView)
            }
            val clickViewList: MutableList<View> = ArrayList<View>()
            // The top text view is both the registered container and the only clickable view. The
            // image view is not added, and the creative list stays empty.
            clickViewList.add(llMediaContainer)
            val creativeViewList: MutableList<View> = ArrayList<View>()

            nrAd.registerViewForInteraction(llMediaContainer,
                clickViewList,
                creativeViewList,
                object : IBasicCPUData.CpuNativeStatusCB {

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

                    // Only "CLICK" and "IMPRESSION" produce events. Any other act value is just
                    // logged and then reaches the attribute log at the end.
                    override fun onNotifyPerformance(act: String) {
                        KLog.d(TAG,
                            "performance: " + act + ",nrAd.hashCode = " + nrAd.hashCode())
                        KLog.d(TAG, "onNotifyPerformance: " + nrAd.contentClickUrl)
                        if (nrAd.type == "ad") {
                            if (act == "CLICK") {
                                MobclickAgent.onEvent(context, "ad_click", channelMap)
                                TalkingDataSDK.onEvent(context, "广告点击", channelMap)
                                // On each ad click, onCreate runs first, with a null first
                                // argument and the app channel, and onResume runs after it.
                                mdetailActivityHelper.onCreate(null, AppChannel.getChannel())
                                mdetailActivityHelper.onResume()
                            }

                            if (act == "IMPRESSION") {
                                TalkingDataSDK.onEvent(context, "广告展现", channelMap)
                                MobclickAgent.onEvent(context, "ad_exp", channelMap)
                            }
                        } else {
                            // Content exposure events are sent only for an IMPRESSION.
                            if (act == "IMPRESSION") {
                                KLog.d(TAG, "内容展现")
                                MobclickAgent.onEvent(context, "content_exp", channelMap)
                                TalkingDataSDK.onEvent(context, "内容展现", channelMap)
                            }
                            if (act == "CLICK") {
                                KLog.d(TAG, "内容点击")
                                MobclickAgent.onEvent(context, "content_click", channelMap)
                                TalkingDataSDK.onEvent(context, "内容点击", channelMap)
                                // The detail screen gets the content click URL under "url" and the
                                // fixed value "detail" under "type".
                                val detailIntent = Intent(context,
                                    DetailsActivity::class.java)
                                detailIntent.putExtra("url", nrAd.contentClickUrl)
                                detailIntent.putExtra("type", "detail")
                                context.startActivity(detailIntent)
                            }
                        }
                        // Only the first attribute is logged, and only when the list is non-empty.
                        val contentAttributesList = nrAd.contentAttributesList
                        if (contentAttributesList.isNotEmpty()) {
                            val contentAttributesList: Int = contentAttributesList.get(0)
                            KLog.d(TAG,
                                "type:" + nrAd.getType() + ",contentAttributesList:" + contentAttributesList)
                        }
                    }

                    override fun onAdStatusChanged(pkg: String, progress: Int) {
                        KLog.d(TAG, "pkg = " + pkg + ", onAdStatusChanged: " + progress)
                        // Progress is shown one higher, so 0 becomes 1 and 99 becomes 100. Nothing
                        // happens while the inherited mApdownloadTv is null.
                        mApdownloadTv?.setProgress(progress + 1);
                    }
                });
        }.onFailure {
            KLog.e(it)
        }
    }

    /**
     * item的布局
     */
    override fun layout(): Int {
        return R.layout.cpu_item_onepic
    }

    override fun viewType(): Int {
        return 2
    }
}
