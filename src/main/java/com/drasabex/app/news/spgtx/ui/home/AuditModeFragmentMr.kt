package com.drasabex.app.news.spgtx.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasabex.app.news.spgtx.databinding.ActivityMainBinding
import com.drasabex.app.news.spgtx.ui.base.MrBaseFragment
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap
import com.drasabex.app.news.spgtx.ui.entry.ApiQueryAdReq
import com.drasabex.app.news.spgtx.ui.entry.QueryBody
import com.drasabex.app.news.spgtx.ui.entry.SpAuditListBean
import com.drasabex.app.news.spgtx.ui.holder.AuditAdapter
import com.drasabex.app.news.spgtx.ui.http.model.AppServer
import com.drasabex.app.news.spgtx.util.ChannelUtils
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshLayout
import com.drasabex.app.news.spgtx.weight.refresh.layout.listener.OnRefreshLoadMoreListener
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException

/**
 * Audit-mode page of the "Mr" home: the server's fixed news list for [channelId] (the older
 * version's "getNewsList" request), 20 rows a page. HomeActivityMr sets up its list, refresh and
 * paging the first time the page is selected.
 */
class AuditModeFragmentMr : MrBaseFragment<ActivityMainBinding>() {
    var adapter: AuditAdapter? = null
    var channelId = 1022
    val items = ArrayList<SpAuditListBean.DataDTO>()
    var page = 0
    var loading = false
    private var generation = 0

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): ActivityMainBinding =
        ActivityMainBinding.inflate(inflater, container, false)

    override fun initFragment() {
        binding.loadingView.visibility = View.GONE
    }

    /** Loads page [page] of [channel]; page 0 replaces the rows, later pages append. */
    fun setChannel(channel: Int) {
        if (loading) return
        loading = true
        val gen = ++generation
        val body = QueryBody(
            channel, 20, page, "com.drasabex.app.news.spgtx", "2.0.3",
            ChannelUtils.instance.getChannelName() ?: "", PrefsCache.holder.getInstance()?.getString("OA_ID") ?: "",
            "", true.toString(), ""
        )
        val json = Gson().toJson(ApiQueryAdReq("getNewsList", body))
        Thread {
            val bean = try {
                val request = Request.Builder().url(AppServer.map("https://api.example/news"))
                    .post(json.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
                OkHttpClient().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("Unexpected code $response")
                    Gson().fromJson(response.body?.string() ?: "", SpAuditListBean::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            activity?.runOnUiThread { if (gen == generation) showPage(bean) }
        }.start()
    }

    private fun showPage(bean: SpAuditListBean?) {
        loading = false
        if (!isAdded) return
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        binding.loadingView.visibility = View.GONE
        if (bean?.data == null) {
            // Only a failed first page shows the error view.
            if (page == 0) binding.errorView.visibility = View.VISIBLE else page--
            return
        }
        if (page == 0) items.clear()
        items.addAll(bean.data)
        adapter?.setData(ArrayList(items))
    }

    /** 1554 (font size changed): a new adapter rebinds the rows at the new size, as TypeFragmentMr does. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: MessageWrap) {
        if (message.message == 1554 && adapter != null) {
            adapter = AuditAdapter().also { it.setData(ArrayList(items)) }
            binding.recyclerView.adapter = adapter
        }
    }
}

/** Pull to refresh reloads the first page; load more asks for the next one. */
class AuditTabListener(private val fragment: AuditModeFragmentMr) : OnRefreshLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loading = false
        fragment.page = 0
        fragment.setChannel(fragment.channelId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (fragment.loading) return
        fragment.page++
        fragment.setChannel(fragment.channelId)
    }
}

/** Asks for the next page when the last row is three from the end. */
class AuditModeScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: AuditModeFragmentMr
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0 && !fragment.loading && layoutManager.findLastVisibleItemPosition() + 3 >= layoutManager.itemCount) {
            fragment.page++
            fragment.setChannel(fragment.channelId)
        }
    }
}
