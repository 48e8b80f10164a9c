/*
 * Backs a RecyclerView feed that mixes an article detail page, article rows and several kinds of
 * ad rows, and picks a holder layout from each entry's cover mode. The list lives in `data` and
 * changes in three ways: appendItems adds to the end, replaceItems resets the whole list, and
 * updateItems computes a DiffUtil result off the main thread and applies it on the main thread.
 * `pendingItems` holds the list a running diff will install, so later edits can build on it.
 * Holders report clicks, likes, dismissals and analytics through the callback interfaces. While
 * the adapter is attached, EventBus ad-close events remove the matching ad row.
 */
package app.ad.feed

import ads.ui.AdViewHolder
import ads.ui.ArticleActionCallback
import ads.ui.ArticleDetailViewHolder
import ads.ui.ArticleViewHolder
import ads.ui.ArticleViewHolder2
import ads.ui.BindingViewHolder
import ads.ui.ContentViewHolder
import ads.ui.ExpressAdViewHolder
import ads.ui.NativeAdViewHolder
import ad.csj.AdCloseEvent
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeedAdBinding
import app.binding.ItemDividerBinding
import app.binding.NewsAdBinding
import app.binding.NewsDetailBinding
import app.binding.NewsItemImageBinding
import app.binding.NewsItemTextBinding
import app.binding.SimpleViewBinding
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean.ResultDTO.ListDTO1
import com.drasabex.app.news.spgtx.ui.bean.DiffItemSnapshot
import com.drasabex.app.news.spgtx.ui.home.NewTextDetailActivity
import com.drasabex.app.news.spgtx.ui.home.NewVideoDetailActivity
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager
import com.qq.e.ads.nativ.NativeExpressADView
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContentListAdapter(
    private val lifecycleOwner: LifecycleOwner, private val msActivity: Activity, private val mOnDataCallback: NewTextDetailActivity.DetailHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ContentListAdapterApi, ArticleActionCallback {

    /**
     * The diff currently running, if any. Every mutation cancels it first, so an old result is
     * never dispatched over newer data.
     */
    private var diffJob: Job? = null
    /**
     * Non-null only from the start of updateItems until its main-thread apply. It is the list that
     * `data` is about to become.
     */
    private var pendingItems: List<ListDTO1>? = null
    /**
     * The most recently created detail holder, set when a view of type 1000 is created. Both
     * `webView` and releaseWebView read through it.
     */
    private var webViewHolder: ArticleDetailViewHolder? = null

    private val data = ArrayList<ListDTO1>()

    /**
     * Written by the callbacks passed to the detail holder in onCreateViewHolder, not by the
     * adapter itself.
     */
    var totalDuration = 0L
        private set
    var currentProgress = 0L
        private set

    /**
     * May be null. In that case like toggles are neither read nor stored, and the row is still
     * refreshed.
     */
    private val preferenceStore: PrefsCache? = PrefsCache.getInstance()

    val webView: WebView?
        get() = webViewHolder?.webView

    override fun getData(): List<ListDTO1> = data

    override fun appendItems(newList: List<ListDTO1>) {
        // Start is captured before adding. For example, 20 existing items plus 5 new ones notify
        // an insertion at 20..24. A diff still running is dropped and its list applied at once.
        diffJob?.cancel()
        // A full refresh is needed here because no dispatched diff describes the jump to the
        // pending list. The append that follows then lands after the list the diff was heading to.
        pendingItems?.let { data.clear(); data.addAll(it); notifyDataSetChanged() }
        pendingItems = null
        val start = data.size
        data.addAll(newList)
        notifyItemRangeInserted(start, newList.size)
    }

    /**
     * Discards any pending diff and redraws every row without item animations.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newList: List<ListDTO1>) {
        diffJob?.cancel()
        pendingItems = null
        data.clear()
        data.addAll(newList)
        notifyDataSetChanged()
    }

    override fun updateItems(newList: List<ListDTO1>) {
        diffJob?.cancel()

        // Snapshots are taken here on the main thread, so the background diff never reads `data`
        // while it is being changed.
        val oldSnapshot = createSnapshot(data)
        val newSnapshot = createSnapshot(newList)

        // The copy keeps the applied list fixed even if the caller later changes the list it
        // passed in.
        val newListCopied = ArrayList(newList)
        pendingItems = newListCopied
        diffJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val result = DiffUtil.calculateDiff(
                SnapshotDiffCallback(oldSnapshot, newSnapshot)
            )
            // The data swap and the dispatch run together on the main thread. The adapter already
            // holds the new list when DiffUtil sends its position-based notifications.
            withContext(Dispatchers.Main) {
                pendingItems = null
                data.clear()
                data.addAll(newListCopied)
                result.dispatchUpdatesTo(this@ContentListAdapter)
            }
        }
    }

    /**
     * Out-of-range or NO_POSITION values are ignored. Example: with 10 rows, dismissing position 3
     * leaves 9 rows, so rows 3..8 (6 rows) are rebound and their holders receive their new
     * positions.
     */
    override fun onItemDismissed(position: Int) {
        if (position != RecyclerView.NO_POSITION && position < data.size) {
            val removed = data.removeAt(position)
            notifyItemRemoved(position)

            val remainingItems = data.size - position
            if (remainingItems > 0) {
                notifyItemRangeChanged(position, remainingItems)
            }
            // A diff still running was taken from the list before this removal: it is taken again.
            pendingItems?.let { updateItems(it.filter { item -> item !== removed }) }
        }
    }

    /**
     * Flips a stored boolean keyed by the group id, then refreshes only that row. The given
     * position is used only if it still holds the same group id. Otherwise the first row with that
     * id is looked up, and nothing is refreshed if no row has it.
     */
    override fun onItemClick(position: Int, item: ListDTO1) {
        val tmpKey = "KEY_IS_AGREE" + item.getGroupId()
        val isAgree = preferenceStore?.getBoolean(tmpKey) ?: false
        preferenceStore?.putBoolean(tmpKey, !isAgree)
        val finalPos =
            if (position != RecyclerView.NO_POSITION && position < data.size && data.getOrNull(
                    position
                )?.getGroupId() == item.getGroupId()
            ) {
                position
            } else {
                data.indexOfFirst { it.getGroupId() == item.getGroupId() }
            }
        if (finalPos != -1) {
            // The payload makes onBindViewHolder take its partial path instead of rebinding the
            // whole row.
            notifyItemChanged(finalPos, "like_change")
        }
    }

    override fun onRefresh() {

    }

    /**
     * Builds the analytics attributes from the event name. `adType` is stored as the ad type, the
     * content type or the success flag, depending on the event. Any other event name is sent with
     * an empty map.
     */
    override fun onNavigate(event: String, adType: String) {
        val map = hashMapOf<String, String>()
        val activity = ActivityTracker.getInstance().topActivity
        when (event) {
            "fill_ads_exp" -> {
                map["content_channel"] = AdCacheManager.getDisplayMode().toString()
                map["ad_type"] = adType
                map["come_from"] = "article_detail_page_list"
            }
            "content_exp" -> {
                map["content_type"] = adType
                map["content_channel"] = AdCacheManager.getDisplayMode().toString()
            }
            "fill_ads_click" -> {
                map["content_channel"] = AdCacheManager.getDisplayMode().toString()
                map["ad_type"] = adType
                map["come_from"] = "article_detail_page_list"
            }
            "custom_detail_exp" -> {
                map["custom_detail_type"] = "text"
                map["custom_detail_exp_success"] = adType
            }
        }
        MobclickAgent.onEvent(
            activity, event, map
        )
    }

    /**
     * Builds the detail intent and a content-type label for analytics. The video branch sends the
     * first video's url and size, and the text branch sends the article url. Cover mode 0, 2 and 3
     * get their own labels. Any other mode, including null (read as -2) or 1, is labelled "audio".
     */
    override fun onHeaderClick(item: ListDTO1, view: View) {
        val (intent, contentType) = when {
            item.articleType == "短视频" -> {
                val videoIntent = Intent(view.context, NewVideoDetailActivity::class.java).apply {
                    putExtra("URL", item.videoDetail?.videoList?.firstOrNull()?.url)
                    putExtra("HEIGHT", item.videoDetail?.videoList?.firstOrNull()?.height)
                    putExtra("WIDTH", item.videoDetail?.videoList?.firstOrNull()?.width)
                    putExtra("NAME", item.userInfo?.name)
                    putExtra("TIME", item.publishTime.toLong())
                }
                videoIntent to "video"
            }
            else -> {
                val coverMode = item.coverMode ?: -2
                val contentType = when (coverMode) {
                    0 -> "no_picture"
                    2 -> "three_picture"
                    3 -> "a_picture"
                    else -> "audio"
                }
                val textIntent =
                    Intent(view.context, NewTextDetailActivity::class.java).apply {
                        putExtra("URL", item.articleUrl)
                    }
                textIntent to contentType
            }
        }
        // These extras are shared by both branches and are added after the branch has chosen the
        // target activity.
        intent.putExtra("CHANNEL_ID", AdCacheManager.getDisplayMode())
        intent.putExtra("TITLE", item.title)
        intent.putExtra("GroupId", item.groupId)
        intent.putExtra("ReqId", item.reqId)
        val activity = ActivityTracker.getInstance().topActivity
        MobclickAgent.onEvent(
            activity, "content_click", mapOf(
                "content_type" to contentType,
                "content_channel" to AdCacheManager.getDisplayMode().toString()
            )
        )
        // The click event is logged before this check. A context that is not an Activity therefore
        // logs a click without opening anything.
        if (view.context is Activity) {
            (view.context as Activity).startActivity(intent)
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Null cover mode becomes -2, which falls into the else branch and the placeholder holder.
     * Example: cover modes 0 to 3 all map to 1004, the image row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position].getCoverMode() ?: -2) {
            -1 -> 1000
            7 -> 1008
            0, 1, 2, 3 -> 1004
            5 -> 1006
            4 -> 1005
            else -> 1009
        }
    }

    /**
     * Delivered on the main thread, so removing the row can touch `data` and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdCloseEvent(event: AdCloseEvent) {
        val ad = event.adView
        removeAdView(ad)
    }

    /**
     * The check is needed because EventBus throws when the same subscriber is registered twice.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (!EventBus.getDefault().isRegistered(this)) {
            // 如果未注册，则进行注册
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Only the first payload is examined. A like change rebinds just the image part of article
     * holders, and other holder types ignore it.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty() && payloads[0] == "like_change") {
            val dto = data[position]

            when (holder) {
                is ArticleViewHolder -> holder.loadImage(dto)
                is ContentViewHolder -> holder.bindArticleImage(dto)
                is ArticleViewHolder2 -> holder.bindArticleImage(dto)
            }
        } else {
            // With no payload, the base class forwards to the two-argument onBindViewHolder for a
            // full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Each holder type gets its own bind call. Only the express-ad holder among the ad holders
     * receives the position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto = data[position]

        when (holder) {
            is ArticleDetailViewHolder -> holder.bindArticle(dto, position)
            is ArticleViewHolder -> holder.bind(dto, position)
            is ContentViewHolder -> holder.bind(dto, position)
            is ArticleViewHolder2 -> holder.bind(dto, position)
            is NativeAdViewHolder -> holder.bind(dto)
            is ExpressAdViewHolder -> holder.postBindAd(dto, position)
            is AdViewHolder -> holder.bindAd(dto)
            else -> {}
        }
    }

    /**
     * Any exception while inflating or constructing a holder falls back to an empty placeholder
     * view, so one bad row does not stop the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        try {
            return when (viewType) {
                1000 -> {
                    val binding = NewsDetailBinding.inflate(inflater, parent, false)
                    val textDetail = ArticleDetailViewHolder(binding,
                        msActivity,
                        lifecycleOwner,
                        this,
                        { totalDuration = it }
                    ) { currentProgress = it }
                    // Only the latest detail holder is kept. Creating another one replaces the
                    // reference that webView and releaseWebView use.
                    webViewHolder = textDetail
                    return textDetail
                }
                1004 -> {
                    val binding = NewsItemImageBinding.inflate(inflater, parent, false)
                    return ContentViewHolder(binding, msActivity, this)
                }
                1001 -> {
                    val binding = NewsItemTextBinding.inflate(inflater, parent, false)
                    ArticleViewHolder(binding, msActivity, this)
                }
                1008 -> {
                    val binding = FeedAdBinding.inflate(inflater, parent, false)
                    AdViewHolder(binding, msActivity, this)
                }
                1006 -> {
                    val binding = ItemDividerBinding.inflate(inflater, parent, false)
                    ExpressAdViewHolder(binding, msActivity, this)
                }
                1005 -> {
                    val binding = NewsAdBinding.inflate(inflater, parent, false)
                    NativeAdViewHolder(binding, msActivity, this)
                }
                else -> {
                    val binding = SimpleViewBinding.inflate(inflater, parent, false)
                    BindingViewHolder(binding)
                }
            }
        } catch (e: Exception) {
            val binding = SimpleViewBinding.inflate(inflater, parent, false)
            return BindingViewHolder(binding)
        }
    }

    /**
     * Pairs with the registration in onAttachedToRecyclerView, so ad-close events stop once the
     * adapter is detached.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Lets each holder type release what it loaded before the view is reused for another position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is ArticleViewHolder -> holder.reset()
            is ContentViewHolder -> holder.clear()
            is ArticleViewHolder2 -> holder.clear()
            is NativeAdViewHolder -> holder.clearImages()
            is ExpressAdViewHolder -> holder.clearAdContainer()
            is AdViewHolder -> holder.clearAdViews()
        }
    }

    fun releaseWebView() {
        webViewHolder?.resetState()
    }

    /**
     * Matches the ad view by identity, not equality. An ad that no row holds is ignored.
     */
    fun removeAdView(ad: NativeExpressADView) {
        val position = data.indexOfFirst { it.templateYLHAdView === ad }
        if (position != -1) onItemDismissed(position)
    }


    /**
     * Null entries stay null, and a null cover mode becomes -2, the same default getItemViewType
     * uses.
     */
    private fun createSnapshot(list: List<ListDTO1?>) = list.map { item ->
        item?.let {
            DiffItemSnapshot(
                title = it.title, groupId = it.groupId, coverMode = it.coverMode ?: -2
            )
        }
    }


    private class SnapshotDiffCallback(
        private val oldList: List<DiffItemSnapshot?>, private val newList: List<DiffItemSnapshot?>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Detail rows (-1) and ad rows (modes 4 to 7) always count as unchanged, so a diff never
         * rebinds them in place. Other rows change only when the title or the cover mode differs.
         */
        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
            val old = oldList[oldPos]
            val new = newList[newPos]

            return when {
                // 空值处理
                old == null && new == null -> true
                old == null || new == null -> false

                // 类型特定路径
                old.coverMode == -1 -> true
                old.coverMode in 4..7 -> true

                else -> {
                    // 标题和类型均相同
                    (old.title == new.title) && (old.coverMode == new.coverMode)
                }
            }
        }

        /**
         * The rules are tried in order. Two detail rows always match. Ad rows match only when they
         * have the same mode. Otherwise non-empty group ids decide, then non-empty titles, and
         * finally equality of the whole snapshot. Example: ids "a" and "a" with different titles
         * are the same item with changed content.
         */
        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
            val old = oldList[oldPos]
            val new = newList[newPos]

            return when {
                // 空值处理
                old == null && new == null -> true
                old == null || new == null -> false

                // 类型特定路径
                old.coverMode == -1 && new.coverMode == -1 -> true
                old.coverMode in 4..7 && new.coverMode in 4..7 -> old.coverMode == new.coverMode

                // ID 优先比较
                !old.groupId.isNullOrEmpty() && !new.groupId.isNullOrEmpty() -> {
                    old.groupId == new.groupId
                }

                // 标题比较
                !old.title.isNullOrEmpty() && !new.title.isNullOrEmpty() -> {
                    old.title == new.title
                }

                // 最后手段：直接比较
                else -> old == new
            }
        }
    }
}
