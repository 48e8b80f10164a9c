package app.ad.feed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.baidu.mobads.sdk.api.ExpressResponse
import com.drasabex.app.news.spgtx.ui.bean.DiffItemSnapshot
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.comm.util.AdError
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 信息流适配器，使用 DiffUtil 实现增量更新
 */
class FeedAdapter3 {

    /**
     * 百度广告视图持有者
     */
    private class BaiduAdHolder(private val binding: BaiduAdBinding) {

        class ExpressAdListener(
            private val expressAdResponse: ExpressResponse,
            private val holder: BaiduAdHolder
        ) : ExpressResponse.ExpressInteractionListener {

            override fun onAdExposed() {
            }

            override fun onAdClick() {
                AdCacheManager.adClickCount = AdCacheManager.adClickCount + 1
            }

            override fun onAdRenderFail(adView: View?, message: String?, code: Int) {
            }

            override fun onAdRenderSuccess(adView: View?, width: Float, height: Float) {
                // 使用回调传入的 adView，如果为空则使用 expressAdResponse.expressAdView
                val realAdView = adView ?: expressAdResponse.expressAdView

                // With no view to show, the container keeps its current children and visibility.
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
                    // This only runs when the ad view is not already in the container. A repeated
                    // render callback for the same view keeps the existing child instead of
                    // rebuilding it.
                    holder.binding.adContainer.removeAllViews()
                    // addView throws if the child still has a parent, which the detach step above
                    // prevents.
                    holder.binding.adContainer.addView(
                        realAdView,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }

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
        /**
         * Every callback is a no-op.
         */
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
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>?, isFirstResource: Boolean): Boolean {
            view.visibility = View.GONE
            return true
        }

        override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // The cast throws ClassCastException if the resource is not a Drawable.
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
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            // Two null slots count as matching, and a null against an item never does.
            if (oldItem == null && newItem == null) return true
            if (oldItem == null || newItem == null) return false

            return oldItem.title == newItem.title && oldItem.coverMode == newItem.coverMode && oldItem.adIdentity == newItem.adIdentity

        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            if (oldItem == null && newItem == null) return true
            if (oldItem == null || newItem == null) return false

            // 封面模式同在 4..7 区间时只比较封面模式
            val oldItemCoverMode = oldItem.coverMode
            val newItemCoverMode = newItem.coverMode

            // Two items whose cover modes are both in 4..7 count as the same item whenever the
            // modes match, whatever their groupId or title. If only one of them is in that range,
            // the checks below decide.
            if (oldItemCoverMode in 4..7 && newItemCoverMode in 4..7) {
                return oldItemCoverMode == newItemCoverMode
            }

            // A groupId match is tried first, then a title match, and equality is the last resort.
            // The first two need both values to be non-empty, so an empty groupId on either side
            // falls through to the title check.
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
    suspend fun computeDiff(oldItems:List<DiffItemSnapshot?>, newItems: List<DiffItemSnapshot?>,mutableNewItems: ArrayList<DiffItemSnapshot?>,onComplete: (() -> Unit)?) {
        // The diff is computed on the caller's dispatcher; only the list swap and the
        // notifications are moved to the main thread.
        val diffResult = DiffUtil.calculateDiff(DiffItemCallback(oldItems, newItems))
        // The items are replaced before dispatchUpdatesTo, so the adapter already holds the new
        // list when the notifications arrive. onComplete runs after both steps.
        withContext(Dispatchers.Main) {
            items.clear()
            items.addAll(mutableNewItems)
            diffResult.dispatchUpdatesTo(this@FeedAdapter3) // 应用差分更新
            onComplete?.invoke()
        }
    }


}
