/*
 * Feeds a RecyclerView with a mixed list of articles and ad rows, and picks each row's view type
 * and holder from the item's coverMode. New lists go through submitList, which snapshots the old
 * and new items on the calling thread and diffs the snapshots on a background dispatcher. Back on
 * the main thread, it swaps the contents of items and dispatches the changes. Holders report user
 * actions through the ArticleActionCallback methods, which log analytics events, remove dismissed
 * rows, toggle stored like flags or open detail screens. The pending field ties dismissal to a
 * running diff, so a removed row is not restored when that diff lands.
 */
package app.ad.feed

import ads.ui.AdViewHolder
import ads.ui.ArticleActionCallback
import ads.ui.BindingViewHolder
import ads.ui.ContentViewHolder
import ads.ui.ExpressAdViewHolder
import ads.ui.NativeAdViewHolder
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaiduAdBinding
import app.binding.FeedAdBinding
import app.binding.ItemDividerBinding
import app.binding.NewsAdBinding
import app.binding.NewsItemImageBinding
import app.binding.SimpleViewBinding
import com.baidu.mobads.sdk.api.ExpressResponse
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean.ResultDTO.ListDTO1
import com.drasabex.app.news.spgtx.ui.bean.DiffItemSnapshot
import com.drasabex.app.news.spgtx.ui.home.NewTextDetailActivity
import com.drasabex.app.news.spgtx.ui.home.NewVideoDetailActivity
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.comm.util.AdError
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 信息流适配器，使用 DiffUtil 实现增量更新
 */
class FeedAdapter3 : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ArticleActionCallback {

    /**
     * Backing list read by every bind and position lookup; it is replaced only inside
     * computeDiff's main-thread block and shrunk by onItemDismissed, so the notifications sent
     * there match its size.
     */
    private val items = ArrayList<ListDTO1>()
    /**
     * Main-dispatched scope whose SupervisorJob keeps one failed diff from cancelling the scope,
     * so later submitList calls can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Handle of the latest diff, kept so the next submitList can cancel it before starting
     * another.
     */
    private var diffJob: Job? = null
    /** The list and callback of the diff still running, if any. */
    private var pending: Pair<List<ListDTO1>, (() -> Unit)?>? = null

    /** The shown items (the live list: callers copy it before changing it). */
    val data: List<ListDTO1>
        get() = items

    /**
     * Replaces the items with newList through a DiffUtil pass off the main thread; a newer call
     * cancels a pending one. onComplete runs on the main thread once the new list is shown.
     */
    fun submitList(newList: List<ListDTO1>, onComplete: (() -> Unit)? = null) {
        // Cancelling first keeps an older, slower diff from applying its list over this newer one
        // once it reaches withContext.
        diffJob?.cancel()
        // Both snapshot lists are built here, on the caller's thread, so the background diff reads
        // only these copies and never the live items or ListDTO1 objects.
        val oldSnapshot = items.map { snapshot(it) }
        val newSnapshot = newList.map { snapshot(it) }
        // Copying means later edits to the caller's list do not reach the list that will be shown
        // or the one kept in pending.
        val newItems = ArrayList(newList)
        // pending mirrors the running diff so onItemDismissed can re-submit it without the removed
        // row.
        pending = newItems to onComplete
        diffJob = scope.launch(Dispatchers.Default) { computeDiff(oldSnapshot, newSnapshot, newItems, onComplete) }
    }

    /** Ad rows carry the identity of their ad object, so a row whose ad was swapped is rebound. */
    private fun snapshot(item: ListDTO1): DiffItemSnapshot {
        // The first non-null ad field wins, in this order; an item with none of them gets identity
        // 0.
        val ad: Any? = item.getmTTFeedAd() ?: item.templateBDAd ?: item.getmExpressResponse()
            ?: item.templateYLHAdView ?: item.getmNativeExpressADView()
        // A null coverMode becomes -2, the same fallback getItemViewType uses.
        return DiffItemSnapshot(item.title, item.groupId, item.coverMode ?: -2, if (ad == null) 0 else System.identityHashCode(ad))
    }

    override fun getItemCount(): Int = items.size

