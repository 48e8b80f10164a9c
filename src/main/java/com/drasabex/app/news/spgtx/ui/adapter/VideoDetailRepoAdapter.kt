/*
 * Fills a detail page's list from items. The first kind of row is a header that plays the item's
 * video, shows its title, author and a GMT+8 date, and may request an express banner ad. The other
 * rows show related content in four layouts, plus ad and audio rows, chosen by coverMode.
 * getItemViewType maps coverMode to a view-type code, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder fills it. The header holder's init hands its VideoView to the
 * adapter field that the header bind relies on, so creation must come before binding. Like taps
 * flip a per-groupId flag in the shared PreferenceStore and refresh only the icon through a
 * "like_change" payload, while row taps go through openDetail.
 */
package com.drasabex.app.news.spgtx.ui.adapter

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.drasabex.app.news.spgtx.KxApplication
import com.drasabex.app.news.spgtx.databinding.AudioTypeBinding
import com.drasabex.app.news.spgtx.databinding.ItemArticleBinding
import com.drasabex.app.news.spgtx.databinding.ItemOnepicBinding
import com.drasabex.app.news.spgtx.databinding.ItemThreepicsBinding
import com.drasabex.app.news.spgtx.databinding.ItemVideoBinding
import com.drasabex.app.news.spgtx.databinding.ItemVideoHanderBinding
import com.drasabex.app.news.spgtx.databinding.ListitemAdExpressBinding
import com.drasabex.app.news.spgtx.databinding.ListitemBdAdExpressBinding
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean
import com.drasabex.app.news.spgtx.ui.home.HomePageActivity
import com.drasabex.app.news.spgtx.ui.home.NewDetailActivityMr
import com.drasabex.app.news.spgtx.ui.home.NewTextDetailActivityMr
import com.drasabex.app.news.spgtx.util.AppUtils
import com.drasabex.app.news.spgtx.util.ActivityStack
import com.drasabex.app.news.spgtx.util.PreferenceStore
import com.drasabex.app.news.spgtx.weight.StandardVideoController
import com.kwad.sdk.utils.by
import com.umeng.analytics.MobclickAgent
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * widthRatio and heightRatio become the header video's ConstraintLayout dimension ratio, and
 * author and publishTime fill the header's byline. The other rows take all their data from items.
 */
