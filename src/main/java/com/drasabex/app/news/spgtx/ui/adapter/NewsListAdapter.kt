/*
 * Drives a mixed news feed of IBasicCPUData items in a RecyclerView, where a separate item
 * provider draws each layout. getViewType maps an item to one of the companion's view type ids,
 * and the providers registered in registerItemProvider render those types. Every provider but one
 * gets the same context, DetailActivityHelper and configData. The feed ad provider gets configData
 * and doDislike, so it can remove its own row from the list.
 */
package com.drasabex.app.news.spgtx.ui.adapter

import android.content.Context
import android.text.TextUtils

import com.baidu.mobads.sdk.api.IBasicCPUData
import com.chad.library.adapter.base.BaseViewHolder
import com.chaychan.adapter.MultipleItemRvAdapter
import com.drasabex.app.news.spgtx.entity.Config
import com.drasabex.app.news.spgtx.ui.adapter.provider.BdFeedAdProvider
import com.drasabex.app.news.spgtx.ui.adapter.provider.NotSupportProvider
import com.drasabex.app.news.spgtx.ui.adapter.provider.OnePicProvider
import com.drasabex.app.news.spgtx.ui.adapter.provider.ThreePicProvider
import com.drasabex.app.news.spgtx.ui.adapter.provider.VideoADProvider
import com.drasabex.app.news.spgtx.ui.adapter.provider.VideoProvider
import com.drasabex.app.news.spgtx.util.DetailActivityHelper

class NewsListAdapter(
    var context: Context,
    var mData: List<IBasicCPUData>?,
    var mDetailActivityHelper: DetailActivityHelper,
    private val configData: Config.Data
) :
    MultipleItemRvAdapter<IBasicCPUData, BaseViewHolder>(mData) {

    /**
     * Kotlin assigns the constructor properties before this block runs. So registerItemProvider,
     * which finishInitialize reaches, already sees context, mDetailActivityHelper and configData.
     */
    init {
        finishInitialize()
    }

    override fun getViewType(cpuData: IBasicCPUData): Int {
        val type = cpuData.type
        val imageUrls = cpuData.imageUrls
        val smallUrls = cpuData.smallImageUrls
        // The type strings are checked before the images, so "TTAd" and "video" items never reach
        // the picture layouts. An "ad" item without a vUrl does reach them and is sorted by its
        // image counts.
        return if (type == "TTAd") {
            BD_FEED_AD_LAYOUT
        } else if (type == "video") {
            VIDEO_LAYOUT
        } else if (type == "ad" && !TextUtils.isEmpty(cpuData.vUrl)) {
            VIDEO_AD_LAYOUT
        } else {
            // Three or more URLs in either list win over the one-picture check. For example, a
            // small list of 2 and an image list of 1 gives ONE_PIC_LAYOUT, while two of each gives
            // NOT_SUPPORT.
            if (smallUrls != null && smallUrls.size >= 3 ||
                   (imageUrls != null && imageUrls.size >= 3)
            ) {
                THREE_PIC_LAYOUT
            } else if (smallUrls != null && smallUrls.size == 1 ||
                (imageUrls != null && imageUrls.size == 1)
            )
                ONE_PIC_LAYOUT
            else
                NOT_SUPPORT
        }
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(
            OnePicProvider(
                context,
                mDetailActivityHelper,
                configData
            )
        )
        mProviderDelegate.registerProvider(
            ThreePicProvider(
                context,
                mDetailActivityHelper,
                configData
            )
        )
        mProviderDelegate.registerProvider(
            VideoProvider(
                context,
                mDetailActivityHelper,
                configData
            )
        )
        mProviderDelegate.registerProvider(
            VideoADProvider(
                context,
                mDetailActivityHelper,
                configData
            )
        )
        mProviderDelegate.registerProvider(
            NotSupportProvider(
                context,
                mDetailActivityHelper,
                configData
            )
        )

        mProviderDelegate.registerProvider(BdFeedAdProvider(context, configData, this::doDislike))
    }

    /**
     * Removes the item at this position in the list. BdFeedAdProvider holds this method as its
     * callback.
     */
    fun doDislike(position: Int) {
        remove(position)
        notifyItemChanged(position)
    }

    companion object {
        const val THREE_PIC_LAYOUT = 0
        const val VIDEO_LAYOUT = 1
        const val ONE_PIC_LAYOUT = 2
        const val VIDEO_AD_LAYOUT = 3
        const val TT_FEED_AD_LAYOUT = 4
        const val BD_FEED_AD_LAYOUT = 5
        const val NOT_SUPPORT = -1
    }
}
