/*
 * Binds one feed row from an IBasicCPUData item: convert fills the title, header icon and bottom
 * info line according to the item's type, passes the holder to a subclass through setData, then
 * restyles text sizes and colors through setAttribute. The TextView fields hold the views found in
 * the most recent convert call, so one provider instance shares them across all rows and
 * setAttribute only touches the row just bound. Because of that, the fields must be assigned
 * before setAttribute runs. An error anywhere in binding is caught and logged, leaving the row
 * partly filled.
 */
package com.drasabex.app.news.spgtx.ui.adapter.provider

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseViewHolder
import com.chaychan.adapter.BaseItemProvider
import com.drasabex.app.news.lib_ads.baidu.CustomProgressButton
import com.drasabex.app.news.lib_analysis.entity.DataMap
import com.drasabex.app.news.lib_uikit.ext.gone
import com.drasabex.app.news.lib_uikit.ext.visible
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.entity.Config
import com.drasabex.app.news.spgtx.ui.helper.NewsDelegate
import com.drasabex.app.news.spgtx.util.SpFeedParseHelper as FeedParseHelper

import me.goldze.mvvmhabit.utils.KLog

/**
 * Subclasses supply the view type, the layout and setData; configData is read only by channelMap.
 */
@SuppressLint("CheckResult")
abstract class BaseNewsItemProvider(
    val context: Context, private val configData: Config.Data
) : BaseItemProvider<IBasicCPUData, BaseViewHolder>() {
    /**
     * Each convert call overwrites these view fields and nothing clears them; when the bound
     * layout lacks an id, getView yields null and setAttribute skips that view through its safe
     * calls.
     */
    private var bottom_first_text: TextView? = null
    private var bottom00firstText: TextView? = null
    private var bottom_second_text: TextView? = null
    private var bottom_container_adlogo: ImageView? = null
    var titleView: TextView? = null
    /**
     * Assigned only in the fallback ad branch, so binding a row of another type leaves the
     * previous value in place.
     */
    var mApdownloadTv: CustomProgressButton? = null
    private var mAppNameTv: TextView? = null
    private var mAppVerTv: TextView? = null
    private var mAppPermissionTv: TextView? = null
    private var mAppPublisherTv: TextView? = null
    private var mAppPrivacyTv: TextView? = null

    /**
     * Runs inside runCatching: an exception from a view lookup or an SDK getter stops the rest of
     * the bind, skips setData and setAttribute, and only logs the item's title, type and the
     * error.
     */
    override fun convert(helper: BaseViewHolder, nrAd: IBasicCPUData, position: Int) {
        runCatching {
            helper.setText(R.id.textView, nrAd.title)
            //下载区域
            helper.getView<View>(R.id.download_container)?.gone()

            bottom_container_adlogo = helper.getView(R.id.bottom_container_adlogo)
            bottom_first_text = helper.getView(R.id.bottom_first_text)
            bottom_second_text = helper.getView(R.id.bottom_second_text)
            titleView = helper.getView(R.id.textView)

            mAppNameTv = helper.getView(R.id.app_name)
            mAppVerTv = helper.getView(R.id.app_ver)
            mAppPrivacyTv = helper.getView(R.id.privacy)
            mAppPermissionTv = helper.getView(R.id.permission)
            mAppPublisherTv = helper.getView(R.id.publisher)
            // Glide caches both the source and the transformed images on disk, and a null URL
            // hides the icon instead; the type branches below set the icon's visibility again, so
            // their flag decides its final state.
            if (nrAd.iconUrl != null) {
                helper.getView<ImageView>(R.id.headerIconUrl)?.apply {
                    Glide.with(context).load(nrAd.iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(this)
                }
            } else {
                helper.getView<ImageView>(R.id.headerIconUrl)?.gone()
            }
            // "news" and "image" show the author and a transformed update date, and "video" shows
            // the author and a formatted play count; all three pass the same flags for the ad
            // logo, dislike button and header icon. null and "TTAd" leave the bottom line as the
            // layout or an earlier binding left it. Any other type is treated as an ad, with fixed
            // labels, the opposite visibility flags, dislike handling and an optional app download
            // panel.
            when (nrAd.type) {
                "news" -> {
                    helper.setText(R.id.bottom_first_text, nrAd.author)
                    helper.setText(
                        R.id.bottom_second_text,
                        FeedParseHelper.getTransformedDateString(nrAd.updateTime)
                    )
                    helper.setGone(R.id.bottom_container_adlogo, false)
                    helper.setGone(R.id.bottom_container_mislike, false)
                    helper.setGone(R.id.headerIconUrl, true)
                }

                "image" -> {
                    helper.setText(R.id.bottom_first_text, nrAd.author)
                    helper.setText(
                        R.id.bottom_second_text,
                        FeedParseHelper.getTransformedDateString(nrAd.updateTime)
                    )
                    helper.setGone(R.id.bottom_container_adlogo, false)
                    helper.setGone(R.id.bottom_container_mislike, false)
                    helper.setGone(R.id.headerIconUrl, true)
                }

                "video" -> {
                    helper.setText(R.id.bottom_first_text, nrAd.author)
                    helper.setText(
                        R.id.bottom_second_text,
                        FeedParseHelper.getFormatPlayCounts(nrAd.playCounts)
                    )
                    helper.setGone(R.id.bottom_container_adlogo, false)
                    helper.setGone(R.id.bottom_container_mislike, false)
                    helper.setGone(R.id.headerIconUrl, true)
                }

                null, "TTAd" -> {}
                else -> {
                    helper.setText(R.id.bottom_first_text, "精选推荐")
                    helper.setText(R.id.bottom_second_text, "广告")
                    helper.setGone(R.id.bottom_container_adlogo, true)
                    helper.setGone(R.id.bottom_container_mislike, true)
                    helper.setGone(R.id.headerIconUrl, false)

                    // Dislike clicks pass the SDK item the position captured at bind time, not the
                    // holder's current position.
                    helper.getView<View>(R.id.bottom_container_mislike).setOnClickListener { v ->
                        nrAd.handleDislikeClick(v, position)
                    }
                    mApdownloadTv = helper.getView<CustomProgressButton>(R.id.download)

                    // Download ads show the app panel and hide the ordinary bottom info container,
                    // and other ads do the reverse, so an ad row ends with exactly one of the two
                    // visible.
                    if (nrAd.isNeedDownloadApp) {
                        mApdownloadTv?.apply {
                            initWithCPUResponse(nrAd)
                            setTextColor(Color.parseColor("#FFFFFF"))
                            // Converts 12 sp to whole pixels with rounding: at scaledDensity 3.0
                            // this gives 12 * 3.0 + 0.5 = 36.5, truncated to 36.
                            setTextSize(
                                (12 * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
                            )
                            setTypeFace(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD_ITALIC))
                            setForegroundColor(Color.parseColor("#3388FF"))
                            setBackgroundColor(Color.parseColor("#D7E6FF"))
                        }
                        helper.getView<TextView>(R.id.app_name)?.apply {
                            text = nrAd.brandName
                        }
                        helper.getView<TextView>(R.id.app_ver)?.apply {
                            text = "版本:${nrAd.appVersion}"
                        }
                        helper.getView<TextView>(R.id.permission)?.apply {
                            // The permission and privacy labels open their URLs through
                            // startActivityForUrl, which logs instead of crashing when the link
                            // cannot be opened.
                            setOnClickListener { _ ->
                                startActivityForUrl(nrAd.appPermissionUrl)
                            }
                        }
                        helper.getView<TextView>(R.id.bottom_container_mislike2)?.apply {
                            setOnClickListener { v ->
                                nrAd.handleDislikeClick(v, position)
                            }
                        }
                        helper.getView<TextView>(R.id.publisher)?.apply {
                            text = nrAd.appPublisher
                        }
                        helper.getView<TextView>(R.id.privacy)?.apply {
                            setOnClickListener { _ ->
                                startActivityForUrl(nrAd.appPrivacyUrl)
                            }
                        }
                        helper.getView<View>(R.id.download_container)?.visible()
                        helper.getView<View>(R.id.bottom_info_container)?.gone()
                    } else {
                        helper.getView<View>(R.id.download_container)?.gone()
                        helper.getView<View>(R.id.bottom_info_container)?.visible()
                    }

                }
            }


            // Looked up after the type branches for every type, including null and "TTAd"; a null
            // or empty label hides the view, so a recycled row does not keep a stale label.
            bottom00firstText = helper.getView(R.id.bottom_00first_text)
            bottom00firstText?.apply {
                if (nrAd.label != null && nrAd.label.isNotEmpty()) {
                    text = nrAd.label ?: ""
                    visible()
                } else {
                    gone()
                }
            }
            // setData runs after the shared parts are bound, so a subclass can override any of
            // them; setAttribute runs last and resizes the views captured above.
            setData(helper, nrAd)
            val textSize: Int = NewsDelegate().defaultSize
            // Rows get black titles and gray subtitles. The delegate's default size goes in as
            // tagSize.
            setAttribute(Color.WHITE, textSize)
        }.onFailure {
            KLog.i(nrAd.title)
            KLog.i(nrAd.type)
            KLog.i(it)
        }


    }

    /**
     * Uses the provider's context, and any Throwable thrown while starting the activity is logged,
     * so the click then does nothing.
     */
    private fun startActivityForUrl(url: String) {
        try {
            val intent = Intent()
            intent.data = Uri.parse(url)
            intent.action = Intent.ACTION_VIEW
            context.startActivity(intent)
        } catch (t: Throwable) {
            KLog.e("startActivityForUrl", "Show url error: ${t.message}")
        }
    }

    protected abstract fun setData(helper: BaseViewHolder, nrAd: IBasicCPUData)
    private fun setAttribute(bg: Int, tagSize: Int) {
        runCatching {
            bottom_container_adlogo?.apply {
                when (tagSize) {
                    18 -> {
                        scaleX = 1.0f
                        scaleY = 1.0f
                    }

                    23 -> {
                        scaleX = 1.5f
                        scaleY = 1.5f
                    }

                    13 -> {
                        scaleX = 0.7f
                        scaleY = 0.7f
                    }

                }
            }
            if (tagSize == 30) {
                titleView?.maxLines = 2
            }
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tagSize.toFloat())
            bottom00firstText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (tagSize - 6).toFloat())
            bottom_first_text?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (tagSize - 4).toFloat())
            bottom_second_text?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (tagSize - 4).toFloat())

            // Any background other than Color.WHITE gives #CBCBCB to both title and subtitle; the
            // app name and version take the subtitle color, while permission, privacy and
            // publisher keep their layout color.
            val titleColor = if (bg == Color.WHITE) {
                Color.BLACK
            } else {
                Color.parseColor("#CBCBCB")
            }
            val subTitleColor = if (bg == Color.WHITE) {
                Color.GRAY
            } else {
                Color.parseColor("#CBCBCB")
            }
            titleView?.setTextColor(titleColor)
            bottom_first_text?.setTextColor(subTitleColor)
            bottom_second_text?.setTextColor(subTitleColor)

            mAppNameTv?.setTextColor(subTitleColor)
            mAppNameTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (tagSize - 8).toFloat())
            mAppVerTv?.setTextColor(subTitleColor)
            mAppVerTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (tagSize - 8).toFloat())
            mAppPermissionTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (tagSize - 8).toFloat())
            mAppPrivacyTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (tagSize - 8).toFloat())
            mAppPublisherTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (tagSize - 8).toFloat())
        }


    }

    /**
     * Re-evaluated on every read. Adds the configured channel name to DataMap's map.
     */
    protected val channelMap: Map<String, String>
        get() {
            return DataMap.get().append("channel_name", configData.channel_name)
        }
}