class VideoDetailRepoAdapter(
    val activity: NewDetailActivityMr,
    val widthRatio: String,
    val heightRatio: String,
    val author: String,
    val publishTime: Long
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list indexed directly by adapter position in every bind, click and view-type lookup.
     * Whoever changes it must send the matching notify call, or the positions go stale.
     */
    val items = ArrayList<ContentListBean.ResultDTO.ListDTO>()
    val cardWidth = 100
    val cardHeight = 100
    /**
     * Assigned from the header holder's binding when that holder is created, then used with a
     * non-null assertion by the header bind. If more than one header holder exists, the last one
     * created is the one kept here.
     */
    var videoView: VideoView? = null
    /**
     * Replaced by a new controller on every full bind of the header.
     */
    var videoController: StandardVideoController? = null
    /**
     * Read by attachAd. While it is null, attachAd neither sets listeners nor adds a view.
     */
    var expressAd: TTNativeExpressAd? = null
    var hasAdLoaded: Boolean = false
    var isExpanded = false
    /**
     * Shared store holding the like flags. It is read by toggleLike and updateLikeIcon, and when
     * it is null a like reads as false and is never saved.
     */
    val prefs: PreferenceStore?

    init {
        // Double-checked creation of the PreferenceStore singleton. The lock is taken only while
        // no instance exists, and the second check stops two threads from both creating one.
        if (PreferenceStore.instance == null) {
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    val store = PreferenceStore()
                    // The store's preferences are set before the instance is published within this
                    // block. KxApplication.appContext must already be set, or the non-null
                    // assertion throws.
                    PreferenceStore.preferences = KxApplication.appContext!!.getSharedPreferences("user", 0)
                    PreferenceStore.instance = store
                }
            }
        }
        prefs = PreferenceStore.instance
    }

    /**
     * Dispatches on the holder type made by onCreateViewHolder. The ad holder types get no field
     * binding here, and the audio holder has no branch, so it keeps its inflated layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is HanderViewHolder -> {
                val adapter = this@VideoDetailRepoAdapter
                // videoView was set in HanderViewHolder's init, which runs when the holder is
                // created and so before this bind.
                videoView!!.setUrl(item.videoUrl)
                // Each full header bind builds a fresh controller with its components and calls
                // start again. A rebind without a payload therefore restarts playback setup.
                val controller = StandardVideoController(activity)
                videoController = controller
                val complete = CompleteView(controller.getContext())
                val error = ErrorView(controller.getContext())
                var cp = PrepareView(controller.getContext())
                cp.setClickStart()
                var title = TitleView(controller.getContext())
                title.setTitle("")
                controller.addControlComponent(complete, error, cp, title)
                controller.addControlComponent(VodControlView(controller.getContext()))
                controller.addControlComponent(GestureView(controller.getContext()))
                controller.setCanChangePosition(true)
                videoView!!.setVideoController(videoController)
                videoView!!.start()
                holder.binding.titleText.text = item.title
                var dateString = ""
                // A publishTime of zero or below leaves dateString empty, so the label ends after
                // its prefix.
                if (publishTime > 0 && !"yyyy-MM-dd".isBlank()){
                    try {
                        var timestampMillis = publishTime
                        // Only a value with exactly 10 digits is treated as seconds. For example,
                        // 1700000000 becomes 1700000000000 ms, while a 13-digit value is used as
                        // is.
                        if (publishTime.toString().length == 10) timestampMillis = timestampMillis * 1000

                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        // A fixed zone and locale make the printed day independent of the device's
                        // own zone setting.
                        sdf.timeZone = TimeZone.getTimeZone("GMT+8")
                        dateString = sdf.format(Date(timestampMillis))

                    } catch (e: Exception) { e.printStackTrace() }
                }
                var formattedText = "作者:$author"+"   "+"发布时间:$dateString"
                holder.binding.authorText.text = formattedText
                // The ad request is skipped entirely in audit mode. getPreferences must not return
                // null, or the assertion throws.
                val auditMode = AppUtils.getPreferences()!!.getBoolean("KEY_AUDIT_MODE", false)
                if (!auditMode){
                    val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val metrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(metrics)
                    // Ad width is the full screen width in pixels minus 40 dp of margin, converted
                    // through dp2px on the top activity.
                    val expressWidth = metrics.widthPixels - AppUtils.dp2px(
                        ActivityStack.getInstance().topActivity, 40f
                    )
                    val expressHeight = AppUtils.dp2px(
                        ActivityStack.getInstance().topActivity, 75f
                    )
                    // Picks an ad code id from the build channel, and any unlisted channel falls
                    // to AD_CODE_ID_1. For example, "vivoads" gives AD_CODE_ID_7, while "toutiao",
                    // "huawei", "honor" and "baidu" all share AD_CODE_ID_2.
                    val ad_code = when(AppUtils.getChannel()){"toutiao" -> "AD_CODE_ID_2"
                        "oppo" -> "AD_CODE_ID_1"
                        "oppoads" -> "AD_CODE_ID_3"
                        "huawei" -> "AD_CODE_ID_2"
                        "huaweiads" -> "AD_CODE_ID_2"
                        "vivo" -> "AD_CODE_ID_6"
                        "vivoads" -> "AD_CODE_ID_7"
                        "xiaomi" -> "AD_CODE_ID_4"
                        "xiaomiads" -> "AD_CODE_ID_5"
                        "honor" -> "AD_CODE_ID_2"
                        "honorads" -> "AD_CODE_ID_2"
                        "baidu" -> "AD_CODE_ID_2"
                        else -> "AD_CODE_ID_1"}
                    // Pixel sizes are divided by density for the express view size. For example,
                    // 960 by 225 px at density 3 gives 320 by 75. The raw pixels go to the image
                    // size.
                    val adSlot: AdSlot = AdSlot.Builder()
                        .setCodeId(ad_code)
                        .setExpressViewAcceptedSize(expressWidth / metrics.density, expressHeight / metrics.density)
                        .setImageAcceptedSize(expressWidth, expressHeight)
                        .build()
                    // The slot, the native loader and both listeners are kept on the holder so
                    // later ad callbacks can reach them.
                    holder.adSlot = adSlot
                    val mTTAdNative = TTAdSdk.getAdManager().createAdNative(ActivityStack.getInstance().topActivity)
                    holder.adNative = mTTAdNative
                    // The ad result is delivered to ExpressAdListener, which is given both this
                    // adapter and the holder.
                    val adListener = ExpressAdListener(adapter, holder)
                    holder.expressListener = ExpressInteractionListener(holder)
                    holder.dislikeListener = DislikeListener(holder)
                    mTTAdNative?.loadBannerExpressAd(adSlot, adListener)
                }
                // The font size comes from the "fontsize" setting, defaulting to "xlg". The chain
                // starts at fontSizes[0] for "reg", otherwise 15, and is then overridden by "lrg",
                // "xlg" or "xxl" to fontSizes[1], [2] or [3]; the result is reduced by 3. For
                // example, an unknown value gives 15 - 3 = 12, and a missing value gives
                // fontSizes[2] - 3.
                holder.binding.titleText.setTextSize(
                    ("reg" == AppUtils.getPreferences()!!.getString("fontsize",
                        "xlg")).let { if (it) AppUtils.fontSizes[0] else 15 }.let { if ("lrg" == AppUtils.getPreferences()!!.getString("fontsize",
                        "xlg")) AppUtils.fontSizes[1] else it }.let { if ("xlg" == AppUtils.getPreferences()!!.getString("fontsize",
                        "xlg")) AppUtils.fontSizes[2] else it }.let { if ("xxl" == AppUtils.getPreferences()!!.getString("fontsize",
                        "xlg")) AppUtils.fontSizes[3] else it }.toFloat() - 3
                )
            }
            is ArticleViewHolder -> {
                val adapter = this@VideoDetailRepoAdapter
                // 同一条目复用时跳过重复绑定
                if (holder.groupId != item.groupId) {
                    // Caching groupId makes the block above run once per distinct item bound to
                    // this holder. Image loads and the "content_exp" exposure event are not
                    // repeated when the same item rebinds. A null groupId on a fresh holder equals
                    // its initial null, so the block is skipped.
                    holder.groupId = item.groupId
                    // The formatted time and follower count are stored on the holder, so binds
                    // that skip the block can still show them below.
                    holder.publishTimeText = AppUtils.formatPublishTime(item.publishTime)
                    item.userInfo?.let { user ->
                        holder.followerText = AppUtils.formatCount(user.followerCount)
                        loadAvatar(adapter, holder.binding.coverImage, user.avatarUrl)
                    } ?: run {
                        // With no userInfo, follower text is cleared and the avatar is loaded with
                        // null, so a recycled view does not keep the previous row's picture.
                        holder.followerText = null
                        loadAvatar(adapter, holder.binding.coverImage, null)
                    }
                    holder.binding.commentCount.text = item.title
                    trackEvent("content_exp", mapOf(
                        "content_type" to "no_picture",
                        "content_channel" to HomePageActivity.channelId.toString()
                    ))
                }
                // Applied on every bind, outside the groupId check, so it is reapplied even when
                // the cached block is skipped.
                holder.binding.commentCount.textSize= com.bumptech.glide.c.p().toFloat()
                // Text fields are always rewritten from the cached strings, or blanked when
                // userInfo is null, because a recycled holder would otherwise show the previous
                // row's text.
                item.userInfo?.let {
                    holder.binding.sourceView.text = it.name ?: ""
                    holder.binding.timeView.text = holder.publishTimeText ?: ""
                    holder.binding.titleView.text = holder.followerText ?: ""
                } ?: run {
                    holder.binding.sourceView.text = ""
                    holder.binding.timeView.text = ""
                    holder.binding.titleView.text = ""
                }
                // The like icon is refreshed on every bind, since the flag can change without
                // groupId changing.
                updateLikeIcon(adapter, holder.binding.tagIcon, item)
            }
            is VideoTypeViewHolder -> {
                val adapter = this@VideoDetailRepoAdapter
                if (holder.groupId != item.groupId) {
                    holder.groupId = item.groupId
                    holder.publishTimeText = AppUtils.formatPublishTime(item.publishTime)
                    item.userInfo?.let { user ->
                        holder.followerText = AppUtils.formatCount(user.followerCount)
                        loadAvatar(adapter, holder.binding.coverImage, user.avatarUrl)
                    } ?: run {
                        holder.followerText = null
                        loadAvatar(adapter, holder.binding.coverImage, null)
                    }
                    holder.binding.contentTitle.text = item.title
                    // Loading null first clears any image left from a previously bound item,
                    // before the first cover, if any, is loaded.
                    loadCover(adapter, holder.binding.videoCover, null)
                    item.coverImages?.let { images ->
                        if (images.isNotEmpty()) loadCover(adapter, holder.binding.videoCover, images[0].url)
                    }
                    // Both visibility states are set explicitly because recycled holders keep
                    // whatever the last item set.
                    if (item.articleType== "短视频") holder.binding.playIcon.visibility = View.VISIBLE else holder.binding.playIcon.visibility = View.GONE
                    // The exposure content_type is "video" for the "短视频" article type, otherwise
                    // "big_picture".
                    val type = if (item.articleType == "短视频") "video" else "big_picture"
                    trackEvent("content_exp", mapOf(
                        "content_type" to type,
                        "content_channel" to HomePageActivity.channelId.toString()
                    ))
                }
                holder.binding.contentTitle.textSize= com.bumptech.glide.c.p().toFloat()
                item.userInfo?.let {
                    holder.binding.sourceView.text = it.name ?: ""
                    holder.binding.timeView.text = holder.publishTimeText ?: ""
                    holder.binding.titleView.text = holder.followerText ?: ""
                } ?: run {
                    holder.binding.sourceView.text = ""
                    holder.binding.timeView.text = ""
                    holder.binding.titleView.text = ""
                }
                updateLikeIcon(adapter, holder.binding.tagIcon, item)
            }
            is TextTypeViewHolder -> {
                val adapter = this@VideoDetailRepoAdapter
                if (holder.groupId != item.groupId) {
                    holder.groupId = item.groupId
                    holder.publishTimeText = AppUtils.formatPublishTime(item.publishTime)
                    item.userInfo?.let { user ->
                        holder.followerText = AppUtils.formatCount(user.followerCount)
                        loadAvatar(adapter, holder.binding.coverImage, user.avatarUrl)
                    } ?: run {
                        holder.followerText = null
                        loadAvatar(adapter, holder.binding.coverImage, null)
                    }
                    holder.binding.contentTitle.text = item.title
                    loadCover(adapter, holder.binding.secondImage, null)
                    item.coverImages?.let { images ->
                        if (images.isNotEmpty()) loadCover(adapter, holder.binding.secondImage, images[0].url)
                    }
                    if (item.articleType== "短视频") holder.binding.badgeIcon.visibility = View.VISIBLE else holder.binding.badgeIcon.visibility = View.GONE
                    // The same pattern as the video row, but the non-video exposure label here is
                    // "a_picture".
                    val type = if (item.articleType == "短视频") "video" else "a_picture"
                    trackEvent("content_exp", mapOf(
                        "content_type" to type,
                        "content_channel" to HomePageActivity.channelId.toString()
                    ))
                }
                holder.binding.contentTitle.textSize= com.bumptech.glide.c.p().toFloat()
                item.userInfo?.let {
                    holder.binding.sourceView.text = it.name ?: ""
                    holder.binding.timeView.text = holder.publishTimeText ?: ""
                    holder.binding.titleView.text = holder.followerText ?: ""
                } ?: run {
                    holder.binding.sourceView.text = ""
                    holder.binding.timeView.text = ""
                    holder.binding.titleView.text = ""
                }
                updateLikeIcon(adapter, holder.binding.tagIcon, item)
            }
            is ImageTypeViewHolder -> {
                val adapter = this@VideoDetailRepoAdapter
                if (holder.groupId != item.groupId) {
                    holder.groupId = item.groupId
                    holder.publishTimeText = AppUtils.formatPublishTime(item.publishTime)
                    item.userInfo?.let { user ->
                        holder.followerText = AppUtils.formatCount(user.followerCount)
                        loadAvatar(adapter, holder.binding.coverImage, user.avatarUrl)
                    } ?: run {
                        holder.followerText = null
                        loadAvatar(adapter, holder.binding.coverImage, null)
                    }
                    holder.binding.commentCount.text = item.title
                    // All three image slots are cleared and then filled in order from coverImages.
                    // For example, two images fill imageOne and imageThree, and imageFour stays
                    // cleared.
                    loadCover(adapter, holder.binding.imageOne, null)
                    loadCover(adapter, holder.binding.imageThree, null)
                    loadCover(adapter, holder.binding.imageFour, null)
                    item.coverImages?.let { images ->
                        if (images.isNotEmpty()) {
                            if (item.coverImages.size>=1)
                                loadCover(adapter, holder.binding.imageOne, item.coverImages[0].url)
                            if (item.coverImages.size>=2)
                                loadCover(adapter, holder.binding.imageThree, item.coverImages[1].url)
                            if (item.coverImages.size>=3)
                                loadCover(adapter, holder.binding.imageFour, item.coverImages[2].url)
                        }
                    }
                    val type = if (item.articleType== "短视频") "video" else "three_picture"
                    trackEvent("content_exp", mapOf("content_type" to type, "content_channel" to HomePageActivity.channelId.toString()))
                }
                item.userInfo?.let {
                    holder.binding.sourceView.text = it.name ?: ""
                    holder.binding.timeView.text = holder.publishTimeText ?: ""
                    holder.binding.titleView.text = holder.followerText ?: ""
                } ?: run {
                    holder.binding.sourceView.text = ""
                    holder.binding.timeView.text = ""
                    holder.binding.titleView.text = ""
                }
                updateLikeIcon(adapter, holder.binding.tagIcon, item)
                holder.binding.commentCount.textSize= com.bumptech.glide.c.p().toFloat()
            }
            is CSJAdTypeViewHolder -> {
                by.runOnUiThread {
                }
            }
            is BDAdTypeViewHolder -> {
                by.runOnUiThread {
                }
            }
        }
    }

    /**
     * A "like_change" payload, checked only in the first entry, swaps just the like icon and
     * leaves the rest of the row as it is. Header, ad and audio holders do nothing on that
     * payload. Any other payload list falls back to super, which runs the full two-argument bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && payloads[0] == "like_change") {
            val item = items[position]
            when (holder) {
                is ArticleViewHolder -> updateLikeIcon(this@VideoDetailRepoAdapter, holder.binding.tagIcon, item)
                is VideoTypeViewHolder -> updateLikeIcon(this@VideoDetailRepoAdapter, holder.binding.tagIcon, item)
                is TextTypeViewHolder -> updateLikeIcon(this@VideoDetailRepoAdapter, holder.binding.tagIcon, item)
                is ImageTypeViewHolder -> updateLikeIcon(this@VideoDetailRepoAdapter, holder.binding.tagIcon, item)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
    override fun getItemCount(): Int = items.size

    /**
     * Maps coverMode to a view-type code. -1 through 5 map to 1000 through 1006, and any other
     * value, including null if coverMode allows it, maps to 1009.
     */
    override fun getItemViewType(position: Int): Int {
            val item = items[position]
        return when (item.coverMode) {
                -1 -> 1000 // 视频
                0 -> 1001  // 无图
                1 -> 1002 // 视频
                2 -> 1003 // 三图
                3 -> 1004 // 单图
                4 -> 1005 // 穿山甲
                5 -> 1006 // 百度
                else -> 1009  // 音频
            }
    }

    /**
     * Each code from getItemViewType picks one binding and holder type. 1009 and any unknown code
     * inflate the audio layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1000 -> HanderViewHolder(ItemVideoHanderBinding.inflate(inflater, parent, false))
            1001 -> ArticleViewHolder(ItemArticleBinding.inflate(inflater, parent, false))
            1002 -> VideoTypeViewHolder(ItemVideoBinding.inflate(inflater, parent, false))
            1003 -> ImageTypeViewHolder(ItemThreepicsBinding.inflate(inflater, parent, false))
            1004 -> TextTypeViewHolder(ItemOnepicBinding.inflate(inflater, parent, false))
            1005 -> CSJAdTypeViewHolder(ListitemAdExpressBinding.inflate(inflater, parent, false))
            1006 -> BDAdTypeViewHolder(ListitemBdAdExpressBinding.inflate(inflater, parent, false))
            else -> AudioTypeViewHolder(AudioTypeBinding.inflate(inflater, parent, false).rootView)
        }
    }

    class AudioTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * The header holder. Its init wires the shared VideoView, so only one header is expected per
     * adapter.
     */
    inner class HanderViewHolder(val binding: ItemVideoHanderBinding) : RecyclerView.ViewHolder(binding.rootView) {
        /**
         * These are filled by the header bind when audit mode is off, and stay null otherwise.
         */
        var adNative: TTAdNative? = null
        var adSlot: AdSlot? = null
        var expressListener: ExpressInteractionListener? = null
        var dislikeListener: DislikeListener? = null
        init {
            videoView = binding.videoView
            // The ratio string is built from the constructor values. For example, "1280" and "720"
            // give "1280:720", and ConstraintLayout sizes the video to that shape.
            val params: ConstraintLayout.LayoutParams = videoView!!.getLayoutParams() as ConstraintLayout.LayoutParams
            params.dimensionRatio = "$widthRatio:$heightRatio"
            videoView?.setLayoutParams(params)
            videoView?.setPlayerFactory(ExoMediaPlayerFactory.create())
            val eventMap = HashMap<String, String>()
            eventMap["custom_detail_type"] = "video"
            eventMap["custom_detail_exp_result"] = "success"
            // This detail exposure event fires each time a header holder is created, not on each
            // bind.
            MobclickAgent.onEvent(ActivityStack.getInstance().topActivity, "custom_detail_exp", eventMap)

            binding.closeLayout.setOnClickListener {
            }
            // The state listener is registered once per holder, and it receives both the adapter
            // and this holder.
            binding.videoView.addOnStateChangeListener(VideoStateListener(this@VideoDetailRepoAdapter, this))

        }

        /**
         * Attaches the listeners stored on this holder to the adapter's expressAd and inserts its
         * view. It needs both the header bind and expressAd to be set first.
         */
        fun attachAd() {
            //绑定广告交互监听器
            expressAd?.setExpressInteractionListener(expressListener)
            //绑定不感兴趣回调
            expressAd?.setDislikeCallback(ActivityStack.getInstance().topActivity, dislikeListener)
            val expressAdView = expressAd?.expressAdView
            if (expressAdView != null) {
                // Clearing the container before adding keeps at most one ad view in it across
                // repeated calls.
                binding.adContainer.removeAllViews()
                binding.adContainer.visibility = View.VISIBLE
                binding.adContainer.addView(expressAdView)
                binding.adCard.visibility = View.VISIBLE
            }
        }

        /**
         * Reassigns layoutParams only when the height actually differs, which avoids a needless
         * layout request on every call.
         */
        fun setViewHeight(view: View, height: Int) {
            val layoutParams = view.layoutParams
            if (layoutParams.height != height) {
                layoutParams.height = height
                view.layoutParams = layoutParams
            }
        }

    }

    inner class ImageTypeViewHolder(val binding: ItemThreepicsBinding) : RecyclerView.ViewHolder(binding.rootView) {
        var groupId: String? = null
        var publishTimeText: String? = null
        var followerText: String? = null
        init {
            // Click handlers read bindingAdapterPosition when tapped rather than capturing it at
            // creation, so they act on the row's current item. NO_POSITION, during removal or
            // pending updates, is ignored.
            binding.tagIcon.setOnClickListener { val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) toggleLike(this@VideoDetailRepoAdapter, p, items[p]) }
            binding.titleView.setOnClickListener { val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) openDetail(this@VideoDetailRepoAdapter, items[p], it) }
            itemView.setOnClickListener { val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) openDetail(this@VideoDetailRepoAdapter, items[p], it) }
        }
    }

    inner class VideoTypeViewHolder(val binding: ItemVideoBinding) : RecyclerView.ViewHolder(binding.rootView) {
        var groupId: String? = null
        var publishTimeText: String? = null
        var followerText: String? = null
        init {
            binding.tagIcon.setOnClickListener { val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) toggleLike(this@VideoDetailRepoAdapter, p, items[p]) }
            binding.titleView.setOnClickListener {  val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) openDetail(this@VideoDetailRepoAdapter, items[p], it)}
            itemView.setOnClickListener{  val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) openDetail(this@VideoDetailRepoAdapter, items[p], it) }
        }
    }

    inner class TextTypeViewHolder(val binding: ItemOnepicBinding) : RecyclerView.ViewHolder(binding.rootView) {
        var groupId: String? = null
        var publishTimeText: String? = null
        var followerText: String? = null
        init {
            binding.tagIcon.setOnClickListener { val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) toggleLike(this@VideoDetailRepoAdapter, p, items[p]) }
            binding.titleView.setOnClickListener {  val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) openDetail(this@VideoDetailRepoAdapter, items[p], it)}
            itemView.setOnClickListener {  val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) openDetail(this@VideoDetailRepoAdapter, items[p], it) }
        }
    }

    inner class ArticleViewHolder(val binding: ItemArticleBinding) : RecyclerView.ViewHolder(binding.rootView) {
        var groupId: String? = null
        var publishTimeText: String? = null
        var followerText: String? = null
        init {
            binding.tagIcon.setOnClickListener { val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) toggleLike(this@VideoDetailRepoAdapter, p, items[p]) }
            binding.titleView.setOnClickListener {  val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) openDetail(this@VideoDetailRepoAdapter, items[p], it)}
            itemView.setOnClickListener {  val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) openDetail(this@VideoDetailRepoAdapter, items[p], it) }
        }
    }

    inner class CSJAdTypeViewHolder(val binding: ListitemAdExpressBinding) : RecyclerView.ViewHolder(binding.rootView)

    inner class BDAdTypeViewHolder(val binding: ListitemBdAdExpressBinding) : RecyclerView.ViewHolder(binding.rootView)

    /**
     * Shared helpers that take the adapter explicitly, so holders and listeners can call them
     * through the companion.
     */
    companion object {
        fun openDetail(adapter: VideoDetailRepoAdapter, item: ContentListBean.ResultDTO.ListDTO, v: View) {
            val context = v.context
            // Checked before starting the new page, so it reflects whether a detail screen was on
            // top when the tap happened.
            val isVideoPage = ActivityStack.getInstance().topActivity?.let {
                it.javaClass.simpleName == "NewDetailActivityMr" || it.javaClass.simpleName == "NewTextDetailActivityMr"
            } ?: false

            // Short videos open NewDetailActivityMr with the first video entry's url, height and
            // width, or null when the list is empty or missing. All other items open
            // NewTextDetailActivityMr with articleUrl.
            val (destIntent, contentType) =
                if (item.articleType == "短视频") {
                    Intent(context, NewDetailActivityMr::class.java).apply {
                        putExtra("URL", item.videoDetail?.videoList?.firstOrNull()?.url)
                        putExtra("HEIGHT", item.videoDetail?.videoList?.firstOrNull()?.height)
                        putExtra("WIDTH", item.videoDetail?.videoList?.firstOrNull()?.width)
                        putExtra("NAME", item.userInfo?.name)
                        putExtra("TIME", item.publishTime.toLong())
                    } to "video"
                } else {
                    // The click label comes from coverMode. For example, 2 gives "three_picture",
                    // and 1, 4 or any other value gives "audio".
                    when (item.coverMode) { 0 -> "no_picture" 2 -> "three_picture" 3 -> "a_picture" else -> "audio" }.let { type ->
                        Intent(context, NewTextDetailActivityMr::class.java).apply {
                            putExtra("URL", item.articleUrl)
                        } to type
                    }
                }

            // These extras are added for both destinations, after the branch has chosen the
            // activity.
            destIntent.putExtra("ID", HomePageActivity.channelId)
            destIntent.putExtra("TITLE", item.title)
            destIntent.putExtra("GroupId", item.groupId)
            destIntent.putExtra("ReqId", item.reqId)
            trackEvent("content_click", mapOf("content_type" to contentType, "content_channel" to HomePageActivity.channelId.toString()))
            context.startActivity(destIntent)
            // When the tap came from a detail page, the top activity is finished after starting
            // the next one, so detail pages replace each other instead of stacking.
            if (isVideoPage) ActivityStack.getInstance().topActivity?.finish()
        }
        /**
         * Flips the per-item flag stored under "KEY_IS_AGREE" plus groupId, where a null groupId
         * becomes the text "null". It then requests a payload-only rebind of that position, which
         * redraws the icon from the saved value.
         */
        fun toggleLike(adapter: VideoDetailRepoAdapter, position: Int, item: ContentListBean.ResultDTO.ListDTO) {
            val prefs = adapter.prefs
            val agreed = prefs?.getFlag("KEY_IS_AGREE" + item.groupId) ?: false
            prefs?.putBoolean("KEY_IS_AGREE" + item.groupId, !agreed)
            adapter.notifyItemChanged(position, "like_change")
        }
        /**
         * Uses the same Glide chain as loadCover. A null url clears the view, and the request is
         * tied to the view's context.
         */
        fun loadAvatar(adapter: VideoDetailRepoAdapter, view: ImageView, url: String?) {
            com.bumptech.glide.Glide.with(view.context).load(url)
                .centerCrop().skipMemoryCache(false)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).dontAnimate().into(view)
        }
        fun loadCover(adapter: VideoDetailRepoAdapter, view: ImageView, url: String?) {
            com.bumptech.glide.Glide.with(view.context).load(url)
                .centerCrop().skipMemoryCache(false)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).dontAnimate().into(view)
        }
        /**
         * Chooses one of two image resources from the saved flag. It shows the unliked resource
         * when the store is null or the key was never written.
         */
        fun updateLikeIcon(adapter: VideoDetailRepoAdapter, view: ImageView, item: ContentListBean.ResultDTO.ListDTO) {
            view.setImageResource(if (adapter.prefs?.getFlag("KEY_IS_AGREE" + item.groupId) ?: false) 2131558400 else 2131558421)
        }
        /**
         * Sends the event with the current top activity as context, and the params map is passed
         * unchanged.
         */
        fun trackEvent(key: String, params: Map<String, String>) {
            MobclickAgent.onEvent(ActivityStack.getInstance().topActivity, key, params)
        }
    }

}
