/*
 * Drives a RecyclerView feed that mixes a video player card, article cards and ad cards, choosing
 * a holder from each item's coverMode. The adapter owns one mutable list, and appendItems,
 * onItemDismissed and updateItems all change it. updateItems computes a DiffUtil result on
 * Dispatchers.Default from snapshots, then swaps the list in on the main thread; until that
 * happens, pendingItems holds the list it will apply, and the other two mutators reconcile with
 * it. Holders call back into the adapter for clicks, dismissals and analytics events. An EventBus
 * subscription, live between attach and detach, removes cards whose ad view was closed.
 */
package app.ad.feed

import ads.ui.AdViewHolder
import ads.ui.ArticleActionCallback
import ads.ui.ArticleViewHolder2
import ads.ui.BindingViewHolder
import ads.ui.CompactArticleViewHolder
import ads.ui.ContentViewHolder
import ads.ui.ExpressAdViewHolder
import ads.ui.NativeAdViewHolder
import ads.ui.VideoAdViewHolder
import ad.csj.AdCloseEvent
import app.binding.FeedAdBinding
import app.binding.ItemDividerBinding
import app.binding.NewsAdBinding
import app.binding.NewsItemBinding
import app.binding.NewsItemGalleryBinding
import app.binding.NewsItemImageBinding
import app.binding.SimpleViewBinding
import app.binding.VideoPlayerBinding
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean
import com.drasabex.app.news.spgtx.ui.bean.DiffItemSnapshot
import com.drasabex.app.news.spgtx.ui.home.NewTextDetailActivity
import com.drasabex.app.news.spgtx.ui.home.NewVideoDetailActivity
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.DisplaySizes
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager
import com.drasabex.app.news.spgtx.weight.StandardVideoController
import com.qq.e.ads.nativ.NativeExpressADView
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videoplayer.player.VideoView

