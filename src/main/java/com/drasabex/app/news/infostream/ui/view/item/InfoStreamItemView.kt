/*
 * Hosts a refreshable news list. An InfoStreamWrapper is added as the only child, an
 * InfoStreamPresenter is created with this view as its callback, and a NewsListAdapter is bound to
 * the wrapper. Pull-down, the top refresh bar and the back key lead to presenter.refresh. Both
 * FastScrollListener and the adapter's load-more listener lead to presenter.loadMore. The
 * presenter's results come back through onDataReceived (replace), onDataLoaded (append) and
 * onNoData (tip or empty view), each posted to the main handler. Visibility changes trigger a
 * refresh once REFRESH_INTERVAL has passed.
 */
package com.drasabex.app.news.infostream.ui.view.item

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast

import analytics.EventParams
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.business.helper.FastScrollListener
import com.drasabex.app.news.infostream.business.helper.NewsHelper
import com.drasabex.app.news.infostream.model.entity.AnalysisAgent
import com.drasabex.app.news.infostream.model.loader.NewsLoader
import com.drasabex.app.news.infostream.ui.adapter.NewsListAdapter
import com.drasabex.app.news.infostream.ui.fragment.MainFragment
import com.drasabex.app.news.infostream.ui.view.ActionCallback
import com.drasabex.app.news.infostream.ui.view.InfoStreamWrapper
import com.drasabex.app.news.infostream.util.MainHandler
import com.drasabex.app.news.infostream.util.NetWorkUtils
import com.drasabex.app.news.infostream.util.ResUtils
import com.drasabex.app.news.infostream.util.ViewUtils
import logger.AppLogger

/**
 * 信息流实时模块
 */
