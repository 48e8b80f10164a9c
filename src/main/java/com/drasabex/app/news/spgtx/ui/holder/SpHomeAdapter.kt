/*
 * Fills a RecyclerView from one mutable list that mixes content items with ad entries.
 * getItemViewType reads each item's type string, its SpTTAdData or SpKsData subclass, its video
 * URL and its image counts to pick a view type number. onCreateViewHolder inflates the binding for
 * that number, and onBindViewHolder casts the holder back and fills it, so all three must agree on
 * the numbers. Content rows register their root view with the item together with a status callback
 * for click reports, and ad rows get a dislike control that removes the row through remove().
 * addData appends, updateData replaces the whole list and remove deletes one item, and each is
 * followed by its matching notify call.
 */
package com.drasabex.app.news.spgtx.ui.holder

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.drasabex.app.news.spgtx.databinding.AudioTypeBinding
import com.drasabex.app.news.spgtx.databinding.CpuItemBdAdBinding
import com.drasabex.app.news.spgtx.databinding.CpuItemKsBinding
import com.drasabex.app.news.spgtx.databinding.CpuItemOnepicBinding
import com.drasabex.app.news.spgtx.databinding.CpuItemThreepicsBinding
import com.drasabex.app.news.spgtx.databinding.CpuItemVideo3Binding
import com.drasabex.app.news.spgtx.databinding.CpuItemVideoAd2Binding
import com.drasabex.app.news.spgtx.databinding.ListitemAdExpressBinding
import com.drasabex.app.news.spgtx.ui.entry.SpKsData
import com.drasabex.app.news.spgtx.ui.entry.SpTTAdData
import com.drasabex.app.news.spgtx.ui.fragment.entry.TestContentPageFragmentActivity
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.FontSizeHelper
import com.drasabex.app.news.spgtx.util.SpFeedParseHelper
import com.drasabex.app.news.spgtx.util.SpImageHelper
import com.drasabex.app.news.spgtx.util.SpUIUtils
import com.drasabex.app.news.spgtx.util.StartActivityUtils

import java.util.ArrayList

/**
 * View type numbers returned for items: 0 one picture, 1 three pictures, 2 video, 4 and 5 express
 * ad views held by SpTTAdData, 7 an SpKsData entry view, and 6 for anything else.
 */
class SpHomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions in this list are the adapter positions. updateData stores the caller's list
     * itself, not a copy, so remove() later deletes from that same list.
     */
    private var dataSet: MutableList<IBasicCPUData> = mutableListOf()
    /**
     * Only called from dislike handlers, with the holder's position read at click time. The item
     * is removed before notifying so RecyclerView sees the new size, and the range-changed call
     * rebinds the rows from that position onward.
     */
    private fun remove(position: Int) {
        dataSet.removeAt(position)
        notifyItemRemoved(position) // 从RecyclerView移除该项
        notifyItemRangeChanged(position, dataSet.size) // 更新剩余项的位置
    }

    /**
     * Appends after the current last item. For example, with 10 items and 5 new ones, positions 10
     * to 14 are announced as inserted and the existing rows are not rebound.
     */
    fun addData(newItems: List<IBasicCPUData>) {
        //向dataSet添加数据，并刷新
        val startIndex = dataSet.size
        dataSet.addAll(newItems)
        notifyItemRangeInserted(startIndex, newItems.size)
    }

    /**
     * Returns the preferred list only when it has three or more URLs, otherwise the other list, or
     * an empty list when that is null. For a type 1 row at least one list has three or more
     * entries, so when the preferred list is short the other one supplies all three. For example,
     * an ad with one imageUrl and three smallImageUrls gets the small list.
     */
    private fun pickThreeImageUrls(preferred: List<String>?, other: List<String>?): List<String> =
        if (preferred != null && preferred.size >= 3) preferred else other.orEmpty()

    override fun getItemCount(): Int = dataSet.size

    /**
     * The checks run in order and the first match wins: ksXsp, then TTAd backed by SpTTAdData,
     * then video, then image counts. A TTAd item that is not an SpTTAdData falls through to the
     * later checks.
     */
    override fun getItemViewType(position: Int): Int {
        val currentData = dataSet[position]
        val type = currentData.type
        val imageUrls = currentData.imageUrls
        val smallImageUrls = currentData.smallImageUrls
        return if (type == "ksXsp") {
            7
        } else if (type == "TTAd" && currentData is SpTTAdData) {
            // 4 when an mBdNativeExpressAd is present, otherwise 5, whose row is bound from
            // mTtNativeExpressAd.
            if (currentData.mBdNativeExpressAd != null) return 4
            5
        } else if (type == "video" || type == "ad" && !TextUtils.isEmpty(currentData.vUrl)) {
            2
        } else if ((smallImageUrls != null && smallImageUrls.size >= 3)
            || (imageUrls != null && imageUrls.size >= 3)
        ) {
            // Three or more URLs in either list selects the three-picture row. For example, four
            // smallImageUrls and one imageUrl gives 1, not 0, because this check runs first.
            1
        } else if ((smallImageUrls != null && smallImageUrls.size == 1)
            || (imageUrls != null && imageUrls.size == 1)
        ) {
            // Exactly one URL in either list gives the one-picture row.
            0
        } else {
            // Everything else lands here, such as two URLs in each list or no images at all.
            6
        }
    }

    /**
     * holder.itemViewType is the number getItemViewType returned for this position, so each cast
     * below matches the holder that onCreateViewHolder built for the same number.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val currentData = dataSet[position]
        when (holder.itemViewType) {
            0 -> {
                val textHolder = holder as TextTypeViewHolder
                if (currentData.iconUrl != null) {
                    // This is the only load here that sets a disk cache strategy; ALL keeps both
                    // the source and the transformed image on disk.
                    Glide.with(textHolder.binding.headerIconUrl.context)
                        .load(currentData.iconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(textHolder.binding.headerIconUrl)
                }
                textHolder.binding.textView.text = currentData.title
                textHolder.binding.textView.textSize = FontSizeHelper.defaultSize
                // Bind image
                if (currentData.type == "ad") {
                    Glide.with(holder.itemView.context)
                        .load(currentData.imageUrls?.firstOrNull() ?: currentData.smallImageUrls?.firstOrNull())
                        .dontAnimate()
                        .into(textHolder.binding.imageCc)
                    textHolder.binding.headerIconUrl.visibility = View.GONE
                    textHolder.binding.bottomContainerMislike.visibility = View.VISIBLE
                    textHolder.binding.bottomContainerAdlogo.visibility = View.VISIBLE
                    textHolder.binding.bottomFirstText.text = "精选推荐"
                    textHolder.binding.bottomSecondText.text = "广告"
                    // The position is read when the click happens, not captured at bind, because
                    // earlier removals shift rows. NO_POSITION means the holder no longer stands
                    // for an item, and then nothing is removed.
                    textHolder.binding.bottomContainerMislike.setOnClickListener {
                        val currentPosition = textHolder.adapterPosition
                        if (currentPosition != RecyclerView.NO_POSITION) remove(currentPosition)
                    }
                } else {
                    Glide.with(holder.itemView.context)
                        .load(currentData.smallImageUrls?.firstOrNull() ?: currentData.imageUrls?.firstOrNull())
                        .dontAnimate()
                        .into(textHolder.binding.imageCc)
                    textHolder.binding.headerIconUrl.visibility = View.VISIBLE
                    textHolder.binding.bottomContainerMislike.visibility = View.GONE
                    textHolder.binding.bottomContainerAdlogo.visibility = View.GONE
                    textHolder.binding.bottomFirstText.text = currentData.author
                    textHolder.binding.bottomSecondText.text =
                        SpFeedParseHelper.getTransformedDateString(currentData.updateTime)
                }
                // The whole row goes into the first list and the click list stays empty. The item
                // is registered with these lists and a TextItemStatusCallback, whose
                // onNotifyPerformance handles CLICK reports for non-ad items.
                var viewList: MutableList<View> = ArrayList()
                var clickViewList: MutableList<View> = ArrayList()
                //曝光与点击
                viewList.add(textHolder.itemView)
                currentData.registerViewForInteraction(
                    textHolder.itemView,
                    viewList,
                    clickViewList,
                    TextItemStatusCallback(currentData)
                )
            }

            1 -> {
                val imageHolder = holder as ImageTypeViewHolder
                // Any exception thrown while binding this row is caught and discarded, so a failed
                // image or text step leaves the row bound only up to that point.
                runCatching {
                    // Bind icon image
                    if (currentData.iconUrl != null) {
                        Glide.with(imageHolder.binding.headerIconUrl.context)
                            .load(currentData.iconUrl)
                            .dontAnimate()
                            .into(imageHolder.binding.headerIconUrl)
                    }
                    // Bind text
                    imageHolder.binding.textView.text = currentData.title
                    imageHolder.binding.textView.textSize = FontSizeHelper.defaultSize
                    // Bind  image
                    if (currentData.type == "ad") {
                        // The three URLs fill the left, middle and right images in list order.
                        // When imageUrls has fewer than three, smallImageUrls is used instead.
                        val adUrls = pickThreeImageUrls(currentData.imageUrls, currentData.smallImageUrls)
                        Glide.with(holder.itemView.context)
                            .load(adUrls[0])
                            .dontAnimate()
                            .into(imageHolder.binding.imageLeft)
                        Glide.with(holder.itemView.context)
                            .load(adUrls[1])
                            .dontAnimate()
                            .into(imageHolder.binding.imageMid)
                        Glide.with(holder.itemView.context)
                            .load(adUrls[2])
                            .dontAnimate()
                            .into(imageHolder.binding.imageRight)
                        imageHolder.binding.headerIconUrl.visibility = View.GONE
                        imageHolder.binding.bottomContainerMislike.visibility = View.VISIBLE
                        imageHolder.binding.bottomContainerAdlogo.visibility = View.VISIBLE
                        imageHolder.binding.bottomFirstText.text = "精选推荐"
                        imageHolder.binding.bottomSecondText.text = "广告"
                        imageHolder.binding.bottomContainerMislike.setOnClickListener {
                            val currentPosition = imageHolder.adapterPosition
                            if (currentPosition != RecyclerView.NO_POSITION) remove(currentPosition)
                        }
                    } else {
                        // Content items prefer smallImageUrls, the reverse of the ad branch above.
                        val feedUrls = pickThreeImageUrls(currentData.smallImageUrls, currentData.imageUrls)
                        Glide.with(holder.itemView.context)
                            .load(feedUrls[0])
                            .dontAnimate()
                            .into(imageHolder.binding.imageLeft)
                        Glide.with(holder.itemView.context)
                            .load(feedUrls[1])
                            .dontAnimate()
                            .into(imageHolder.binding.imageMid)
                        Glide.with(holder.itemView.context)
                            .load(feedUrls[2])
                            .dontAnimate()
                            .into(imageHolder.binding.imageRight)
                        imageHolder.binding.headerIconUrl.visibility = View.VISIBLE
                        imageHolder.binding.bottomContainerMislike.visibility = View.GONE
                        imageHolder.binding.bottomContainerAdlogo.visibility = View.GONE
                        imageHolder.binding.bottomFirstText.text = currentData?.author
                        imageHolder.binding.bottomSecondText.text =
                            SpFeedParseHelper.getTransformedDateString(currentData.updateTime)
                    }
                    var viewList: MutableList<View> = ArrayList()
                    var clickViewList: MutableList<View> = ArrayList()
                    //曝光与点击
                    viewList.add(imageHolder.itemView)
                    // Registered the same way as the one-picture row, but with
                    // ImageItemStatusCallback.
                    currentData.registerViewForInteraction(
                        imageHolder.itemView,
                        viewList,
                        clickViewList,
                        ImageItemStatusCallback(currentData)
                    )
                }
            }

            // Video items and ads with a non-empty vUrl both reach this row, so the ad branch
            // below applies here too. No picture list is loaded; only the thumbnail is shown, and
            // only when thumbUrl is set.
            2 -> {
                val videoHolder = holder as VideoTypeViewHolder
                // Bind icon image
                if (currentData.iconUrl != null) {
                    Glide.with(videoHolder.binding.headerIconUrl.context)
                        .load(currentData.iconUrl)
                        .dontAnimate()
                        .into(videoHolder.binding.headerIconUrl)
                }
                // Bind text
                videoHolder.binding.textView.text = currentData.title
                videoHolder.binding.textView.textSize = FontSizeHelper.defaultSize
                // Bind ad info
                if (currentData.type == "ad") {
                    videoHolder.binding.headerIconUrl.visibility = View.GONE
                    videoHolder.binding.bottomContainerMislike.visibility = View.VISIBLE
                    videoHolder.binding.bottomContainerAdlogo.visibility = View.VISIBLE
                    videoHolder.binding.bottomFirstText.text = "精选推荐"
                    videoHolder.binding.bottomSecondText.text = "广告"
                    videoHolder.binding.bottomContainerMislike.setOnClickListener {
                        val currentPosition = videoHolder.adapterPosition
                        if (currentPosition != RecyclerView.NO_POSITION) remove(currentPosition)
                    }
                } else {
                    videoHolder.binding.headerIconUrl.visibility = View.VISIBLE
                    videoHolder.binding.bottomContainerMislike.visibility = View.GONE
                    videoHolder.binding.bottomContainerAdlogo.visibility = View.GONE
                    videoHolder.binding.bottomFirstText.text = currentData?.author
                    videoHolder.binding.bottomSecondText.text =
                        SpFeedParseHelper.getTransformedDateString(currentData.updateTime)
                }
                //bind duration
                val durationInSeconds = currentData.duration.toLong() // 持续时间以秒为单位
                // Printed as total minutes and seconds: 125 s becomes "02:05" and 3725 s "62:05".
                videoHolder.binding.tvVideoDuration.text = "%02d:%02d".format(durationInSeconds / 60, durationInSeconds % 60)
                // Bind thumbnail
                currentData.thumbUrl?.let { thumbUrl ->
                    SpImageHelper.getInstance()!!
                        .displayTRC5(
                            videoHolder.binding.ivVideoThumb,
                            thumbUrl
                        )
                }
                var viewList: MutableList<View> = ArrayList()
                var clickViewList: MutableList<View> = ArrayList()
                //曝光与点击
                viewList.add(videoHolder.itemView)
                // Registered like the other content rows, with VideoItemStatusCallback.
                currentData.registerViewForInteraction(
                    videoHolder.itemView,
                    viewList,
                    clickViewList,
                    VideoItemStatusCallback(currentData)
                )
            }

            // Binds a prebuilt express ad view kept on SpTTAdData. The listeners are set, then
            // render() is called, then expressAdView is read and attached. The container is
            // cleared and the view is detached from any earlier parent before addView, because the
            // same view can come back on a recycled holder and Android will not add a view that
            // still has a parent.
            4 -> {
                val bdadHolder = holder as BDAdTypeViewHolder
                if (currentData is SpTTAdData) {
                    currentData?.mBdNativeExpressAd?.let { mBdNativeExpressAd ->
                        bdadHolder?.binding?.cardTtAdContainer?.removeAllViews()
                        // Interaction and privacy or download-window events get the empty
                        // listeners.
                        mBdNativeExpressAd.setInteractionListener(NoopExpressInteractionListener())
                        mBdNativeExpressAd.setAdPrivacyListener(NoopExpressDownloadWindowListener())

                        // 设置dislike
                        mBdNativeExpressAd.setAdDislikeListener(object :
                            ExpressResponse.ExpressDislikeListener {
                            override fun onDislikeItemClick(reason: String?) {
                                // Removes the row at the holder's current position, if it has one.
                                val currentPosition = bdadHolder.adapterPosition
                                if (currentPosition != RecyclerView.NO_POSITION) remove(currentPosition)
                            }

                            override fun onDislikeWindowShow() {
                            }

                            override fun onDislikeWindowClose() {
                            }
                        })
                        mBdNativeExpressAd
                            .render()
                        val expressAdView = mBdNativeExpressAd.expressAdView
                        // The activity used is whichever ActivityTracker reports as top when this
                        // row is bound.
                        mBdNativeExpressAd.bindInteractionActivity(ActivityTracker.getInstance().topActivity)

                        bdadHolder?.binding?.cardTtAdContainer?.removeAllViews()
                        SpUIUtils.removeFromParent(expressAdView)
                        bdadHolder?.binding?.cardTtAdContainer?.addView(expressAdView)
                    }
                }
            }

            // Uses mTtNativeExpressAd. Its dislike dialog is tied to the current top activity, and
            // choosing a reason removes the row using the holder's position at that moment.
            // TTExpressInteractionListener writes the render result into isRender on this same
            // SpTTAdData.
            5 -> {
                val csjadHolder = holder as CSJAdTypeViewHolder
                if (currentData is SpTTAdData) {
                    currentData?.mTtNativeExpressAd?.let { ttNativeExpressAd ->
                        currentData.mTtNativeExpressAd?.setDislikeCallback(
                            ActivityTracker.getInstance().topActivity,
                            object : TTAdDislike.DislikeInteractionCallback {
                                override fun onSelected(
                                    index: Int,
                                    reason: String?,
                                    enforce: Boolean
                                ) {
                                    val currentPosition = csjadHolder.adapterPosition
                                    if (currentPosition != RecyclerView.NO_POSITION) remove(currentPosition)
                                }

                                override fun onCancel() {
                                }

                                override fun onShow() {
                                }
                            }
                        )
                        ttNativeExpressAd?.setExpressInteractionListener(
                            TTExpressInteractionListener(
                                currentData
                            )
                        )
                        // render() is called before the view is moved into the container,
                        // following the same order as the type 4 row.
                        ttNativeExpressAd?.render()

                        // 从旧父容器中移除并添加到新的容器中
                        SpUIUtils.removeFromParent(ttNativeExpressAd.expressAdView)
                        csjadHolder.binding.listitemAdExpress.removeAllViews()  // 清除旧视图
                        csjadHolder.binding.listitemAdExpress.addView(ttNativeExpressAd.expressAdView)
                    }
                }
            }

            6 -> {
                val audioHolder = holder as AudioTypeViewHolder
            }

            // The frame is cleared and the entry view rebuilt on every bind. KsEntryElement and
            // mEntryElement are both asserted non-null, so an SpKsData without them throws here.
            7 -> {
                val ksHolder = holder as KsTypeViewHolder
                if (currentData is SpKsData) {
                    ksHolder.binding.fram.removeAllViews()
                    ksHolder.binding.fram.addView(
                        currentData.KsEntryElement!!.mEntryElement!!
                            .getEntryView(ksHolder.binding.fram.context) { entryAdType, entryAdText, view ->
                                val startParam = StartActivityUtils.ActivityStartParam()
                                startParam.mActivity = ActivityTracker.getInstance().topActivity
                                startParam.mTargetActivityCls = TestContentPageFragmentActivity::class.java
                                // 源点击控件
                                startParam.mSourceView = view

                                if (currentData.KsEntryElement!!.mScene != null) {
                                    val bundle = Bundle()
                                    bundle.putLong(
                                        "KEY_POS_ID",
                                        currentData.KsEntryElement!!.mScene.posId
                                    )
                                    startParam.mExtraParams = bundle
                                }

                                // 发起启动 Activity 请求
                                StartActivityUtils.startActivityForResult(0, startParam)
                            }
                    )
                }
            }

        }
    }

    /**
     * Maps each view type number to its layout and holder. Types 6 and any unlisted number fall to
     * the audio layout. Layouts are inflated with attachToRoot false because RecyclerView attaches
     * holders itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = CpuItemOnepicBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                TextTypeViewHolder(binding)
            }

            1 -> {
                val binding = CpuItemThreepicsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                ImageTypeViewHolder(binding)
            }

            2 -> {
                val binding = CpuItemVideo3Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                VideoTypeViewHolder(binding)
            }

            3 -> {
                val binding = CpuItemVideoAd2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                VideoAdTypeViewHolder(binding)
            }

            4 -> {
                val binding = CpuItemBdAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                BDAdTypeViewHolder(binding)
            }

            5 -> {
                val binding = ListitemAdExpressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                CSJAdTypeViewHolder(binding)
            }

            7 -> {
                val binding = CpuItemKsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                KsTypeViewHolder(binding)
            }

            else -> {
                val binding = AudioTypeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                AudioTypeViewHolder(binding)
            }
        }
    }

    // 以下是各类型的ViewHolder定义
    inner class BDAdTypeViewHolder(val binding: CpuItemBdAdBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Each holder keeps only its binding; all data is set in onBindViewHolder.
     */
    inner class CSJAdTypeViewHolder(val binding: ListitemAdExpressBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TextTypeViewHolder(val binding: CpuItemOnepicBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ImageTypeViewHolder(val binding: CpuItemThreepicsBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class VideoTypeViewHolder(val binding: CpuItemVideo3Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class VideoAdTypeViewHolder(val binding: CpuItemVideoAd2Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AudioTypeViewHolder(val binding: AudioTypeBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class KsTypeViewHolder(val binding: CpuItemKsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The caller's list becomes the backing list. notifyDataSetChanged rebinds every row without
     * item animations, while addData announces only the appended range.
     */
    fun updateData(newItems: MutableList<IBasicCPUData>) {
        dataSet = newItems
        notifyDataSetChanged()
    }
}
