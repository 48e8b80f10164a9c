/*
 * Shows a paged news list fetched from a JSON POST endpoint. loadData runs data() only while no
 * items are held. data() starts the first request and sets up the RecyclerView. It also wires
 * refresh, load-more and near-end scrolling to getAudit. getAudit builds the request from the
 * shared page counter mRequestNum and posts it on a background thread. It then returns to the UI
 * thread, where page 0 replaces the list and later pages append to it. A failure shows the error
 * state on the first page, or otherwise steps the counter back.
 */
package com.drasabex.app.news.spgtx.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.ActivityMainBinding
import com.drasabex.app.news.spgtx.ui.base.SpBaseFragment
import com.drasabex.app.news.spgtx.ui.entry.ApiQueryAdReq
import com.drasabex.app.news.spgtx.ui.entry.QueryBody
import com.drasabex.app.news.spgtx.ui.entry.SpAuditListBean
import com.drasabex.app.news.spgtx.ui.holder.AuditAdapter
import com.drasabex.app.news.spgtx.ui.home.SpHomeActivity
import com.drasabex.app.news.spgtx.util.ChannelInfo
import com.drasabex.app.news.spgtx.util.SpSharedPreferenceUtil
import com.drasabex.app.news.spgtx.weight.SpStatusLayout
import com.drasabex.app.news.spgtx.weight.StatusLayoutHost
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * 描述：公共的上传、回调获取数据已经返回的页面数据
 */
class SpAuditModeFragment : SpBaseFragment<ActivityMainBinding>(),
    StatusLayoutHost {
    /**
     * Holds the time of the last load started by scrolling, so the scroll path starts at most one
     * load every 500 ms.
     */
    private var clickTime: Long = 0 //防止快速点击
    private var isDataLoaded = false
    var mAuditAdapter: AuditAdapter? = null
    /**
     * Zero-based page counter. It goes up before a load-more request and back down when that
     * request fails. A value of 0 makes a response replace the list instead of appending to it.
     */
    var mRequestNum = 0
    var channel = 1022
    val gson: Gson = Gson()
    /**
     * Collects every page received so far. loadData uses its emptiness to decide whether setup
     * still needs to run.
     */
    var mList: MutableList<SpAuditListBean.DataDTO> = mutableListOf()

    companion object {
        val TAG = SpTypeFragment::class.java.simpleName
        /**
         * 描述：
         * 创建工厂
         */
        fun newInstance(channel: Int): SpAuditModeFragment {
            val fragment = SpAuditModeFragment()
            val bundle: Bundle = Bundle()
            bundle.putSerializable("channel",channel)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override val statusLayout: SpStatusLayout get() {
        return binding.homeStatusLayout
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The loading state stays on screen until a response calls showComplete or showError.
        // Loading starts from loadData, not from here.
        showLoading()

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // The cast assumes the host activity is SpHomeActivity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (requireActivity() as SpHomeActivity).mHomeFragment()
            }
        })

    }

    private fun data(){
        if (arguments != null){
            // getInt returns 0 for a missing key, so the 1022 fallback only applies when arguments
            // is null.
            channel = arguments?.getInt("channel") ?: 1022
        }
        getAudit(channel)
        mAuditAdapter = AuditAdapter()
        val manager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = mAuditAdapter

        // Resetting to 0 makes the response replace the list and adapter.
        binding.refreshLayout.setOnRefreshListener {
            mRequestNum = 0
            getAudit(channel)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            mRequestNum++
            getAudit(channel)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            @SuppressLint("SuspiciousIndentation")
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleItemPosition: Int = manager.findLastVisibleItemPosition()
                if (mAuditAdapter != null) {
                    // Loads when the last visible index is exactly three below itemCount. For
                    // example, with 20 items, index 17 gives 17 + 3 = 20, which fetches the next
                    // page. Because the check uses ==, a fling that skips past 17 does not trigger
                    // a load.
                    if (lastVisibleItemPosition + 3 == mAuditAdapter!!.itemCount) {
                        if (System.currentTimeMillis() - clickTime > 500) {
                            clickTime = System.currentTimeMillis()
                            mRequestNum++
                            getAudit(channel)
                        }
                    }
                }
            }
        })
    }

    /**
     * Runs the request on a new thread and posts both success and failure handling back to the
     * UI thread.
     */
    fun getAudit(page: Int) {
        val client = OkHttpClient()
        // mRequestNum is read here on the calling thread, so the page is fixed before the
        // background thread starts.
        val body = QueryBody(
            page,
            20,
            mRequestNum,
            "com.drasabex.app.news.spgtx",
            "2.0.0",
            ChannelInfo.channel!!,
            "" + SpSharedPreferenceUtil.instance!!.getString("OA_ID"),
            "",
            true.toString(),
            "PathStatistics.mPathStatisticsStr"
        )
        val req = ApiQueryAdReq(
            "getNewsList",
            body
        )
        val json = Gson().toJson(req)
        // The blocking call runs off the main thread, because Android rejects network access on
        // the UI thread.
        Thread {
            try {
                val response =
                    postJsonSynchronously(
                        client,
                        com.drasabex.app.news.spgtx.ui.http.model.AppServer.map("https://api.example/news"),
                        json
                    )
                val bean = gson.fromJson(response, SpAuditListBean::class.java)
                // A null bean or null data becomes an IOException, so the catch below handles it
                // in the same way as a network failure.
                val data = bean?.data ?: throw IOException("Empty data")

                // If the fragment has been detached, activity is null and the result is dropped.
                activity?.runOnUiThread {
                    // Both finish calls run on every response, because refresh and load-more share
                    // this path.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // Page 0 replaces the list and the adapter, and later pages append to them. The
                    // adapter receives only the new page each time.
                    if (mRequestNum == 0) {
                        mList.clear()
                        mAuditAdapter = AuditAdapter()
                        binding.recyclerView.adapter = mAuditAdapter
                    }
                    mList.addAll(data)
                    mAuditAdapter?.addData(data.toMutableList())
                    showComplete()
                }

            } catch (e: Exception) {
                activity?.runOnUiThread {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // On a first-page failure the error state appears. On a later page the counter
                    // goes back, so the next load asks for the same page again. For example, if
                    // page 2 fails, the counter returns to 1 and the next load requests 2.
                    if (mRequestNum == 0) {
                        showError(EmptyRetryListener())
                    } else {
                        mRequestNum--
                    }
                }
                e.printStackTrace()
            }
        }.start()
    }

    private fun postJsonSynchronously(
        client: OkHttpClient,
        url: String,
        json: String
    ): String {
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = RequestBody.create(mediaType, json)
        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .build()
        // use closes the response. A non-2xx status throws. An empty body returns "", which Gson
        // parses to null, and that null hits the check in getAudit.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Unexpected code $response")
            // 这里是网络请求线程，可以同步读取结果字符串
            return response.body?.string() ?: ""
        }
    }

    fun loadData(){
        // Setup runs only while mList is empty.
        if (mList.size == 0){
            data()
        }
    }
}
