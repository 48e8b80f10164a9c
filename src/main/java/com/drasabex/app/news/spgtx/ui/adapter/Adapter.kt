/*
 * Turns a list of Baidu SDK IBasicCPUData items into feed rows for a RecyclerView, mixing news
 * content, video and several kinds of ads. getItemViewType maps each item to one of seven integer
 * view types. onCreateViewHolder inflates the matching binding for that number, and
 * onBindViewHolder fills it. Both must agree on the numbering 0–6. Ad rows get a dislike button
 * and SDK click registration, while content rows send a Umeng exposure event and a
 * ContentClickListener. Text size is read from preferences once in init and applied to every
 * title.
 */
package com.drasabex.app.news.spgtx.ui.adapter

import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drasabex.app.news.spgtx.databinding.AudioTypeBinding
import com.drasabex.app.news.spgtx.databinding.CpuItemAdVideoBinding
import com.drasabex.app.news.spgtx.databinding.CpuItemBdAdBinding
import com.drasabex.app.news.spgtx.databinding.CpuItemOnepicBinding
import com.drasabex.app.news.spgtx.databinding.CpuItemThreepicsBinding
import com.drasabex.app.news.spgtx.databinding.CpuItemVideo3Binding
import com.drasabex.app.news.spgtx.databinding.ListitemAdExpressBinding
import com.drasabex.app.news.spgtx.ui.entry.SpTTAdData as TTAdData
import com.drasabex.app.news.spgtx.ui.home.HomeActivityMr
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.util.SpFontSettingUtil
import com.umeng.analytics.MobclickAgent
import com.bumptech.glide.load.engine.DiskCacheStrategy
import listener.AdVideoInteractionCallback
import listener.BdAdDislikeListener
import listener.CSJDislikeListener
import listener.ContentClickListener
import listener.DemoCommentAdListener
import listener.DemoPrivacyListener
import listener.DislikeClickListener
import listener.OnePicAdInteractionCallback
import listener.ThreePicsAdInteractionCallback
import listener.VideoAdInteractionCallback
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * sourceTag is only stored; nothing in this class reads it. The view-type numbers produced in
 * getItemViewType are the contract shared by onCreateViewHolder and onBindViewHolder.
 */
