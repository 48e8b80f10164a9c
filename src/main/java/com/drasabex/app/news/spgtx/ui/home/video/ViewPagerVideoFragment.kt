/*
 * Shows a vertically paging video feed for one channel, loaded by a request made when the
 * RecyclerView is set up. requestContent guards itself with the requesting flag and a one-second
 * minimum gap between requests. A response's groups are flattened into one list for the adapter. A
 * null body or a network failure goes to onContentFailed, which logs an analytics event and
 * retries once. On each page change, preloadVideo binds URLs into the neighbouring holders that
 * already exist, and the pending call is kept so onDestroyView can cancel it.
 */
package com.drasabex.app.news.spgtx.ui.home.video

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import api.ContentApi
import api.RetrofitManager
import com.drasabex.app.news.spgtx.databinding.FragmentViewpageVideoBinding
import com.drasabex.app.news.spgtx.ui.base.MrBaseFragment
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean
import com.drasabex.app.news.spgtx.util.ActivityStack
import com.drasabex.app.news.spgtx.util.AppUtils
import com.umeng.analytics.MobclickAgent
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewPagerVideoFragment :
    MrBaseFragment<FragmentViewpageVideoBinding>() {

    // 当前内容请求，销毁视图时取消
    private var contentCall: Call<*>? = null
    /**
     * Set only after a call is enqueued. A value of 0 lets the next request pass the interval
     * check.
     */
    private var lastRequestTime = 0L // 单位：毫秒
    private var requesting = false   // 正在请求中

    /**
     * Example: a request at 10,000 ms makes any other call return early until 11,000 ms.
     */
    private val minIntervalMs = 1000

    private val apiService: ContentApi by lazy { RetrofitManager.api }

    // 只允许重试一次，避免无限重试回环
    private val retryAllowed = AtomicBoolean(true)

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentViewpageVideoBinding.inflate(layoutInflater)

    private val adapter by lazy { MultiTypeAdapter() }

    // 频道号
    private val channelId: String = "6"

    override fun initRecyclerView() {
        binding!!.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding!!.viewPager.adapter = adapter
        binding!!.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Neighbours outside the list, such as position - 1 on the first page, are ignored
            // inside preloadVideo.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 预热相邻视频控件
                preloadVideo(position + 1)
                preloadVideo(position - 1)
            }
        })

        // --- 预渲染：缓存相邻 Item 的 View ---
        val recyclerView = binding!!.viewPager.getChildAt(0) as RecyclerView
        // Keeps up to three off-screen pages' views without sending them to the recycled pool, so
        // their players are not released by onViewRecycled.
        recyclerView.setItemViewCacheSize(3) // 确保缓存充足
        recyclerView.setNestedScrollingEnabled(true)

        // 发出请求
        requestContent()
    }

    /**
     * 请求/加载内容
     */
    private fun requestContent() {
        // A second call while one is in flight returns at once. The flag is cleared in onResponse,
        // in onContentFailed, and when the interval check rejects a call.
        if (requesting) return
        requesting = true

        val now = System.currentTimeMillis()
        if (now - lastRequestTime < minIntervalMs) {
            // 距离上次请求时间太短，忽略本次请求
            requesting = false
            return
        }

        // 读取 OAID / 用户 Token
        val oaId = AppUtils.getPreferenceStore()?.getString("OA_ID") ?: ""
        val userToken = AppUtils.getPreferenceStore()?.getString("KEY_USER_TOKEN_TIME") ?: ""

        // 组装公共 Query
        val activity = requireActivity()
        val activityInfo = AppUtils.getAndroidId(activity)
        val call = apiService.getContentList(
            channelId = channelId.toString(),
            groupType = "6",
            anyopen = activityInfo,
            oaId = oaId,
            deviceId = AppUtils.getDeviceId(),
            versionName = "3.0.2",
            packageName = "com.drasabex.app.news.spgtx",
            platform = "Android",
            brand = Build.BRAND,
            model = Build.MODEL,
            osVersion = Build.VERSION.RELEASE,
            userToken = userToken
        )
        contentCall = call

        // 异步调用
        call?.enqueue(object : Callback<ContentListBean> {
            override fun onResponse(
                call: Call<ContentListBean>,
                response: Response<ContentListBean>,
            ) {
                val newList = response.body()
                // An error HTTP status also gives a null body, so it is treated as a failure.
                if (newList == null) {
                    onContentFailed()
                    return
                }
                val newLists = ArrayList<ContentListBean.VideoBean>()
                newList.contentListBean.forEach { newLists.addAll(it.videoBeans) }

                (adapter.items).takeIf { it != newLists }?.let {
                    adapter.items.clear()
                    adapter.items.addAll(newLists)
                    adapter.notifyDataSetChanged()
                }
                requesting = false
            }

            override fun onFailure(call: Call<ContentListBean>, t: Throwable) {
                onContentFailed()
            }
        })
        lastRequestTime = now
    }

    /**
     * 内容失败时：上报并触发一次重试（仅首次）
     */
    private fun onContentFailed() {
        MobclickAgent.onEvent(
            ActivityStack.getInstance().currentActivity, "channel_get_result", mapOf(
                "request_huoshan_content_result" to "fail_channel:$channelId"
            )
        )
        requesting = false
        // view != null blocks a retry once the view is gone. Example: cancelling in onDestroyView
        // leads to onFailure, which still logs an event but does not retry.
        if (view != null && retryAllowed.compareAndSet(true, false)) {
            // Zeroing lastRequestTime lets the retry pass the one-second check that the failed
            // call just set.
            lastRequestTime = 0L
            requestContent()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling makes Retrofit call onFailure, which reports a failure event; with the view
        // gone, no retry follows.
        contentCall?.cancel()
    }

    companion object {
        /**
         * 预热指定位置的视频 Item 控件
         */
        private fun ViewPagerVideoFragment.preloadVideo(position: Int) {
            // The bounds check makes calls for -1 or for a position past the end do nothing.
            if (position < 0 || position >= adapter.items.size) return

            // 获取已存在的 ViewHolder
            val recyclerView = binding!!.viewPager.getChildAt(0) as RecyclerView
            // Returns null when no laid-out or cached holder exists for the position; nothing is
            // preloaded then, and the page binds normally later.
            val holder = recyclerView.findViewHolderForAdapterPosition(position)

            if (holder is MultiTypeAdapter.TextViewHolder) {
                // bindVideoUrl ignores a URL the holder already has, so pages that are already
                // bound are not reset.
                adapter.items.getOrNull(position)?.let {
                    holder.bindVideoUrl(it.videoUrl)
                }
            }
        }
    }
}