    /** Same codes as FeedAdapter2: articles 1004, Pangle 1005, Baidu 1006, GDT 1008, else 1009. */
    override fun getItemViewType(position: Int): Int {
        // Example: coverMode 2 maps to 1004, 6 maps to 1009, and null becomes -2 and also falls
        // through to 1009.
        return when (items[position].coverMode ?: -2) {
            0, 1, 2, 3 -> 1004
            4 -> 1005
            5 -> 1006
            7 -> 1008
            else -> 1009
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The cast requires the RecyclerView to be inflated with an Activity context; article and
        // ad holders receive that activity and this adapter as their action callback.
        val activity = parent.context as Activity
        // Each type code from getItemViewType picks a holder and its binding; 1009 and any other
        // code get a plain BindingViewHolder with no callback.
        return when (viewType) {
            1004 -> ContentViewHolder(NewsItemImageBinding.inflate(inflater, parent, false), activity, this)
            1005 -> ExpressAdViewHolder(ItemDividerBinding.inflate(inflater, parent, false), activity, this)
            1006 -> NativeAdViewHolder(NewsAdBinding.inflate(inflater, parent, false), activity, this)
            1008 -> AdViewHolder(FeedAdBinding.inflate(inflater, parent, false), activity, this)
            else -> BindingViewHolder(SimpleViewBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Plain BindingViewHolder rows match none of these branches, so they are not bound.
        when (holder) {
            is ContentViewHolder -> holder.bind(item, position)
            is ExpressAdViewHolder -> holder.postBindAd(item, position)
            is NativeAdViewHolder -> holder.bind(item)
            is AdViewHolder -> holder.bindAd(item)
        }
    }

    /** The "like_change" payload from onItemClick refreshes only the like icon. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked; any other payload, or a non-article holder, falls
        // back through super to the full two-argument bind.
        if (payloads.isNotEmpty() && payloads[0] == "like_change" && holder is ContentViewHolder) {
            holder.bindArticleImage(items[position])
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Each holder type gets its own clear call before reuse; BindingViewHolder rows have none.
        when (holder) {
            is ContentViewHolder -> holder.clear()
            is ExpressAdViewHolder -> holder.clearAdContainer()
            is NativeAdViewHolder -> holder.clearImages()
            is AdViewHolder -> holder.clearAdViews()
        }
    }

    override fun onNavigate(eventType: String, adType: String) {
        // content_channel is sent with every event. Example: eventType fill_ads_click with adType
        // X yields content_channel, ad_type X and come_from home_page_list, while an unlisted
        // event type carries only content_channel.
        val map = hashMapOf("content_channel" to AdCacheManager.getDisplayMode().toString())
        when (eventType) {
            "content_exp" -> map["content_type"] = adType
            "fill_ads_exp", "fill_ads_click" -> {
                map["ad_type"] = adType
                map["come_from"] = "home_page_list"
            }
        }
        // Events go through the analytics agent against the tracked top activity rather than a
        // holder's own context.
        MobclickAgent.onEvent(ActivityTracker.getInstance().topActivity, eventType, map)
    }

    override fun onRefresh() {}

    override fun onItemDismissed(position: Int) {
        // NO_POSITION and positions beyond the end are ignored rather than throwing from removeAt.
        if (position == RecyclerView.NO_POSITION || position >= items.size) return
        val removed = items.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one shift up, and holders are bound with their position, so those
        // rows are rebound. Removing index 3 of 10 sends notifyItemRemoved(3), then
        // notifyItemRangeChanged(3, 6), covering the new rows 3 to 8.
        if (items.size > position) notifyItemRangeChanged(position, items.size - position)
        // A diff still running was taken from the list before this removal: it is taken again.
        pending?.let { (list, done) -> submitList(list.filter { it !== removed }, done) }
    }

    /** Flips the stored like flag of the item's groupId. */
    override fun onItemClick(position: Int, item: ListDTO1) {
        val prefs = PrefsCache.holder.getInstance()
        val key = "KEY_IS_AGREE" + item.groupId
        // Without a prefs instance the flag is left unchanged, yet the row is still refreshed
        // below.
        if (prefs != null) prefs.putBoolean(key, !prefs.getBoolean(key))
        // The given position is used only if it still holds an item with the same groupId;
        // otherwise the first item with that groupId is looked up, and -1 means no row is
        // refreshed.
        val index = if (position != RecyclerView.NO_POSITION && items.getOrNull(position)?.groupId == item.groupId)
            position else items.indexOfFirst { it.groupId == item.groupId }
        // Passing a payload lets RecyclerView rebind the existing holder in place instead of doing
        // a full bind.
        if (index != -1) notifyItemChanged(index, "like_change")
    }

    /** Opens the item: short videos in NewVideoDetailActivity, everything else in NewTextDetailActivity. */
    override fun onHeaderClick(item: ListDTO1, view: View) {
        val ctx = view.context
        // The destructured pair carries the intent and the content_type reported to analytics:
        // video for short videos, otherwise a category from coverMode.
        val (intent, contentType) = if (item.articleType == "短视频") {
            // Only the first video entry is passed on; when videoDetail or its list is absent,
            // URL, HEIGHT and WIDTH are put as null.
            val firstVideo = item.videoDetail?.videoList?.firstOrNull()
            Intent(ctx, NewVideoDetailActivity::class.java)
                .putExtra("URL", firstVideo?.url)
                .putExtra("HEIGHT", firstVideo?.height)
                .putExtra("WIDTH", firstVideo?.width)
                .putExtra("NAME", item.userInfo?.name)
                .putExtra("TIME", item.publishTime?.toLong() ?: 0L) to "video"
        } else {
            // Example: coverMode 3 gives a_picture, while 1, 4 or a missing value (read as -2) all
            // give audio.
            val categoryType = when (item.coverMode ?: -2) {
                0 -> "no_picture"
                2 -> "three_picture"
                3 -> "a_picture"
                else -> "audio"
            }
            Intent(ctx, NewTextDetailActivity::class.java).putExtra("URL", item.articleUrl) to categoryType
        }
        // These extras are added to either intent, so both detail screens receive the channel,
        // title, groupId and request id.
        intent.putExtra("CHANNEL_ID", AdCacheManager.getDisplayMode())
        intent.putExtra("TITLE", item.title)
        intent.putExtra("GroupId", item.groupId)
        intent.putExtra("ReqId", item.reqId)
        // The click event is logged before the context check, so it is sent even when no activity
        // is started.
        MobclickAgent.onEvent(ActivityTracker.getInstance().topActivity, "content_click", mapOf("content_type" to contentType, "content_channel" to AdCacheManager.getDisplayMode().toString()))
        // The intent is started only from an Activity context; otherwise the click does nothing
        // beyond the logged event.
        if (ctx is Activity) ctx.startActivity(intent)
    }

    /**
     * 百度广告视图持有者
     */
    private class BaiduAdHolder(private val binding: BaiduAdBinding) {

        /**
         * Renders one express ad into the holder's container. On a successful render it moves the
         * ad view into adContainer and shows the container and label, and each click raises the
         * shared ad click count by one.
         */
        class ExpressAdListener(
            private val expressAdResponse: ExpressResponse,
            private val holder: BaiduAdHolder
        ) : ExpressResponse.ExpressInteractionListener {

            override fun onAdExposed() {
            }

            override fun onAdClick() {
                // The counter kept in AdCacheManager is read and written back, one higher per
                // click.
                AdCacheManager.setAdClickCount(AdCacheManager.getAdClickCount() + 1)
            }

            override fun onAdRenderFail(adView: View?, message: String?, code: Int) {
            }

            override fun onAdRenderSuccess(adView: View?, width: Float, height: Float) {
                // 使用回调传入的 adView，如果为空则使用 expressAdResponse.expressAdView
                val realAdView = adView ?: expressAdResponse.expressAdView

                // With neither view available there is nothing to show, and the container keeps
                // its current visibility.
                if (realAdView == null) {
                    return
                }

                // 确保 adView 没有父视图
                realAdView.parent?.let { parent ->
                    if (parent != holder.binding.adContainer) {
                        (parent as? ViewGroup)?.removeView(realAdView)
                    }
                }

                // 添加到容器
                if (holder.binding.adContainer.indexOfChild(realAdView) == -1) {
                    // Reached only when the ad view is not already in the container; old children
                    // are cleared so exactly one ad view is shown. A View can have only one
                    // parent, which is why it was detached from any other parent first.
                    holder.binding.adContainer.removeAllViews()
                    holder.binding.adContainer.addView(
                        realAdView,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }

                // The container and label are shown only after a successful render, and
                // requestLayout lets the row take the ad's WRAP_CONTENT height.
                holder.binding.adContainer.visibility = View.VISIBLE
                holder.binding.adLabel.visibility = View.VISIBLE
                holder.binding.root.requestLayout()
            }

            override fun onAdUnionClick() {
            }
        }
    }

    /**
     * 标准视频监听器
     */
    private class NativeVideoListener : NativeADMediaListener {
        override fun onVideoInit() {}
        override fun onVideoLoading() {}
        override fun onVideoReady() {}
        override fun onVideoLoaded(videoDuration: Int) {}
        override fun onVideoStart() {}
        override fun onVideoPause() {}
        override fun onVideoResume() {}
        override fun onVideoCompleted() {}
        override fun onVideoError(error: AdError) {}
        override fun onVideoStop() {}
        override fun onVideoClicked() {}
    }

    /**
     * 图片加载监听器，加载失败时隐藏图片
     */
    private class ImageLoadListener(
        private val view: ImageView
    ) : RequestListener<Any> {
        /**
         * Returning true tells Glide the failure is handled, so the target does not apply an error
         * drawable; the image view is hidden instead.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>?, isFirstResource: Boolean): Boolean {
            view.visibility = View.GONE
            return true
        }

        /**
         * Forwards to handleDrawableReady with the resource cast to Drawable; its false result
         * lets Glide set the resource on the target as usual.
         */
        override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            return handleDrawableReady(resource as Drawable?, model, target, dataSource, isFirstResource)
        }

        open fun handleDrawableReady(resource: Drawable?, model: Any?, target: Target<Any>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            return false  // 默认不处理
        }
    }

    /**
     * DiffUtil回调：比较新旧数据项
     */
    private class DiffItemCallback(private val oldItems:List<DiffItemSnapshot?>, private val newItems: List<DiffItemSnapshot?>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size
        /**
         * Called only for pairs that areItemsTheSame matched. groupId is left out here, and a
         * differing adIdentity (an ad object swapped within the same row) marks the row changed so
         * it is rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            if (oldItem == null && newItem == null) return true
            if (oldItem == null || newItem == null) return false

            return oldItem.title == newItem.title && oldItem.coverMode == newItem.coverMode && oldItem.adIdentity == newItem.adIdentity

        }

        /**
         * Example: two ad rows with coverMode 5 match even with different ads or groupIds, while
         * coverMode 4 and 5 do not. For articles, equal non-empty groupIds match, then equal
         * non-empty titles; otherwise the snapshots' own equals decides.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            if (oldItem == null && newItem == null) return true
            if (oldItem == null || newItem == null) return false

            // 封面模式同在 4..7 区间时只比较封面模式
            val oldItemCoverMode = oldItem.coverMode
            val newItemCoverMode = newItem.coverMode

            if (oldItemCoverMode in 4..7 && newItemCoverMode in 4..7) {
                return oldItemCoverMode == newItemCoverMode
            }

            return when {
                !oldItem.groupId.isNullOrEmpty() && !newItem.groupId.isNullOrEmpty() -> oldItem.groupId == newItem.groupId
                !oldItem.title.isNullOrEmpty() && !newItem.title.isNullOrEmpty() -> oldItem.title == newItem.title
                else -> oldItem == newItem
            }
        }
    }
    
    /**
     * 异步执行 DiffUtil 计算
     * @param oldItems 旧数据（当前 items）
     * @param newItems 新数据（要设置的 items）
     * @param onComplete 完成回调，在主线程执行
     */
    suspend fun computeDiff(oldItems:List<DiffItemSnapshot?>, newItems: List<DiffItemSnapshot?>,mutableNewItems: ArrayList<ListDTO1>,onComplete: (() -> Unit)?) {
        // calculateDiff runs here on the Default dispatcher, so its comparisons do not block the
        // main thread.
        val diffResult = DiffUtil.calculateDiff(DiffItemCallback(oldItems, newItems))
        withContext(Dispatchers.Main) {
            // pending is cleared before the swap, so a dismissal after this point edits items
            // directly instead of re-submitting this list.
            pending = null
            items.clear()
            // items must hold the new list before dispatchUpdatesTo, because the notifications it
            // sends can bind rows that read items by their new positions.
            items.addAll(mutableNewItems)
            diffResult.dispatchUpdatesTo(this@FeedAdapter3) // 应用差分更新
            onComplete?.invoke()
        }
    }


}
