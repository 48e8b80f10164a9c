/*
 * Loads the hot list one page at a time through a NativeCPUManager, created in onCreate with this
 * fragment as its listener, so results arrive in the callbacks below. The view is a
 * RefreshAndLoadMoreView whose refresh and load-more events both go through load. items is the
 * same list MyAdapter shows and is changed in place. The refreshing flag set by load tells
 * onAdLoaded whether to replace the rows or append to them.
 */
package com.drasabex.app.news.spgtx.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.drasabex.app.news.lib_base.utils.SharedPreUtils
import com.drasabex.app.news.spgtx.ui.adapter.MyAdapter
import com.drasabex.app.news.spgtx.ui.widget.RefreshAndLoadMoreView
import com.drasabex.app.news.spgtx.util.DetailActivityHelper
import me.goldze.mvvmhabit.utils.KLog

/**
 * The "热榜" page of the home tabs (channel 1090): the Baidu content union's hot list, page by
 * page, refreshed from the top and extended at the end of the list.
 */
class HotFragment : Fragment(), NativeCPUManager.CPUAdListener {
    private val items = mutableListOf<IBasicCPUData>()
    private lateinit var manager: NativeCPUManager
    private lateinit var listView: RefreshAndLoadMoreView
    private lateinit var adapter: MyAdapter
    private var page = 0
    private var refreshing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before onCreateView, so the manager already exists when the first load
        // runs; the app id comes from SharedPreUtils.
        manager = NativeCPUManager(requireActivity(), SharedPreUtils.getInstance().getAppsidString(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        listView = RefreshAndLoadMoreView(requireContext())
        adapter = MyAdapter(requireActivity(), items, DetailActivityHelper())
        listView.listView.adapter = adapter
        listView.setLoadAndRefreshListener(object : RefreshAndLoadMoreView.LoadAndRefreshListener {
            override fun onRefresh() = load(true)
            override fun onLoadMore() = load(false)
            override fun scroll_top(scrollY: Int) {}
        })
        // Shows the refresh indicator for the initial load; onLoadFinish clears it in both the
        // success and the error callback.
        listView.setRefreshing(true)
        load(true)
        return listView
    }

    private fun load(refresh: Boolean) {
        refreshing = refresh
        // page holds the last requested page. A refresh resets it, so ++page asks for page 1, and
        // each load-more then asks for 2, 3 and so on.
        if (refresh) page = 0
        manager.loadAd(++page, HOT_CHANNEL, true)
    }

    override fun onAdLoaded(list: List<IBasicCPUData>) {
        // Only the answer to a refresh clears the old rows; a load-more answer appends.
        if (refreshing) items.clear()
        items.addAll(list)
        adapter.notifyDataSetChanged()
        listView.onLoadFinish()
    }

    override fun onAdError(message: String?, code: Int) {
        KLog.e(TAG, "hot list failed: $code $message")
        // Steps back so the next load-more asks for the same page again. For example, if page 3
        // fails, page becomes 2 and the next ++page retries 3. The guard keeps page from going
        // below 0.
        if (page > 0) page--
        listView.onLoadFinish()
    }

    override fun onDisLikeAdClick(position: Int, reason: String?) {
        // Positions outside the list are ignored rather than throwing.
        if (position in items.indices) {
            items.removeAt(position)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onExitLp() {}
    override fun onVideoDownloadSuccess() {}
    override fun onVideoDownloadFailed() {}
    override fun onLpCustomEventCallBack(
        data: HashMap<String, Any>?,
        postBack: NativeCPUManager.DataPostBackListener?
    ) {}

    companion object {
        private const val TAG = "HotFragment"
        private const val HOT_CHANNEL = 1090

        @JvmStatic
        fun newInstance(position: Int): HotFragment = HotFragment()
    }
}