class Adapter(private val sourceTag: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable, so callers may replace or edit it directly, but they must then call a
     * notify method themselves, because only removeItem notifies.
     */
    var items = ArrayList<IBasicCPUData>()

    /**
     * 根据下标删除潜入流某个Item
     */
    fun removeItem(position: Int) {
        // Throws IndexOutOfBoundsException if position is outside items. The range-changed
        // notification makes the rows that moved up bind again. That re-creates their dislike
        // listeners with their new positions, since each listener captured its position when it
        // was bound.
        items.removeAt(position)
        // 通知数据已被移除
        notifyItemRemoved(position)
        // 刷新被删除数据，以及其后面的数据
        notifyItemRangeChanged(position, items.size)
    }


    override fun getItemCount(): Int {
        // Row count follows items directly, so an empty list shows an empty feed.
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Checks run in a fixed order and the first match wins. For example, a "video" item with
        // three images is type 2, not 1.
        val viewItem = items[position]
        val adType = viewItem.type // 获取广告类型
        val imgUrls = viewItem.imageUrls // 获取大图
        val smallImgUrls = viewItem.smallImageUrls // 获取缩略图

        // 模板广告类型
        if (adType == "TTAd" && viewItem is TTAdData) {
            val ttAdData = viewItem

            // A Baidu express ad takes priority. If mBdNativeExpressAd is set, the item is type 4
            // even when mTtNativeExpressAd is also set.
            if (ttAdData.mBdNativeExpressAd != null) {
                return 4 // 信息流广告：baidu
            }
            return 3 // 模板广告：穿山甲
        }
        if (adType == "video") { // 视频类型
            return 2
        } else if (adType == "ad" && !TextUtils.isEmpty(viewItem.vUrl)) { // 视频类型广告
            return 6
        } else if ((smallImgUrls != null && smallImgUrls.size >= 3) ||
            (imgUrls != null && imgUrls.size >= 3)
        ) { // 三图类型
            return 1
        } else if ((smallImgUrls != null && smallImgUrls.size == 1) ||
            (imgUrls != null && imgUrls.size == 1)
        ) { // 一张图类型
            return 0
        }
        // Reached when no list has exactly one or at least three entries. For example, two small
        // images and null imageUrls give 5, and so does an item with no images at all.
        return 5 // audio
    }

    /**
     * Overwritten on each video-row bind with the duration converted to milliseconds; nothing else
     * in this class reads it.
     */
    var date: Date? = null

    /**
     * Fills the holder according to its view type. Type 5 has no branch here, so audio rows stay
     * exactly as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]

        when (holder.itemViewType) {
            0 //单图
                -> {
                // Stores the holder in a shared field, so after a bind the field points to the
                // most recently bound one-picture row, not to every one.
                textTypeViewHolder = holder as TextTypeViewHolder
                // The header icon is loaded only when a URL exists. When it is null, a recycled
                // row can keep the previous item's icon, although ad rows hide the icon below.
                if (data.iconUrl != null) {
                    Glide.with(textTypeViewHolder!!.binding.headerIconUrl.context)
                        .load(data.iconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(textTypeViewHolder!!.binding.headerIconUrl)
                }
                textTypeViewHolder!!.binding.textView.text = data.title
                textTypeViewHolder!!.binding.textView.textSize = textSize

                if (data.type == "ad") {
                    Glide.with(holder.itemView.context)
                        .load(if (data.imageUrls.isNullOrEmpty()) data.smallImageUrls[0] else data.imageUrls[0])
                        .dontAnimate()
                        .into(textTypeViewHolder!!.binding.imageCc)

                    textTypeViewHolder!!.binding.headerIconUrl.visibility = View.GONE
                    textTypeViewHolder!!.binding.bottomContainerMislike.visibility = View.VISIBLE
                    textTypeViewHolder!!.binding.bottomContainerAdlogo.visibility = View.VISIBLE
                    textTypeViewHolder!!.binding.bottomFirstText.text = "精选推荐"
                    textTypeViewHolder!!.binding.bottomSecondText.text = "广告"
                    // The third argument tells DislikeClickListener which layout the row uses: 0
                    // one-picture, 1 three-picture, 3 video, 2 ad video.
                    textTypeViewHolder!!.binding.bottomContainerMislike.setOnClickListener(
                        DislikeClickListener(this, position, 0)
                    )
                    val mClickViews: MutableList<View?> = ArrayList()
                    val mCreativeViews: MutableList<View?> = ArrayList()
                    mClickViews.add(textTypeViewHolder!!.itemView)
                    // The whole row is the only click view and no creative views are registered.
                    // The ad SDK then handles clicks and reports through
                    // OnePicAdInteractionCallback.
                    data.registerViewForInteraction(
                        textTypeViewHolder!!.itemView,
                        mClickViews,
                        mCreativeViews,
                        OnePicAdInteractionCallback(data)
                    )
                } else {
                    Glide.with(holder.itemView.context)
                        .load(if (data.smallImageUrls.isNullOrEmpty()) data.imageUrls[0] else data.smallImageUrls[0])
                        .dontAnimate()
                        .into(textTypeViewHolder!!.binding.imageCc)

                    textTypeViewHolder!!.binding.headerIconUrl.visibility = View.VISIBLE
                    textTypeViewHolder!!.binding.bottomContainerMislike.visibility = View.GONE
                    textTypeViewHolder!!.binding.bottomContainerAdlogo.visibility = View.GONE
                    textTypeViewHolder!!.binding.bottomFirstText.text = data.author
                    // The count shown is readCounts, even though the suffix says plays. The video
                    // branch uses playCounts instead.
                    textTypeViewHolder!!.binding.bottomSecondText.text = data.readCounts.toString() + "次播放"
                    Log.e("埋点", "一张图内容展现")
                    val map = HashMap<String, String>()
                    map["content_type"] = "a_picture"
                    map["content_channel"] = HomeActivityMr.currentChannelCode.toString()
                    // Fires an exposure event on every bind, so a row scrolled off and back on is
                    // counted again. The top activity from ActivityTracker is used as the context.
                    MobclickAgent.onEvent(ActivityTracker.getInstance().getTopActivity(), "content_exp", map)

                    // Content rows are handled by ContentClickListener instead of the SDK
                    // interaction registration used for ads. The second argument, 0 here, is the
                    // layout kind.
                    textTypeViewHolder!!.itemView.setOnClickListener(ContentClickListener(data, 0))
                }
            }

            1 //三图
                -> {
                imageTypeViewHolder = holder as ImageTypeViewHolder
                // runCatching swallows any exception thrown in this block, such as an index error
                // in the URL lists. The row is then left partly bound with no error logged.
                runCatching {
                    if (data.iconUrl != null) {
                        Glide.with(imageTypeViewHolder!!.binding.headerIconUrl.context)
                            .load(data.iconUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageTypeViewHolder!!.binding.headerIconUrl)
                    }
                    imageTypeViewHolder!!.binding.textView.text = data.title
                    imageTypeViewHolder!!.binding.textView.textSize = textSize

                    if (data.type == "ad") {
                        // For ads, the large list is used only if it has three or more entries.
                        // Otherwise the small list is indexed, and getItemViewType guarantees at
                        // least one of them qualifies.
                        val adUrls = if (data.imageUrls != null && data.imageUrls.size >= 3) data.imageUrls else data.smallImageUrls
                        Glide.with(holder.itemView.context)
                            .load(adUrls[0])
                            .into(imageTypeViewHolder!!.binding.imageLeft)

                        Glide.with(holder.itemView.context)
                            .load(adUrls[1])
                            .into(imageTypeViewHolder!!.binding.imageMid)

                        Glide.with(holder.itemView.context)
                            .load(adUrls[2])
                            .into(imageTypeViewHolder!!.binding.imageRight)

                        imageTypeViewHolder!!.binding.headerIconUrl.visibility = View.GONE
                        imageTypeViewHolder!!.binding.bottomContainerMislike.visibility = View.VISIBLE
                        imageTypeViewHolder!!.binding.bottomContainerAdlogo.visibility = View.VISIBLE
                        imageTypeViewHolder!!.binding.bottomFirstText.text = "精选推荐"
                        imageTypeViewHolder!!.binding.bottomSecondText.text = "广告"
                        imageTypeViewHolder!!.binding.bottomContainerMislike.setOnClickListener(
                            DislikeClickListener(this, position, 1)
                        )
                        val mClickViews: MutableList<View?> = ArrayList()
                        val mCreativeViews: MutableList<View?> = ArrayList()
                        mClickViews.add(holder.itemView)
                        data.registerViewForInteraction(
                            holder.itemView,
                            mClickViews,
                            mCreativeViews,
                            ThreePicsAdInteractionCallback(data)
                        )
                    } else {
                        // Content rows check the small list first. For example, small of size 3
                        // with large of size 1 loads all three small images.
                        val picUrls = if (data.smallImageUrls != null && data.smallImageUrls.size >= 3) data.smallImageUrls else data.imageUrls
                        Glide.with(holder.itemView.context)
                            .load(picUrls[0])
                            .into(imageTypeViewHolder!!.binding.imageLeft)

                        Glide.with(holder.itemView.context)
                            .load(picUrls[1])
                            .into(imageTypeViewHolder!!.binding.imageMid)

                        Glide.with(holder.itemView.context)
                            .load(picUrls[2])
                            .into(imageTypeViewHolder!!.binding.imageRight)

                        imageTypeViewHolder!!.binding.headerIconUrl.visibility = View.VISIBLE
                        imageTypeViewHolder!!.binding.bottomContainerMislike.visibility = View.GONE
                        imageTypeViewHolder!!.binding.bottomContainerAdlogo.visibility = View.GONE
                        imageTypeViewHolder!!.binding.bottomFirstText.text = data.author
                        imageTypeViewHolder!!.binding.bottomSecondText.text = data.readCounts.toString() + "次播放"

                        Log.e("埋点", "三张图内容展现")
                        val map = HashMap<String, String>()
                        map["content_type"] = "three_picture"
                        map["content_channel"] = HomeActivityMr.currentChannelCode.toString()
                        MobclickAgent.onEvent(ActivityTracker.getInstance().getTopActivity(), "content_exp", map)

                        // Type code 1 marks a three-picture content row for ContentClickListener,
                        // matching the content_type sent above.
                        imageTypeViewHolder!!.itemView.setOnClickListener(ContentClickListener(data, 1))
                    }
                }
            }

            2 //视频
                -> {
                // The video layout is filled for both content and ad items whose type string is
                // "video". The ad branch below only runs if such an item also reports type "ad".
                videoTypeViewHolder = holder as VideoTypeViewHolder
                // 加载圆角头像
                if (data.iconUrl != null) {
                    Glide.with(videoTypeViewHolder!!.binding.headerIconUrl.context)
                        .load(data.iconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(videoTypeViewHolder!!.binding.headerIconUrl)
                }
                videoTypeViewHolder!!.binding.textView.text = data.title
                videoTypeViewHolder!!.binding.textView.textSize = textSize
                if (data.type == "ad") {
                    videoTypeViewHolder!!.binding.headerIconUrl.visibility = View.GONE
                    videoTypeViewHolder!!.binding.bottomContainerMislike.visibility = View.VISIBLE
                    videoTypeViewHolder!!.binding.bottomContainerAdlogo.visibility = View.VISIBLE
                    videoTypeViewHolder!!.binding.bottomFirstText.text = "精选推荐"
                    videoTypeViewHolder!!.binding.bottomSecondText.text = "广告"
                    // Video rows pass 3 to DislikeClickListener, while the ad-video layout passes
                    // 2.
                    videoTypeViewHolder!!.binding.bottomContainerMislike.setOnClickListener(
                        DislikeClickListener(this, position, 3)
                    )
                    val mClickViews = mutableListOf<View>()
                    val mCreativeViews = mutableListOf<View>()
                    mClickViews.add(holder.itemView)
                    data.registerViewForInteraction(
                        holder.itemView,
                        mClickViews,
                        mCreativeViews,
                        VideoAdInteractionCallback(data)
                    )
                } else {
                    videoTypeViewHolder!!.binding.headerIconUrl.visibility = View.VISIBLE
                    videoTypeViewHolder!!.binding.bottomContainerMislike.visibility = View.GONE
                    videoTypeViewHolder!!.binding.bottomContainerAdlogo.visibility = View.GONE

                    videoTypeViewHolder!!.binding.bottomFirstText.text = data.author
                    // Uses playCounts, unlike the picture rows, which show readCounts.
                    videoTypeViewHolder!!.binding.bottomSecondText.text = data.playCounts.toString() + "次播放"
                    Log.e("埋点", "视频内容曝光")
                    val map = HashMap<String, String>()
                    map["content_type"] = "video"
                    map["content_channel"] = HomeActivityMr.currentChannelCode.toString()
                    MobclickAgent.onEvent(ActivityTracker.getInstance().getTopActivity(), "content_exp", map)

                    // Type code 2 marks a video content row for ContentClickListener.
                    videoTypeViewHolder!!.itemView.setOnClickListener(ContentClickListener(data, 2))
                } // end else

                //视频播放总长度，毫秒转换
                val allVideoTime = data.duration * 1000L
                // Duration is in seconds and is multiplied to milliseconds here, then divided back
                // below. For example, duration 125 gives 125000 ms, then 125 s, and the label
                // reads "02:05".
                date = Date(allVideoTime)
                val totalSeconds = allVideoTime / 1000L
                // Minutes are not capped at 59, so a 3725-second clip shows "62:05".
                videoTypeViewHolder!!.binding.tvVideoDuration.text = "%02d:%02d".format(totalSeconds / 60, totalSeconds % 60)
                val videoImgUrl = data.thumbUrl
                // With a null thumbnail, no load is started and the cover view keeps whatever it
                // showed before.
                if (videoImgUrl != null) {
                    // 加载圆角封面
                    val coverImage = videoTypeViewHolder!!.binding.ivVideoThumb
                    val requestBuilder = Glide.with(coverImage.context).load(videoImgUrl)
                    // Converts 5dp to pixels for the corner radius. On a density-3 screen this is
                    // 15f, and toInt gives 15 px.
                    val radius_5: Float =
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, coverImage.context.resources.displayMetrics)
                    // CenterCrop runs before RoundedCorners, so the corners are rounded on the
                    // cropped image that is actually visible.
                    requestBuilder
                        .transform(CenterCrop(), RoundedCorners(radius_5.toInt()))
                        .into(coverImage)
                }
            }

            3 //三方穿山甲模板广告
                -> {
                // Type 3 rows show the SDK-supplied express view as is; no title, font size or
                // dislike button from this adapter is applied.
                csjAdTypeViewHolder = holder as CSJAdTypeViewHolder
                if (data is TTAdData) {
                    val ttAdData = data
                    val ttAd = ttAdData.mTtNativeExpressAd
                    if (ttAd != null) {
                        try {
                            if (ttAd.expressAdView != null) {
                                // The dislike callback gets the bound position and the current top
                                // activity. It is reset each time the row binds.
                                ttAd.setDislikeCallback(
                                    ActivityTracker.getInstance().getTopActivity(),
                                    CSJDislikeListener(this, position)
                                )
                                // A View can have only one parent. Detaching the express view from
                                // any earlier container first prevents addView from throwing
                                // IllegalStateException when the same ad object is bound again in
                                // another row.
                                val parent = ttAd.expressAdView.parent
                                if (parent is ViewGroup) {
                                    parent.removeView(ttAd.expressAdView)
                                }
                                csjAdTypeViewHolder!!.binding.listitemAdExpress.removeAllViews()
                                csjAdTypeViewHolder!!.binding.listitemAdExpress.addView(ttAd.expressAdView)
                            }
                        } catch (e: Exception) {
                            // Any failure while attaching is only printed, leaving the container
                            // empty or holding the old view.
                            e.printStackTrace()
                        }
                    }
                }
            }

            4 //百度信息流广告
                -> {
                // Type 4 rows host the Baidu express ad view inside cardTtAdContainer.
                bdAdTypeViewHolder = holder as BDAdTypeViewHolder
                if (data is TTAdData) {
                    val ttAdData = data
                    val bdAd = ttAdData.mBdNativeExpressAd
                    if (bdAd != null) {
                        bdAdTypeViewHolder!!.binding.cardTtAdContainer.removeAllViews()
                        // The listeners are set before render, and they are replaced each time the
                        // row binds. The dislike listener captures the current position.
                        bdAd.setInteractionListener(DemoCommentAdListener(this))
                        bdAd.setAdPrivacyListener(DemoPrivacyListener())
                        bdAd.setAdDislikeListener(BdAdDislikeListener(this, position))
                        bdAd.render()
                        // The express view is read after render so that the view produced by this
                        // render is attached.
                        val expressAdView: View = bdAd.expressAdView

                        // Interaction is tied to the current top activity from ActivityTracker,
                        // not to the RecyclerView's context.
                        bdAd.bindInteractionActivity(ActivityTracker.getInstance().getTopActivity())

                        //容器添加子视图前，必须执行以下代码，清除所有关联，否则会复用失败
                        bdAdTypeViewHolder!!.binding.cardTtAdContainer.removeAllViews()
                        // Same single-parent rule as type 3: the view is detached from any
                        // container it was added to on an earlier bind before being added here.
                        val parent = expressAdView.parent
                        if (parent is ViewGroup) {
                            parent.removeView(expressAdView)
                        }
                        bdAdTypeViewHolder!!.binding.cardTtAdContainer.addView(expressAdView)
                    }
                }
            }

            6 //视频广告
                -> {
                // Type 6 only occurs for "ad" items with a non-empty vUrl, so the ad branch below
                // is always taken for this layout.
                adVideoTypeViewHolder = holder as AdVideoTypeViewHolder
                if (data.iconUrl != null) {
                    Glide.with(adVideoTypeViewHolder!!.binding.headerIconUrl.context).load(data.iconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(adVideoTypeViewHolder!!.binding.headerIconUrl)
                }
                adVideoTypeViewHolder!!.binding.textView.text = data.title
                adVideoTypeViewHolder!!.binding.textView.textSize = textSize
                if (data.type == "ad") {
                    //播放视频
                    //开始播放
                    adVideoTypeViewHolder!!.binding.videoView.setUrl(data.vUrl)
                    adVideoTypeViewHolder!!.binding.videoView.setMute(true)
                    adVideoTypeViewHolder!!.binding.videoView.setLooping(true)
                    // Playback is started and paused in the same bind, so the row ends up paused
                    // with mute and looping already set.
                    adVideoTypeViewHolder!!.binding.videoView.start()
                    // 暂停视频，展示feed视图
                    adVideoTypeViewHolder!!.binding.videoView.pause()

                    adVideoTypeViewHolder!!.binding.headerIconUrl.visibility = View.GONE
                    adVideoTypeViewHolder!!.binding.bottomContainerMislike.visibility = View.VISIBLE
                    adVideoTypeViewHolder!!.binding.bottomContainerAdlogo.visibility = View.VISIBLE
                    adVideoTypeViewHolder!!.binding.bottomFirstText.text = "精选推荐"
                    adVideoTypeViewHolder!!.binding.bottomSecondText.text = "广告"
                    // Uses dislike code 2, which identifies the ad-video layout.
                    adVideoTypeViewHolder!!.binding.bottomContainerMislike.setOnClickListener(
                        DislikeClickListener(this, position, 2)
                    )
                    val mClickViews = mutableListOf<View>()
                    val mCreativeViews = mutableListOf<View>()
                    mClickViews.add(holder.itemView)
                    data.registerViewForInteraction(
                        holder.itemView,
                        mClickViews,
                        mCreativeViews,
                        AdVideoInteractionCallback(data)
                    )
                }
            }
        }
    }

    /**
     * Must return a holder whose class matches the casts in onBindViewHolder for the same number.
     * A mismatch would throw ClassCastException at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // Each inflate overwrites the shared binding field, so these fields only hold the
                // latest inflated layout of each kind.
                onePicBinding = CpuItemOnepicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextTypeViewHolder(onePicBinding!!)
            }

            1 -> {
                threePicsBinding = CpuItemThreepicsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageTypeViewHolder(threePicsBinding!!)
            }

            2 -> {
                video3Binding = CpuItemVideo3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                VideoTypeViewHolder(video3Binding!!)
            }

            3 -> {
                expressAdBinding = ListitemAdExpressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CSJAdTypeViewHolder(expressAdBinding!!)
            }

            4 -> {
                bdAdBinding = CpuItemBdAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BDAdTypeViewHolder(bdAdBinding!!)
            }

            6 -> {
                adVideoBinding = CpuItemAdVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AdVideoTypeViewHolder(adVideoBinding!!)
            }

            else -> {
                audioBinding = AudioTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AudioTypeViewHolder(audioBinding!!.root)
            }
        }
    }

    // 信息流视频广告
    inner class AdVideoTypeViewHolder(val binding: CpuItemAdVideoBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AudioTypeViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class BDAdTypeViewHolder(val binding: CpuItemBdAdBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class CSJAdTypeViewHolder(val binding: ListitemAdExpressBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ImageTypeViewHolder(val binding: CpuItemThreepicsBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TextTypeViewHolder(val binding: CpuItemOnepicBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class VideoTypeViewHolder(val binding: CpuItemVideo3Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Assigned once in init from the font preference and applied to every title, so a changed
     * preference only takes effect when a new adapter is built.
     */
    private val textSize: Float
    /**
     * These holder fields are shared scratch state overwritten on each bind of that type; they do
     * not track all visible rows.
     */
    var textTypeViewHolder: TextTypeViewHolder? = null
    var imageTypeViewHolder: ImageTypeViewHolder? = null
    var videoTypeViewHolder: VideoTypeViewHolder? = null
    var adVideoTypeViewHolder: AdVideoTypeViewHolder? = null
    var bdAdTypeViewHolder: BDAdTypeViewHolder? = null
    var csjAdTypeViewHolder: CSJAdTypeViewHolder? = null

    /**
     * Written by onCreateViewHolder with the last inflated binding of each layout; the holders
     * themselves keep their own binding.
     */
    var onePicBinding: CpuItemOnepicBinding? = null
    var threePicsBinding: CpuItemThreepicsBinding? = null
    var video3Binding: CpuItemVideo3Binding? = null
    var adVideoBinding: CpuItemAdVideoBinding? = null
    var bdAdBinding: CpuItemBdAdBinding? = null
    var expressAdBinding: ListitemAdExpressBinding? = null

    var audioBinding: AudioTypeBinding? = null

    init {
        // The default is index 2, and unknown preference strings keep it. "reg", "lrg", "xlg" and
        // "xxl" pick indices 0–3, so FONT_SIZE_VALUES needs at least four entries.
        val fontSizes = SpFontSettingUtil.FONT_SIZE_VALUES
        var fontSize = fontSizes[2]
        // The non-null assertion throws if the preferences cache has not been set up before this
        // adapter is created.
        val prefs = PrefsCache.holder.getInstance()!!
        // When the "fontsize" key is missing, "xlg" is read, which selects index 2, the same as
        // the fallback.
        val fontSizeStr = prefs.getStringOrDefault("fontsize", "xlg")
        if (fontSizeStr == "reg") {
            fontSize = fontSizes[0]
        } else if (fontSizeStr == "lrg") {
            fontSize = fontSizes[1]
        } else if (fontSizeStr == "xlg") {
            fontSize = fontSizes[2]
        } else if (fontSizeStr == "xxl") {
            fontSize = fontSizes[3]
        }
        // The value is used as sp by TextView.textSize, so it scales with the user's system font
        // setting.
        textSize = fontSize.toFloat()
    }

}