/** RecyclerView 适配器，支持视频、文章、广告多种卡片类型 */
class FeedAdapter2(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val width: String,
    private val height: String,
    private val name: String,
    private val time: Long,
    private val url: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ContentListAdapterApi, ArticleActionCallback {

    /**
     * Set from the most recently created video holder in onCreateViewHolder so outside code can
     * reach the player; stays null until such a holder has been created.
     */
    var videoView: VideoView? = null
        private set
    var videoController: StandardVideoController? = null
        private set
    private val items = mutableListOf<ContentListBean.ResultDTO.ListDTO1>()
    private val settings = PrefsCache.holder.getInstance()
    /**
     * Read once at construction, a missing settings instance means false, and the value is only
     * handed on to the video holder.
     */
    private val adConfigEnabled = settings?.isAuditMode() ?: false
    /**
     * Maps the stored font size key to one of the DisplaySizes entries, using the third for a
     * missing or unknown key, then subtracts 3; if that entry were 18, fontScale would be 15.0.
     */
    private val fontScale = when (settings?.getStringOrDefault("fontsize", "xlg") ?: "xlg") {
        "reg" -> DisplaySizes.getSizes()[0]
        "lrg" -> DisplaySizes.getSizes()[1]
        "xlg" -> DisplaySizes.getSizes()[2]
        "xxl" -> DisplaySizes.getSizes()[3]
        else -> DisplaySizes.getSizes()[2]
    }.toFloat() - 3

    override fun onNavigate(eventType: String, adType: String) {
        // Every event carries the display mode and a fixed source, eventType decides which extra
        // key adType is stored under, and unknown event types send just these two keys.
        val hashMap: HashMap<String, String> = HashMap()
        hashMap.put("content_channel", AdCacheManager.getDisplayMode().toString())
        hashMap.put("come_from", "video_detail_page_list")
        when (eventType) {
            "custom_detail_exp" -> {
                hashMap.put("custom_detail_type", "video")
                hashMap.put("custom_detail_exp_success", adType)
            }

            "fill_ads_exp" -> {
                hashMap.put("ad_type", adType)
            }

            "fill_ads_click" -> {
                hashMap.put("ad_type", adType)
            }

            "content_exp" -> {
                hashMap.put("content_type", adType)
            }
            else -> {

            }
        }
        // Reported against the activity ActivityTracker gives as top, not against the adapter's
        // activity field.
        MobclickAgent.onEvent(ActivityTracker.getInstance().getTopActivity(), eventType, hashMap)

    }

    override fun appendItems(newList: List<ContentListBean.ResultDTO.ListDTO1>) {
        // A diff still running is dropped and its list applied at once, so the append lands on it.
        currentDiffJob?.cancel()
        pendingItems?.let { items.clear(); items.addAll(it); notifyDataSetChanged() }
        pendingItems = null
        // The start is taken after any pending list is applied, so with 5 items and 3 new ones the
        // insert covers positions 5 to 7.
        val startPosition = items.size
        items.addAll(newList)
        notifyItemRangeInserted(startPosition, newList.size)
    }

    override fun onRefresh() {}

    override fun onItemDismissed(position: Int) {
        // Stale or out-of-range positions, such as NO_POSITION from a holder no longer bound, are
        // ignored.
        if (position == RecyclerView.NO_POSITION || position >= items.size) return
        val removed = items.removeAt(position)
        notifyItemRemoved(position)
        // Holders bind with their position, so every card after the removed one is rebound;
        // removing index 3 of 10 leaves 9 items and rebinds 6, positions 3 to 8.
        val remainingItems = items.size - position
        if (remainingItems > 0) {
            notifyItemRangeChanged(position, remainingItems)
        }
        // A diff still running was taken from the list before this removal: it is taken again.
        pendingItems?.let { updateItems(it.filter { item -> item !== removed }) }
    }

    override fun onItemClick(position: Int, item: ContentListBean.ResultDTO.ListDTO1) {
        // Flips a per-group boolean in settings; the key is the prefix plus groupId, so every item
        // sharing a groupId shares one flag.
        val isAgree = settings?.getBoolean("KEY_IS_AGREE" + item.groupId) ?: false
        settings?.putBoolean("KEY_IS_AGREE" + item.groupId, !isAgree)

        // The given position is used only if it still holds the same groupId; otherwise the list
        // is searched, and an item no longer present gets no refresh.
        val targetIndex =
            if (position != RecyclerView.NO_POSITION && position < items.size && items.getOrNull(position)?.groupId == item.groupId)
                position else items.indexOfFirst { it.groupId == item.groupId }
        // The payload routes to the partial bind overload below instead of a full rebind.
        if (targetIndex != -1) notifyItemChanged(targetIndex, "like_change")
    }

    /**
     * The diff in flight, cancelled by each later updateItems or appendItems.
     */
    private var currentDiffJob: Job? = null
    /**
     * List the running diff will install, non-null only between updateItems and its main-thread
     * apply.
     */
    private var pendingItems: List<ContentListBean.ResultDTO.ListDTO1>? = null

    override fun updateItems(newList: List<ContentListBean.ResultDTO.ListDTO1>) {
        currentDiffJob?.cancel()
        // Snapshots are built here on the main thread so the background diff never reads the live
        // list; a null coverMode becomes -2, as in the other methods.
        val oldSnapshot =
            items.map { item -> item?.let { DiffItemSnapshot(it.title, it.groupId, it.coverMode ?: -2) } }
        val newSnapshot = newList.map { item ->
            item?.let { DiffItemSnapshot(it.title, it.groupId, it.coverMode ?: -2) }
        }
        // Copied so later changes to the caller's list do not alter what gets applied or what
        // pendingItems holds.
        val newItemsCopy = ArrayList(newList)
        pendingItems = newItemsCopy

        // 后台线程计算差异，主线程替换数据并分发更新
        currentDiffJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val diffResult = DiffUtil.calculateDiff(FeedDiffCallback(oldSnapshot, newSnapshot))
            withContext(Dispatchers.Main) {
                // Clearing, refilling and dispatching share one main-thread block, so the list
                // matches the diff's new side when the notifications arrive.
                pendingItems = null
                items.clear()
                items.addAll(newItemsCopy)
                diffResult.dispatchUpdatesTo(this@FeedAdapter2)
            }
        }
    }

    override fun onHeaderClick(item: ContentListBean.ResultDTO.ListDTO1, view: View) {
        val ctx = view.context
        // Items typed as short video open the video detail screen with the first video's URL and
        // size; any other opens the text detail screen, with coverMode choosing the analytics
        // content type, so 2 gives three_picture and null, read as -2, gives audio.
        val (intent, contentType) = when {
            item.articleType == "短视频" -> {
                val detailIntent = Intent(ctx, NewVideoDetailActivity::class.java)
                val firstVideo = item.videoDetail?.videoList?.firstOrNull()
                detailIntent.putExtra("URL", firstVideo?.url)
                detailIntent.putExtra("HEIGHT", firstVideo?.height)
                detailIntent.putExtra("WIDTH", firstVideo?.width)
                detailIntent.putExtra("NAME", item.userInfo?.name)
                detailIntent.putExtra("TIME", item.publishTime.toLong())
                Pair(detailIntent, "video")
            }
            else -> {
                val categoryType = when (item.coverMode ?: -2) {
                    0 -> "no_picture"
                    2 -> "three_picture"
                    3 -> "a_picture"
                    else -> "audio"
                }
                val detailIntent = Intent(ctx, NewTextDetailActivity::class.java)
                detailIntent.putExtra("URL", item.articleUrl)
                Pair(detailIntent, categoryType)
            }
        }

        // Extras common to both screens are added after the branch.
        intent.putExtra("CHANNEL_ID", AdCacheManager.getDisplayMode())
        intent.putExtra("TITLE", item.title)
        intent.putExtra("GroupId", item.groupId)
        intent.putExtra("ReqId", item.reqId)
        MobclickAgent.onEvent(ActivityTracker.getInstance().topActivity, "content_click", mapOf("content_type" to contentType, "content_channel" to AdCacheManager.getDisplayMode().toString()))
        // The analytics event has already been sent even when the context is not an Activity and
        // nothing is started.
        if (ctx is Activity) ctx.startActivity(intent)
    }

    override fun getData(): List<ContentListBean.ResultDTO.ListDTO1> = items

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // coverMode picks the holder: -1 gives the video card, 0 to 3 share one article layout,
        // and 4, 5 and 7 get their own holders. Anything else, including 6 and null read as -2,
        // falls to the plain BindingViewHolder.
        return when (items[position].coverMode ?: -2) {
            -1 -> 1000
            0, 1, 2, 3 -> 1004
            4 -> 1005
            5 -> 1006
            7 -> 1008
            else -> 1009

        }
    }

    /** 移除指定广告 View 对应的列表项 */
    fun removeAdView(adView: NativeExpressADView) {
        val listSize = items.size
        for (i in 0 until listSize) {
            // Identity comparison, so only the exact view instance matches, and only the first
            // match is removed.
            if (items[i].templateYLHAdView === adView) {
                onItemDismissed(i)
                return
            }
        }
    }

    /** 监听广告关闭事件，自动移除对应卡片 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdCloseEvent(event: AdCloseEvent) {
        // Delivered on the main thread, so the list change runs where RecyclerView expects it.
        removeAdView(event.adView)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Guarded because EventBus rejects registering the same subscriber twice; the subscription
        // ends in onDetachedFromRecyclerView.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder type has its own bind entry; a plain BindingViewHolder matches no branch and
        // stays unbound.
        val item = items[position]
        when (holder) {
            is VideoAdViewHolder -> holder.bind(item, position)
            is ContentViewHolder -> holder.bind(item, position)
            is CompactArticleViewHolder -> holder.bind(item, position)
            is ArticleViewHolder2 -> holder.bind(item, position)
            is ExpressAdViewHolder -> holder.postBindAd(item, position)
            is NativeAdViewHolder -> holder.bind(item)
            is AdViewHolder -> holder.bindAd(item)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any exception while inflating or building a holder is caught and a plain holder
        // returned, so that position shows the simple view instead of crashing.
        try {
            return when (viewType) {
                1000 -> VideoAdViewHolder(
                    VideoPlayerBinding.inflate(inflater, parent, false), activity, lifecycleOwner,
                    width, height, url, name, time, adConfigEnabled, fontScale
                ).also {
                    // Each new video holder overwrites these, so they point at the latest one
                    // created.
                    videoView = it.getVideoView()
                    videoController = it.getVideoController()
                }

                1001 -> CompactArticleViewHolder(
                    NewsItemBinding.inflate(inflater, parent, false), activity, this
                )

                1003 -> ArticleViewHolder2(
                    NewsItemGalleryBinding.inflate(inflater, parent, false), activity, this
                )

                1004 -> ContentViewHolder(
                    NewsItemImageBinding.inflate(inflater, parent, false), activity, this
                )

                1005 -> ExpressAdViewHolder(
                    ItemDividerBinding.inflate(inflater, parent, false), activity, this
                )

                1006 -> NativeAdViewHolder(
                    NewsAdBinding.inflate(inflater, parent, false), activity, this
                )

                1008 -> AdViewHolder(
                    FeedAdBinding.inflate(inflater, parent, false), activity, this
                )

                else -> BindingViewHolder(SimpleViewBinding.inflate(inflater, parent, false))
            }
        } catch (e: Exception) {
            return BindingViewHolder(SimpleViewBinding.inflate(inflater, parent, false))
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Each holder type releases its own images or ad views before the view is reused for
        // another item.
        when (holder) {
            is CompactArticleViewHolder -> holder.reset()
            is ContentViewHolder -> holder.clear()
            is ArticleViewHolder2 -> holder.clear()
            is ExpressAdViewHolder -> holder.clearAdContainer()
            is NativeAdViewHolder -> holder.clearImages()
            is AdViewHolder -> holder.clearAdViews()
        }
    }

    /** 局部更新绑定回调，点赞时仅刷新 UI 无需全部重新绑定 */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any?>
    ) {
        // Only the first payload is checked. For the like marker, the three article holders rerun
        // a narrower bind, other holders do nothing, and any other payload falls through to a full
        // bind.
        if (!payloads.isNullOrEmpty() && payloads[0] == "like_change") {
            val item = items[position]
            when (holder) {
                is ContentViewHolder -> holder.bindArticleImage(item)
                is CompactArticleViewHolder -> holder.loadImage(item)
                is ArticleViewHolder2 -> holder.bindArticleImage(item)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /** 列表差异对比回调 */
    class FeedDiffCallback(
        private val oldList: List<DiffItemSnapshot?>, private val newList: List<DiffItemSnapshot?>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        /**
         * Content matches when cover mode and title match, two null entries count as equal and a
         * single null never does.
         */
        override fun areContentsTheSame(oldIndex: Int, newIndex: Int): Boolean {
            val o = oldList[oldIndex]
            val n = newList[newIndex]
            if (o == null && n == null) return true
            if (o == null || n == null) return false
            return o.coverMode == n.coverMode && o.title == n.title
        }

        override fun areItemsTheSame(oldIndex: Int, newIndex: Int): Boolean {
            val o = oldList[oldIndex]
            val n = newList[newIndex]
            if (o == null && n == null) return true
            if (o == null || n == null) return false

            val oMode = o.coverMode
            val nMode = n.coverMode
            // When both modes lie in 4 to 7, identity is the mode alone, so old 5 and new 5 match
            // whatever their groupId, while 5 and 6 never do.
            if (oMode in 4..7 && nMode in 4..7) return oMode == nMode

            // Otherwise a non-empty groupId on both sides decides, then a non-empty title, and
            // last the snapshots' own equals.
            if (!o.groupId.isNullOrEmpty() && !n.groupId.isNullOrEmpty()) return o.groupId == n.groupId
            if (!o.title.isNullOrEmpty() && !n.title.isNullOrEmpty()) return o.title == n.title
            return o == n
        }
    }
}
