/*
 * Shows a mixed news feed in a RecyclerView, choosing one of seven row layouts from each item's
 * coverMode and binding content rows, two kinds of ad rows and an audio row that binds nothing.
 * Content holders remember the groupId they last showed, so formatting, image loading and the
 * exposure event run only when a recycled holder receives a different item, while name, time, text
 * size and like icon are rewritten on every bind. Like state lives in PreferenceStore under
 * "KEY_IS_AGREE" plus groupId. toggleLike flips that state and posts a "like_change" payload, so
 * the payload overload of onBindViewHolder refreshes only the icon. Click listeners built in each
 * holder receive this adapter, and onItemClick opens one of two detail activities after logging a
 * click event.
 */
package com.drasabex.app.news.spgtx.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.AudioTypeBinding
import com.drasabex.app.news.spgtx.databinding.ItemArticleBinding
import com.drasabex.app.news.spgtx.databinding.ItemOnepicBinding
import com.drasabex.app.news.spgtx.databinding.ItemThreepicsBinding
import com.drasabex.app.news.spgtx.databinding.ItemVideoBinding
import com.drasabex.app.news.spgtx.databinding.ListitemAdExpressBinding
import com.drasabex.app.news.spgtx.databinding.ListitemBdAdExpressBinding
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean
import com.drasabex.app.news.spgtx.ui.home.HomePageActivity
import com.drasabex.app.news.spgtx.ui.home.NewDetailActivityMr
import com.drasabex.app.news.spgtx.ui.home.NewTextDetailActivityMr
import com.drasabex.app.news.spgtx.util.ActivityStack
import com.drasabex.app.news.spgtx.util.AppUtils
import com.drasabex.app.news.spgtx.util.PreferenceStore
import listener.ArticleClickListener2
import listener.ImageClickListener2
import listener.TextClickListener2
import listener.VideoClickListener2
import java.util.ArrayList

class RepoAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable, and nothing in this class adds to it or removes from it, so whoever
     * changes it must also call the matching notify method. getItemViewType and onBindViewHolder
     * index into it directly by position.
     */
    val items = ArrayList<ContentListBean.ResultDTO.ListDTO>()
    /**
     * Nullable; while it is null every like reads as false and toggleLike stores nothing.
     */
    private val prefs: PreferenceStore? = PreferenceStore.getInstance()

    /**
     * These view type values are separate from coverMode values: getItemViewType maps a coverMode
     * to a type, and onCreateViewHolder maps the type to a layout.
     */
    private val VIEW_TYPE_ARTICLE = 1001    //文章类型(无图)
    private val VIEW_TYPE_VIDEO = 1002   //视频类型
    private val VIEW_TYPE_IMAGE = 1003   //三图类型
    private val VIEW_TYPE_TEXT = 1004      //单图类型
    private val VIEW_TYPE_CSJ = 1005      //广告
    private val VIEW_TYPE_BD = 1006      //广告
    private val VIEW_TYPE_AUDIO = 1009      //语音


    override fun getItemCount() = items.size

    /**
     * Any coverMode outside 0..5, for example 7 or -1, falls to the audio type, so an unknown mode
     * still gets a row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item.coverMode) {
            0 -> VIEW_TYPE_ARTICLE      //文章类型(无图)
            1 -> VIEW_TYPE_VIDEO       //视频类型
            2 -> VIEW_TYPE_IMAGE       //三图类型
            3 -> VIEW_TYPE_TEXT        //单图类型
            4 -> VIEW_TYPE_CSJ        //广告
            5 -> VIEW_TYPE_BD        //广告
            else -> VIEW_TYPE_AUDIO        //语音
        }
    }

    /**
     * The else branch serves VIEW_TYPE_AUDIO, and its holder keeps only the root view because
     * nothing is bound into it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_ARTICLE -> ArticleViewHolder(ItemArticleBinding.inflate(inflater, parent, false))
            VIEW_TYPE_VIDEO -> VideoTypeViewHolder(ItemVideoBinding.inflate(inflater, parent, false))
            VIEW_TYPE_IMAGE -> ImageTypeViewHolder(ItemThreepicsBinding.inflate(inflater, parent, false))
            VIEW_TYPE_TEXT -> TextTypeViewHolder(ItemOnepicBinding.inflate(inflater, parent, false))
            VIEW_TYPE_CSJ -> CSJAdTypeViewHolder(ListitemAdExpressBinding.inflate(inflater, parent, false))
            VIEW_TYPE_BD -> BDAdTypeViewHolder(ListitemBdAdExpressBinding.inflate(inflater, parent, false))
            else -> AudioTypeViewHolder(
                AudioTypeBinding.inflate(
                    inflater,
                    parent,
                    false
                ).getRoot()
            )
        }
    }

    /**
     * Full bind; it is also reached from the payload overload through super when no "like_change"
     * payload is present.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto = items[position]

        when (holder) {
            is ArticleViewHolder -> {
                with(holder.binding) {
                    // Recycling guard: a holder rebound to the same groupId skips formatting,
                    // image loads and the content_exp event, so re-binding an unchanged row does
                    // not log another exposure.
                    if (holder.groupId != dto.groupId) {
                        holder.groupId = dto.groupId
                        // The formatted time and follower count are cached on the holder because
                        // the code after this block shows them again on every bind without
                        // recomputing them.
                        holder.publishTime = AppUtils.formatPublishTime(dto.publishTime)
                        dto.userInfo?.let {
                            holder.followerCount = AppUtils.formatFollowerCount(it.followerCount)
                            loadAvatar(ivAvatar, it.avatarUrl)
                        } ?: run {
                            // The count is cleared so that a recycled holder does not keep showing
                            // the previous item's follower count.
                            holder.followerCount = null
                            loadAvatar(ivAvatar, null)
                        }
                        tvTitle.text = dto.title
                        trackEvent(
                            "content_exp", mapOf(
                                "content_type" to "no_picture",
                                "content_channel" to HomePageActivity.channelId.toString()
                            )
                        )
                    }
                    // This is set outside the guard, so a changed size reaches every row the next
                    // time it binds, even when its groupId is unchanged.
                    tvTitle.textSize = com.bumptech.glide.c.p().toFloat()
                    // Name, time and count are set from the holder cache on each bind; when
                    // userInfo is null all three are cleared.
                    dto.userInfo?.let { user ->
                        tvName.text = (user.name)
                        tvTime.text = (holder.publishTime)
                        tvFollowerCount.text = (holder.followerCount)
                    } ?: run {
                        tvName.text = null
                        tvTime.text = null
                        tvFollowerCount.text = null
                    }
                    // Like state is read fresh on each bind because toggleLike changes it without
                    // changing groupId.
                    updateLikeIcon(ivLike, dto)
                }
            }

            is VideoTypeViewHolder -> {
                with(holder.binding) {
                    if (holder.groupId != dto.groupId) {
                        holder.groupId = dto.groupId
                        holder.publishTime = AppUtils.formatPublishTime(dto.publishTime)
                        dto.userInfo?.let {
                            holder.followerCount = AppUtils.formatFollowerCount(it.followerCount)
                            loadAvatar(ivAvatar, it.avatarUrl)
                        } ?: run {
                            holder.followerCount = null
                            loadAvatar(ivAvatar, null)
                        }
                        tvTitle.text = dto.title
                        // The cover is cleared first so that a null or empty coverImages list
                        // leaves no image from the holder's previous item; only the first cover is
                        // shown.
                        loadThumbnail(ivCover, null)
                        dto.coverImages?.let {
                            if (it.isNotEmpty()) {
                                loadThumbnail(ivCover, it[0].url)
                            }
                        }
                        // An articleType of "短视频" marks a short video. It shows the play badge and
                        // is logged as "video"; any other value hides the badge and is logged as
                        // "big_picture".
                        val isVideo = dto.articleType == "短视频"
                        ivPlay.visibility =
                            if (isVideo) android.view.View.VISIBLE else android.view.View.GONE
                        val content_type =
                            if (isVideo) "video" else "big_picture"
                        trackEvent(
                            "content_exp", mapOf(
                                "content_type" to content_type,
                                "content_channel" to HomePageActivity.channelId.toString()
                            )
                        )
                    }
                    // This is applied outside the groupId guard, matching the other content rows.
                    tvTitle.textSize = com.bumptech.glide.c.p().toFloat()
                    dto.userInfo?.let { user ->
                        tvName.text = (user.name)
                        tvTime.text = (holder.publishTime)
                        tvFollowerCount.text = (holder.followerCount)
                    } ?: run {
                        tvName.text = null
                        tvTime.text = null
                        tvFollowerCount.text = null
                    }

                    updateLikeIcon(ivLike, dto)
                }
            }

            is TextTypeViewHolder -> {
                with(holder.binding) {
                    if (holder.groupId != dto.groupId) {
                        holder.groupId = dto.groupId
                        holder.publishTime = AppUtils.formatPublishTime(dto.publishTime)
                        dto.userInfo?.let {
                            holder.followerCount = AppUtils.formatFollowerCount(it.followerCount)
                            loadAvatar(ivAvatar, it.avatarUrl)
                        } ?: run {
                            holder.followerCount = null
                            loadAvatar(ivAvatar, null)
                        }
                        tvTitle.text = dto.title
                        // The cover is cleared before the first cover is loaded, as in the video
                        // row, so a missing cover shows nothing.
                        loadThumbnail(ivCover, null)
                        dto.coverImages?.let {
                            if (it.isNotEmpty()) {
                                loadThumbnail(ivCover, it[0].url)
                            }
                        }
                        // The same short-video test applies here, but a non-video single-cover row
                        // is logged as "a_picture".
                        val isVideo = dto.articleType == "短视频"
                        ivPlay.visibility =
                            if (isVideo) android.view.View.VISIBLE else android.view.View.GONE
                        val content_type =
                            if (isVideo) "video" else "a_picture"
                        trackEvent(
                            "content_exp", mapOf(
                                "content_type" to content_type,
                                "content_channel" to HomePageActivity.channelId.toString()
                            )
                        )
                    }
                    // The text size is refreshed on every bind, independent of the guard.
                    tvTitle.textSize = com.bumptech.glide.c.p().toFloat()
                    dto.userInfo?.let { user ->
                        tvName.text = (user.name)
                        tvTime.text = (holder.publishTime)
                        tvFollowerCount.text = (holder.followerCount)
                    } ?: run {
                        tvName.text = null
                        tvTime.text = null
                        tvFollowerCount.text = null
                    }

                    updateLikeIcon(ivLike, dto)
                }
            }

            is ImageTypeViewHolder -> {
                with(holder.binding) {
                    if (holder.groupId != dto.groupId) {
                        holder.groupId = dto.groupId
                        holder.publishTime = AppUtils.formatPublishTime(dto.publishTime)
                        dto.userInfo?.let {
                            holder.followerCount = AppUtils.formatFollowerCount(it.followerCount)
                            loadAvatar(ivAvatar, it.avatarUrl)
                        } ?: run {
                            holder.followerCount = null
                            loadAvatar(ivAvatar, null)
                        }
                        tvTitle.text = dto.title
                        // All three slots are cleared before filling, so a recycled row that now
                        // has fewer covers shows blanks instead of old images.
                        loadThumbnail(ivCover1, null)
                        loadThumbnail(ivCover2, null)
                        loadThumbnail(ivCover3, null)
                        dto.coverImages?.let {
                            if (it.isNotEmpty()) {
                                // Up to three covers fill the three slots in order. A list of two
                                // leaves ivCover3 empty, and images past the third are
                                // ignored.
                                if (dto.coverImages.size >= 1) {
                                    loadThumbnail(ivCover1, it[0].url)
                                }
                                if (dto.coverImages.size >= 2) {
                                    loadThumbnail(ivCover2, it[1].url)
                                }
                                if (dto.coverImages.size >= 3) {
                                    loadThumbnail(ivCover3, it[2].url)
                                }
                            }
                        }
                        // This row is logged as "three_picture" unless the item is a short video;
                        // this layout has no play badge to toggle.
                        val content_type =
                            if (dto.articleType != "短视频") "three_picture" else "video"
                        trackEvent(
                            "content_exp", mapOf(
                                "content_type" to content_type,
                                "content_channel" to HomePageActivity.channelId.toString()
                            )
                        )
                    }
                    // The text size is set again on every bind, as in the other content rows.
                    tvTitle.textSize = com.bumptech.glide.c.p().toFloat()
                    dto.userInfo?.let { user ->
                        tvName.text = (user.name)
                        tvTime.text = (holder.publishTime)
                        tvFollowerCount.text = (holder.followerCount)
                    } ?: run {
                        tvName.text = null
                        tvTime.text = null
                        tvFollowerCount.text = null
                    }
                    updateLikeIcon(ivLike, dto)
                }
            }

            is CSJAdTypeViewHolder -> {
                //绑定CSJ 广告本地数据
                val ad=dto.mTTFeedAd
                // A row with no ad object returns without touching visibility or the container, so
                // the holder keeps whatever it showed when it was last bound.
                if (ad == null) return
                val view=ad.adView
                val binding=holder.binding
                // The ad is shown only when it has a view, its mediation manager is ready and it
                // is an express (template) ad. In every other case the wrapper and the container
                // are both hidden so that the row collapses.
                if (view != null && ad.mediationManager.isReady && ad.mediationManager.isExpress) { //穿山甲模板广告
                    if (AppUtils.isAdValid(ad)) {
                        binding.adWrapper.visibility = View.VISIBLE
                        binding.adContainer.visibility = View.VISIBLE
                        // The container is emptied first because a recycled holder may still hold
                        // the ad view of an earlier item.
                        binding.adContainer.removeAllViews()
                        //设置dislike弹窗
                        ad.setDislikeCallback(ActivityStack.getInstance().currentActivity, CSJDislikeCallback(this, position))
                        // An Android View that already has a parent cannot be added to another
                        // ViewGroup, and this ad view may still sit in a container from an earlier
                        // bind, so it is detached first.
                        AppUtils.removeFromParent(ad.adView)
                        binding.adContainer.addView(ad.adView)
                    } else {
                        binding.adWrapper.visibility = View.GONE
                        binding.adContainer.visibility = View.GONE
                    }
                }else {
                    binding.adWrapper.visibility = View.GONE
                    binding.adContainer.visibility = View.GONE
                }
            }

            is BDAdTypeViewHolder -> {
                //绑定Baidu：渲染广告数据
                val ad = dto.mExpressResponse
                // New listener objects are attached on each bind, each holding the current holder
                // or bind-time position, and render() runs again every time the row binds.
                ad.setInteractionListener(BDInteractionListener(ad,holder))
                ad.setAdPrivacyListener(BDPrivacyListener())
                ad.setAdDislikeListener(BDDislikeListener(this,position))
                ad.setAdCloseListener(BDCloseListener(this,position))
                ad.render()
            }
        }
    }

    /**
     * Only a first payload equal to "like_change", the value toggleLike sends, takes the partial
     * path. An empty payload list or any other first payload goes to super, which runs the full
     * two-argument bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && payloads[0] == "like_change") {
            // 局部刷新，只更新点赞图标
            val item = items[position]
            when (holder) {
                is ArticleViewHolder -> updateLikeIcon(holder.binding.ivLike, item)
                is VideoTypeViewHolder -> updateLikeIcon(holder.binding.ivLike, item)
                is TextTypeViewHolder -> updateLikeIcon(holder.binding.ivLike, item)
                is ImageTypeViewHolder -> updateLikeIcon(holder.binding.ivLike, item)
                // 广告或音频类型无需更新
            }
        } else {
            // 全量绑定
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Caches the groupId of the last fully bound item, plus its formatted time and follower count.
     * These are null until the first full bind.
     */
    inner class ArticleViewHolder(val binding: ItemArticleBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        var groupId: String? = null

        var publishTime: String? = null

        var followerCount: String? = null

        init {
            // Listeners are created once per holder rather than per bind. Each gets this holder
            // and the adapter, and the third argument separates the like icon (0), the follower
            // count (1) and the whole row (2).
            binding.ivLike.setOnClickListener(ArticleClickListener2(this,this@RepoAdapter,0))
            binding.tvFollowerCount.setOnClickListener(ArticleClickListener2(this,this@RepoAdapter,1))
            itemView.setOnClickListener(ArticleClickListener2(this,this@RepoAdapter,2))
         }
    }
    /**
     * Same caching and listener layout as ArticleViewHolder; the binding adds a cover and a play
     * badge.
     */
    inner class VideoTypeViewHolder(val binding: ItemVideoBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        var groupId: String? = null

        var publishTime: String? = null

        var followerCount: String? = null

        init {
            binding.ivLike.setOnClickListener(VideoClickListener2(this,this@RepoAdapter,0))
            binding.tvFollowerCount.setOnClickListener(VideoClickListener2(this,this@RepoAdapter,1))
            itemView.setOnClickListener(VideoClickListener2(this,this@RepoAdapter,2))
        }
    }

    /**
     * Holder for the three-cover layout used by coverMode 2, with the same cached fields and
     * listener wiring.
     */
    inner class ImageTypeViewHolder(val binding: ItemThreepicsBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        var groupId: String? = null

        var publishTime: String? = null

        var followerCount: String? = null

        init {
            binding.ivLike.setOnClickListener(ImageClickListener2(this,this@RepoAdapter,0))
            binding.tvFollowerCount.setOnClickListener(ImageClickListener2(this,this@RepoAdapter,1))
            itemView.setOnClickListener(ImageClickListener2(this,this@RepoAdapter,2))
        }
    }

    /**
     * Despite the name, it holds the single-cover layout chosen for coverMode 3, which has a play
     * badge like the video row.
     */
    inner class TextTypeViewHolder(val binding: ItemOnepicBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        var groupId: String? = null

        var publishTime: String? = null

        var followerCount: String? = null

        init {
            binding.ivLike.setOnClickListener(TextClickListener2(this,this@RepoAdapter,0))
            binding.tvFollowerCount.setOnClickListener(TextClickListener2(this,this@RepoAdapter,1))
            itemView.setOnClickListener(TextClickListener2(this,this@RepoAdapter,2))
        }
    }

    /**
     * Has no branch in either onBindViewHolder, so its row shows only what its inflated layout
     * contains.
     */
    class AudioTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
    /**
     * The CSJ ad view is added into binding.adContainer at bind time, not when the holder is
     * created.
     */
    inner class CSJAdTypeViewHolder(val binding: ListitemAdExpressBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
    }
    /**
     * Passed to BDInteractionListener on each bind along with the ad response.
     */
    inner class BDAdTypeViewHolder(val binding: ListitemBdAdExpressBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
    }

    /** 加载头像 */
    private fun loadAvatar(view: ImageView, url: String?) {
        // Glide accepts a null url, and the content branches pass null when userInfo is missing so
        // that the avatar is replaced rather than left from a recycled item. dontAnimate skips the
        // fade, so recycled rows swap images without a transition.
        com.bumptech.glide.Glide.with(view.context)
            .load(url)
            .centerCrop()
            .skipMemoryCache(false)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).dontAnimate().into(view)
    }

    /** 加载缩略图 */
    private fun loadThumbnail(view: ImageView, url: String?) {
        // This is the same request as loadAvatar: center-cropped, with the memory cache kept and
        // disk caching left to Glide's automatic strategy.
        com.bumptech.glide.Glide.with(view.context)
            .load(url)
            .centerCrop()
            .skipMemoryCache(false)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).dontAnimate().into(view)
    }

    /** 更新点赞图标 */
    private fun updateLikeIcon(view: ImageView, dto: ContentListBean.ResultDTO.ListDTO) {
        // The key joins the prefix and groupId, so groupId "g1" gives "KEY_IS_AGREEg1". A missing
        // key or a null prefs yields false, which shows the unliked drawable.
        val isLiked = prefs?.getBoolean("KEY_IS_AGREE" + dto.groupId) ?: false
        view.setImageResource(if (isLiked) R.drawable.ic_news_icon_liked else R.drawable.ic_article_agree)
    }
    /** 点击整个 Item（跳转到详情页面） */
    fun onItemClick(dto: ContentListBean.ResultDTO.ListDTO, view: View) {
        val context = view.context
        val (intent, content_type) = if (dto.articleType == "短视频") {
            Intent(context, NewDetailActivityMr::class.java).apply {
                // firstOrNull turns a null or empty video list into null extras instead of
                // throwing.
                putExtra("URL", dto.videoDetail?.videoList?.firstOrNull()?.url)
                putExtra("HEIGHT", dto.videoDetail?.videoList?.firstOrNull()?.height)
                putExtra("WIDTH", dto.videoDetail?.videoList?.firstOrNull()?.width)
                putExtra("NAME", dto.userInfo?.name)
                putExtra("TIME", dto.publishTime)
                android.util.Log.e("binding.time", "binding.timeTIME" + dto.publishTime)
            } to "video"
        } else {
            // In the non-video path, coverMode 0, 2 and 3 get their own labels, and every other
            // coverMode is logged as "audio".
            val type = when (dto.coverMode) {
                0 ->  {"no_picture"}
                2 -> {"three_picture"}
                3 -> {"a_picture"}
                else -> {"audio"}
            }
            Intent(context, NewTextDetailActivityMr::class.java).apply {
                putExtra("URL", dto.articleUrl)
            } to type

        }
        // These extras are added after the branch, so both intents carry the channel id, title,
        // groupId and reqId.
        intent.putExtra("ID", HomePageActivity.channelId)
        intent.putExtra("TITLE", dto.title)
        intent.putExtra("GroupId", dto.groupId)
        intent.putExtra("ReqId", dto.reqId)
        // The content_type label comes from the branch above: "video" for short videos, otherwise
        // the label derived from coverMode.
        trackEvent("content_click", mapOf("content_type" to content_type, "content_channel" to HomePageActivity.channelId.toString()))
        context.startActivity(intent)
    }
    /** 点击点赞按钮 */
    fun toggleLike(position: Int, dto: ContentListBean.ResultDTO.ListDTO) {
        // Reads the current state, which is false when it is missing, and writes the inverse, so a
        // second tap restores the first value.
        val isAgree = prefs?.getBoolean("KEY_IS_AGREE" + dto.groupId) ?: false
        prefs?.putBoolean("KEY_IS_AGREE" + dto.groupId, !isAgree)
        // The "like_change" payload makes RecyclerView call the three-argument onBindViewHolder,
        // which redraws only the like icon and leaves images and exposure tracking alone.
        notifyItemChanged(position, "like_change")
    }
    /**
     * Keeps trackEvent free of any adapter instance, and the private member is still reachable
     * from the binding code above.
     */
    companion object {
    /** 跟踪事件 */
    private fun trackEvent(channel: String, params: Map<String, String>) {
        // Events are reported against ActivityStack's current activity, not a view's context, so
        // trackEvent works without a view.
        com.umeng.analytics.MobclickAgent.onEvent(ActivityStack.getInstance().currentActivity, channel, params)
    }
    }
}