@SuppressLint("ViewConstructor")
class InfoStreamItemView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0,
    val newChannel: NewsChannel, val loader: NewsLoader? = null, private val isEnabled: Boolean = false
) :
    AbsNewsItemView(context, attr, defStyleAttr, newChannel), IInfoStreamView  {
    private var adapter: NewsListAdapter? = null
    /**
     * Initial data source handed to NewsListAdapter; this class never writes to it directly.
     */
    private var dataList: MutableList<IBasicCPUData> = mutableListOf()
    private val helper: NewsHelper = AppConfig.getNewsHelper()
    private val wrapper = InfoStreamWrapper(context)
    /**
     * Starts at 0, so the first shouldRefresh check measures against the epoch and refreshes for
     * any interval shorter than the current time in milliseconds.
     */
    private var lastRefreshTime = 0L
    private val presenter: InfoStreamPresenter
    private var lastBackPressTime: Long = 0L

    init {
        addView(wrapper)
        presenter =
            InfoStreamPresenter(context, newChannel, loader, this)
        setupListeners()
        initAdapter()
    }

    private fun loadNextPage() {
        presenter.loadMore()
    }

    //关闭loading动画
    private fun hideLoading() {
        ViewUtils.hide(wrapper.mLoadingFlashView)
    }

    //设置顶部刷新栏+监听
    private fun setupListeners() {
        wrapper.mTopRefreshView.setOnClickListener { onTopRefreshClick(it) }

        wrapper.mRecyclerView.setActionCallbackListener(object : ActionCallback {
            override fun onRefresh() {
                wrapper.onRefreshStarted()
            }

            override fun onAction(data: Any?) {
                // Every String action is logged, including "first_enter", but only "click",
                // "click_return" and "back" refresh. Any non-String data, such as null, is treated
                // as a pull-down and always refreshes.
                if (data is String) {
                    AnalysisAgent.uploadEvent(
                        context,
                        "refreshFromButton",
                        EventParams.create().append("action", data)
                    )
                    when (data) {
                        "first_enter" -> {
                        }
                        "click", "click_return", "back" -> {
                            presenter.refresh()
                        }
                    }
                } else {
                    AnalysisAgent.uploadEvent(
                        context,
                        "refreshFromButton",
                        EventParams.create().append("action", "refresh_pull_down")
                    )
                    presenter.refresh()
                }
            }

            override fun onIdle() {

            }
        })
        // Paging can be triggered both here and by the adapter's load-more listener, and each path
        // calls loadNextPage.
        wrapper.mRecyclerView.recyclerView.addOnScrollListener(FastScrollListener({
            loadNextPage()
        }))
    }

    //顶部刷新栏点击
    private fun onTopRefreshClick(view: View) {
        wrapper.mRecyclerView.startRefresh("click_return")

        wrapper.mTopRefreshView.hide()
    }

    //检查是否更新
    private fun shouldRefresh(): Boolean {
        val lastTime = lastRefreshTime
        val curTime = System.currentTimeMillis()
        AppLogger.e("checkUpgrade lastTime:$lastTime, curTime:$curTime")
        val elapsed = curTime - lastTime
        AppLogger.e("距离上次刷新=${Math.abs(elapsed) / 1000}秒")
        // abs also counts the clock moving backwards. Example: with an interval of 600000, 700000
        // ms elapsed refreshes and stores the time, while 300000 returns false and keeps the old
        // timestamp, so the interval always runs from the last real refresh.
        if (Math.abs(elapsed) > AppConfig.REFRESH_INTERVAL) {
            AppLogger.e("开始更新")
            lastRefreshTime = curTime
            return true
        }
        AppLogger.e("不需要更新")
        return false
    }

    //依据网络是否可用 是否有信息 进行不同展示
    private fun updateEmptyState() {
        val isEmpty: Boolean
        if (NetWorkUtils.isNetworkAvailable(context)) {
            // The tip text depends only on the network and is shown whether or not the list is
            // empty.
            wrapper.showTip(ResUtils.getString(R.string.jryy_info_stream_no_data))
        } else {
            wrapper.showTip(ResUtils.getString(R.string.jryy_info_stream_no_network))
        }
        val adapter = adapter
        // A null adapter counts as not empty, so the empty view appears only when an adapter
        // exists and its list has no items.
        isEmpty = adapter?.getNewsList()?.isEmpty() ?: false
        if (isEmpty) {
            wrapper.showEmptyView(true)
        }
    }


    private fun appendDataList(dataList: List<IBasicCPUData>?) {
        hideLoading()
        // A null list only hides the loading view; otherwise K() runs and then the items are
        // appended to the list returned by q().
        dataList?.let {
             adapter?.K()
             adapter?.q()?.addAll(it)
        }

    }

    /**
     * 用新的新闻列表覆盖原有数据，提示推荐条数并将列表滚动至顶部。
     */
    private fun showRecommendResult(dataList: List<IBasicCPUData>?) {
        hideLoading()
        dataList?.let {
            // After X(it), positions 0 to it.size-1 are notified, the item count is shown as a tip
            // and the list scrolls to the top.
            adapter?.X(it)
            adapter?.notifyItemRangeChanged(0, it.size)
            wrapper.showTip("已成功推荐${it.size}条内容")
            scrollToTop()
        }
    }

    //返回顶部
    private fun scrollToTop() {
        wrapper.mRecyclerView.scrollToTop()
    }

    /**
     * 初始化新闻列表适配器并绑定到 wrapper。
     *
     * 流程：
     * - 创建 NewsListAdapter，传入数据源、NewsHelper、频道标识及开关；
     * - 调用 U(true)，并通过 setOnLoadMoreListener 指定加载更多回调与目标 RecyclerView；
     * - 将适配器保存到成员变量 adapter 以供后续刷新使用。
     */
    private fun initAdapter() {
        val newAdapter = NewsListAdapter(
            context, dataList,
            helper, newChannel.channelId, isEnabled
        )
        wrapper.setAdapter(newAdapter)
        newAdapter.U(true)
        // This load-more callback targets the wrapper's RecyclerView, the same one
        // FastScrollListener watches.
        newAdapter.setOnLoadMoreListener(
            { loadNextPage() },
            wrapper.mRecyclerView.recyclerView
        )
        adapter = newAdapter
    }

    override fun onDataReceived(dataList: List<IBasicCPUData>?) {
        // The presenter may call back off the main thread, so UI work is posted. If getInstance
        // returns null, the safe call drops the update.
        MainHandler.getInstance()?.post { showRecommendResult(dataList) }
    }

    /**
     * 处理返回键事件，实现双击退出应用逻辑。
     *
     * - 若在 2 秒内连续按下返回键，则销毁缓存的广告并返回 true；
     * - 否则提示“再按一次退出程序”，更新时间戳并刷新列表，返回 false。
     * @return Boolean
     */
    override fun onBackPressed(isBackKey: Boolean): Boolean {
        //双击退出app
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            // On the confirming press, each cached ad is destroyed before true is returned.
            val ads = MainFragment.mCacheAdLists
            for (i in ads.indices) {
                val ad = ads[i] as TTNativeExpressAd
                ad.destroy()
            }

            return true
        } else {
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            lastBackPressTime = System.currentTimeMillis()
            // Unlike the hot list, the first press also refreshes the list.
            wrapper.refresh()
            return false
        }
    }

    /**
     * 切换到主线程更新无数据界面
     */
    override fun onNoData() {
        MainHandler.getInstance()?.post { updateEmptyState() }
    }

    /**
     * 处理数据加载完成回调。
     * - 切换到主线程执行，确保 UI 操作安全；
     * - 隐藏加载动画，并将新数据添加到适配器；
     */
    override fun onDataLoaded(dataList: List<IBasicCPUData>?) {
        MainHandler.getInstance()?.post { appendDataList(dataList) }
    }

    override fun onFirstEnter() {
        // The "first_enter" tag reaches onAction, which logs it but does not call
        // presenter.refresh.
        wrapper.mRecyclerView.autoRefresh("first_enter")
    }

    override fun onReturnTopRefresh() {
        wrapper.mRecyclerView.startRefresh("click_return")
        wrapper.mTopRefreshView.hide()
    }

    override fun resetState() {
        super.resetState()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // super runs first so the flags are updated; isVisible is not checked, so both showing and
        // hiding can trigger the interval check.
        super.onVisibilityChanged(isVisible)
        //距上次刷新超过设定间隔时自动刷新
        if (shouldRefresh()) {
            //刷新
            wrapper.refresh()
        }

    }

}
