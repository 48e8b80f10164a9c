/*
 * Feeds a ViewPager2 with two kinds of pages from items. Entries with isAd == 1 get view type 1
 * and an ImageViewHolder that hosts the ad's own view; all other entries get type 0 and a
 * TextViewHolder with a looping video player. Playback follows window attachment: a holder starts
 * its video when attached and pauses when detached, and isActive records that state. Binding
 * resets the player only when the URL changes. Recycling releases the player and clears videoUrl,
 * so the next bind loads the URL again.
 */
package com.drasabex.app.news.spgtx.ui.home.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drasabex.app.news.spgtx.databinding.ItemTikVideoBinding
import com.drasabex.app.news.spgtx.databinding.ListitemAdExpressBinding
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean
import com.drasabex.app.news.spgtx.util.AdViewHelper
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers change this list directly; the adapter does not notify itself, so callers must call
     * a notify method after each change.
     */
    val items = ArrayList<ContentListBean.VideoBean>()

    /**
     * Any isAd value other than 1, such as 0 or 2, is treated as a video page.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].isAd == 1) {
            1
        } else {
            0
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                val binding = ItemTikVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextViewHolder(binding)
            }

            1 -> {
                val binding = ListitemAdExpressBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ImageViewHolder(binding)
            }

            else -> throw IllegalArgumentException(
                "未知 Item 类型：$viewType"
            )
        }

    class TextViewHolder(val binding: ItemTikVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The attach listener is registered once per holder here, so it stays in place across
         * every later rebind of that holder.
         */
        init {
            // 1. 创建 Exo 播放器工厂
            val playerFactory = ExoMediaPlayerFactory.create()

            // 2. 配置视频播放器
            with(binding.videoView) {
                setPlayerFactory(playerFactory)

                // 循环播放
                setLooping(true)

                // 根据条目附着状态控制播放
                itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // The isPlaying check stops a second start when onBindViewHolder already
                        // began playback. Seeking to the current position resumes the video
                        // instead of restarting it.
                        if (!isActive && !binding.videoView.isPlaying) {
                            isActive = true
                            binding.videoView.seekTo((binding.videoView.currentPosition ?: 0))
                            binding.videoView.start()
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        isActive = false
                        binding.videoView.pause()
                    }
                })
            }
        }

        var videoUrl: String? = null
        var urlChanged = false
        var isActive = false // 标记是否为当前可视条目

        /**
         * Passing the same URL does nothing, so repeated calls from preloadVideo and
         * onBindViewHolder do not restart playback. A new URL rewinds the player to 0.
         */
        fun bindVideoUrl(url: String) {
            if (videoUrl != url) {
                videoUrl = url
                with(binding.videoView) {
                    setUrl(url)
                    seekTo(0)
                }
                urlChanged = true
            }
        }
    }

    class ImageViewHolder(val binding: ListitemAdExpressBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    /**
     * Clearing videoUrl after release makes the next bindVideoUrl see a change and call setUrl
     * again, even when the URL is the same.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is TextViewHolder) {
            holder.binding.videoView.release()
            holder.videoUrl = null
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is TextViewHolder -> {
                holder.bindVideoUrl(item.videoUrl)
                // Only a holder that is already attached and active starts here; a holder that is
                // not yet attached waits for its attach listener.
                if (holder.isActive && !holder.binding.videoView.isPlaying) {
                    holder.binding.videoView.start()
                }
            }

            is ImageViewHolder -> {
                // Holders are reused, so the previous ad's view is removed before the new one is
                // added.
                holder.binding.listitemAdExpress.removeAllViews() // 清除旧视图

                // The ad view may still be inside another holder's container, so it is detached
                // first; otherwise addView would throw IllegalStateException.
                AdViewHelper.removeFromParent(item.getmTTDrawFeedAd().adView)

                // 获取广告视图并添加到容器
                val adView: View = item.getmTTDrawFeedAd().adView
                holder.binding.listitemAdExpress.addView(adView)
            }
        }
    }
}
