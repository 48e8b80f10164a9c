package com.drasabex.app.news.spgtx.ui.home

import android.view.View
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.drasabex.app.news.spgtx.util.AdLoader
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshLayout
import com.drasabex.app.news.spgtx.weight.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.CoroutineScope
import java.util.HashMap

/** Requests page [TypeFragmentMr.page] of the fragment's channel from the Baidu content feed. */
class ChannelLoadTask(private val fragment: TypeFragmentMr) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loading = true
        fragment.cpuManager?.loadAd(fragment.page, fragment.channelId, true)
    }
}

/** After a font-size change: the rows already loaded go into the new adapter, nothing is requested. */
class CacheLoadTask(private val fragment: TypeFragmentMr) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.adapter?.let {
            it.items.clear()
            it.items.addAll(fragment.items.filterIsInstance<IBasicCPUData>())
            it.notifyDataSetChanged()
        }
        fragment.binding.loadingView.visibility = View.GONE
    }
}

/**
 * Pull to refresh reloads the first page; load more asks for the next one (of a TypeFragmentMr's
 * channel, or of the feed under NewDetailActivityMr, whose page moves on with each answer).
 */
class RefreshListener private constructor(private val reload: () -> Unit, private val loadNext: () -> Unit) :
    OnRefreshLoadMoreListener {
    constructor(fragment: TypeFragmentMr) : this({
        fragment.page = 1
        fragment.loadChannel()
    }, {
        if (!fragment.loading) {
            fragment.page++
            fragment.loadChannel()
        }
    })

    constructor(activity: NewDetailActivityMr) : this({
        activity.pageNo = 1
        activity.loadChannel()
    }, { activity.loadChannel() })

    override fun onRefresh(refreshLayout: RefreshLayout) = reload()

    override fun onLoadMore(refreshLayout: RefreshLayout) = loadNext()
}

/**
 * Answers of the Baidu content feed for a TypeFragmentMr: page 1 replaces the rows, later pages
 * append; the cached feed ads are placed by event 1557, so ads are requested whenever the caches
 * run below HomeActivityMr.MAX_TABS. A failed first page shows the error view.
 */
class CpuAdLoadListener(private val fragment: TypeFragmentMr) : NativeCPUManager.CPUAdListener {
    override fun onAdLoaded(list: MutableList<IBasicCPUData>?) {
        finish()
        if (!fragment.isAdded) return
        val rows = list ?: emptyList()
        if (fragment.page == 1) {
            fragment.items.clear()
            fragment.adapter?.items?.clear()
            fragment.adapter?.notifyDataSetChanged()
        }
        fragment.items.addAll(rows)
        fragment.adapter?.let {
            val start = it.items.size
            it.items.addAll(rows)
            it.notifyItemRangeInserted(start, rows.size)
        }
        fragment.binding.loadingView.visibility = View.GONE
        fragment.binding.errorView.visibility = if (fragment.items.isEmpty()) View.VISIBLE else View.GONE
        if (HomeActivityMr.cachedFragments.size + HomeActivityMr.nativeAds.size > 0) {
            // Ads are waiting: event 1557 places them between the new rows.
            HomeActivityMr.auditDialogShown = true
            org.greenrobot.eventbus.EventBus.getDefault().post(com.drasabex.app.news.spgtx.ui.bean.MessageWrap.getInstance(1557))
        } else {
            // The caches are empty: ads are asked for again, also when an earlier request failed.
            HomeActivityMr.auditDialogShown = true
            AdLoader().load(fragment.requireActivity(), "list_page")
        }
    }

    override fun onAdError(message: String?, code: Int) {
        finish()
        if (!fragment.isAdded) return
        fragment.binding.loadingView.visibility = View.GONE
        if (fragment.page == 1) {
            fragment.binding.errorView.visibility = View.VISIBLE
        } else {
            fragment.page--
        }
    }

    private fun finish() {
        fragment.loading = false
        if (fragment.isAdded) {
            fragment.binding.refreshLayout.finishRefresh()
            fragment.binding.refreshLayout.finishLoadMore()
        }
    }

    override fun onDisLikeAdClick(position: Int, reason: String?) {}

    override fun onExitLp() {}

    override fun onVideoDownloadSuccess() {}

    override fun onVideoDownloadFailed() {}

    override fun onLpCustomEventCallBack(data: HashMap<String, Any>?, postBack: NativeCPUManager.DataPostBackListener?) {}
}
