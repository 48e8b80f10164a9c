/*
 * Shows one news channel's feed as a pull-to-refresh list inside a NewsCardView, while NewsVM
 * fetches the items and reports each outcome as an AdState value. The channel is stored in the
 * fragment arguments by newInstance. initData then reads it back, passes it to NewsVM together
 * with the activity-scoped TabVM, builds the card view and attaches the adapter. Refreshes can
 * start from a pull-down, from the return-top button on resume, from a back event on TabVM, or
 * from network recovery, and every one of them ends in NewsVM.loadData. Load-more sets mIsLoadMore
 * before loading so the result handler knows whether to redraw the top of the list or the appended
 * tail.
 */
package com.drasabex.app.news.spgtx.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.drasabex.app.news.lib_analysis.StatsAgent
import com.drasabex.app.news.lib_analysis.entity.DataMap
import com.drasabex.app.news.lib_analysis.network.NetworkChangeListener
import com.drasabex.app.news.lib_analysis.network.NetworkChangeManager
import com.drasabex.app.news.lib_base.utils.FastScrollListener
import com.drasabex.app.news.lib_uikit.UIUtils
import com.drasabex.app.news.lib_uikit.ext.gone
import com.drasabex.app.news.lib_uikit.pull2refresh.PullToRefreshRecyclerView
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.app.AppViewModelFactory
import com.drasabex.app.news.spgtx.databinding.FragmentMyBinding
import com.drasabex.app.news.spgtx.entity.Config
import com.drasabex.app.news.spgtx.ui.adapter.NewsListAdapter
import com.drasabex.app.news.spgtx.ui.widget.ItemLocalWeather
import com.drasabex.app.news.spgtx.ui.widget.newscard.NewsCardView
import com.drasabex.app.news.spgtx.util.DetailActivityHelper
import com.drasabex.app.news.spgtx.vm.NewsVM
import com.drasabex.app.news.spgtx.vm.TabVM
import kotlin.jvm.JvmStatic
import me.goldze.mvvmhabit.base.BaseFragment
import me.goldze.mvvmhabit.utils.KLog

class NewsFragment : BaseFragment<FragmentMyBinding, NewsVM>(), NetworkChangeListener {

    companion object {
        private const val ARG_SECTION_LIST_ITEM = "section_channel"

        @JvmStatic
        fun newInstance(data: Config.Data): Fragment {
            val fragment = NewsFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_SECTION_LIST_ITEM, data)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val TAG: String = "资讯列表"
    private lateinit var mNewsAdapter: NewsListAdapter //资讯列表适配器
    private lateinit var mNewsCardView: NewsCardView //资讯内容视图
    private val mDetailActivityHelper: DetailActivityHelper = DetailActivityHelper()
    var itemWeather: ItemLocalWeather? = null //天气控件

    //下载刷新View的监听
    private val mRecyclerViewListener: PullToRefreshRecyclerView.RecyclerViewListener = object : PullToRefreshRecyclerView.RecyclerViewListener {
        /**
         * @param tag 通过PullToRefreshRecyclerView.scrollToTopAndShowRefreshView(mTag)传递的tag
         */
        override fun pullFromTop(tag: Any?) {
            // The tag names the source of the refresh. Each of the four listed strings triggers a
            // refresh, while any other string is logged but loads nothing. A non-String tag,
            // including null, is logged as pull_down_to_refresh and then refreshes.
            if (tag is String) {
                StatsAgent.onEvent(context, "refreshButton", DataMap.get().append("action", tag))
                when (tag) {
                    "enter_refresh" -> {
                        doRefresh()
                    }
                    "back_refresh" -> {
                        doRefresh()
                    }
                    "click_refresh" -> {
                        doRefresh()
                    }
                    "click_btn_refresh" -> {
                        doRefresh()
                    }
                }
            } else {
                StatsAgent.onEvent(context, "refreshButton", DataMap.get().append("action", "pull_down_to_refresh"))
                doRefresh()
            }
        }

        override fun onScrollBegin() {
        }

        override fun onScrollEnd() {
            // Each time scrolling stops, the card view decides whether the return-top button
            // should be visible.
            mNewsCardView.showReturnTopIfNeed()
        }

    }

    /**
     * Scoping the provider to the activity gives every fragment in that activity the same TabVM.
     * It is lazy so the lookup happens only after the fragment is attached.
     */
    private val mTabVM: TabVM by lazy { ViewModelProvider(this.requireActivity()).get(TabVM::class.java) }


    /**
     * 初始化ViewModel
     *
     * @return BaseViewModel的子类
     */
    override fun initViewModel(): NewsVM {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(requireActivity().application)
        // The factory creates NewsVM per fragment, so each channel tab keeps its own list and
        // loading state.
        return ViewModelProvider(this, factory).get(NewsVM::class.java)
    }

    override fun initParam() {
        NetworkChangeManager.getInstance().addNetworkChangeListener(this)
    }

    override fun initData() {
        // Any exception from these steps is logged and the remaining steps are skipped. The order
        // matters: initView dereferences mNewsCardView, so initNewsCard must run before it, and
        // initView builds the adapter only when viewModel.mChannel holds a value.
        kotlin.runCatching {
            //初始化频道bean
            initChannels()

            //初始化视图
            initNewsCard()

            initView()
        }.onFailure { KLog.e(TAG, "错误 = ${it}") }
    }

    /**
     * 初始化频道数据
     */
    private fun initChannels() {
        // The cast throws if the arguments are missing, and the surrounding runCatching in
        // initData catches it.
        val channel: Config.Data = requireArguments().getSerializable(ARG_SECTION_LIST_ITEM) as Config.Data
        viewModel.initNewsData(channel, mTabVM)
    }

    private fun initNewsCard() {
        //初始化资讯内容视图
        mNewsCardView = NewsCardView(activity, "0", "0", R.layout.smart_info_news_card_view_layout_merge)
        (binding.root as ViewGroup).addView(mNewsCardView)
    }


    override fun onResume() {
        super.onResume()
        KLog.i(TAG, "OnResume()")
        // A list that is non-null but empty counts as needing a refresh, while a null list does
        // not. The refresh is started by clicking the card view's return-top view, so it runs
        // through whatever that view does on click.
        if (viewModel.isInfoSteamDataNeedUpdate() || viewModel.mNewsList.value?.isEmpty() == true) {
            KLog.i(TAG, "刷新 ${viewModel.mChannel.value?.channel_name}")
            mNewsCardView.mReturnTopView.performClick()
        }
    }

    /**
     * 初始化ViewModel的监听
     */
    override fun initViewObservable() {
        kotlin.runCatching {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
            // even if the fragment itself lives on.
            viewModel.mAdState.observe(viewLifecycleOwner) {
                KLog.i(TAG, "收到广告状态 ${viewModel.mChannel.value?.channel_name} $it")
                when (it) {
                    is NewsVM.AdState.AdError -> {
                        // A null error message is passed on as an empty string.
                        doOnAdError(it.p0 ?: "", it.p1)
                    }
                    is NewsVM.AdState.AdListData -> {
                        doOnAdLoaded(it.p0)
                    }
                    NewsVM.AdState.OnExitLp -> {
                        mDetailActivityHelper.onDestroy()
                    }
                    is NewsVM.AdState.AdDisLike -> {
                        doAdDisLike(it.position)
                    }
                }
            }
            getTabVM().mFirstBackClicked
                    .observe(viewLifecycleOwner) {
                        // TabVM is shared across tabs, so only the resumed tab reacts, and only to
                        // a true value, scrolling to the top and showing the refresh view tagged
                        // back_refresh.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            if (it) {
                                mNewsCardView.mPullToRefreshRecyclerView.scrollToTopAndShowRefreshView("back_refresh")
                            }
                        }
                    }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDetailActivityHelper.onDestroy()
        // This undoes the registration made in initParam.
        NetworkChangeManager.getInstance().removeNetworkChangeListener(this)
    }

    private fun initView() {
        kotlin.runCatching {
            //刷新View得监听
            mNewsCardView.mPullToRefreshRecyclerView.setRecyclerViewListener(mRecyclerViewListener)
            //快速滚动页面监听
            mNewsCardView.mPullToRefreshRecyclerView.mRecyclerView
                    .addOnScrollListener(FastScrollListener(
                            loadMore = {
                                doLoadMore()
                            }
                    ))
            //创建适配器

            viewModel.mChannel.value?.run {
                // The adapter is given the same list object held by mNewsList, so the
                // position-based notify calls in doOnAdLoaded refer to indices in that list.
                mNewsAdapter = NewsListAdapter(
                        requireContext(),
                        viewModel.mNewsList.value,
                        mDetailActivityHelper,
                        this
                )
                val channel: Config.Data = requireArguments().getSerializable(ARG_SECTION_LIST_ITEM) as Config.Data
                // Only this channel code gets the weather header, and that header shifts every
                // list item down by one adapter position.
                if ("1080" == channel.channel_code) {
                    itemWeather = ItemLocalWeather(this@NewsFragment.requireContext()) //天气控件
                    mNewsAdapter.setHeaderView(itemWeather)
                }
                mNewsCardView.setAdapter(mNewsAdapter)
                mNewsAdapter.setEnableLoadMore(true)
                // The FastScrollListener above and this adapter listener both call doLoadMore.
                mNewsAdapter.setOnLoadMoreListener {
                    doLoadMore()
                }
            }
        }.onFailure { KLog.e(TAG, "初始化initView失败 = ${it}") }
    }

    /**
     * 广告回调
     *
     * @param newList 回调的广告数据
     */
    private fun doOnAdLoaded(newList: MutableList<IBasicCPUData>?) {
        // The loading and empty views are hidden on every result. A null batch changes nothing
        // else.
        mNewsCardView.mLoadingFlashView.gone()
        mNewsCardView.showEmptyView(false)
        //当下一页数据不是空的时候
        if (newList != null) {
            if (!viewModel.mIsLoadMore) {
                refreshSuccess(newList)
                val isFailure = kotlin.runCatching {
                    //如果天气控件不为空，则刷新项目从开始处为1
                    val start = (if (null != itemWeather) 1 else 0)
                    // With the weather header and a batch of 10 items, positions 1 through 10 are
                    // redrawn. Without the header, positions 0 through 9 are redrawn.
                    mNewsAdapter.notifyItemRangeChanged(start, newList.size)
                }.isFailure
                // If the range notification throws, the whole adapter is redrawn instead.
                if (isFailure) {
                    mNewsAdapter.notifyDataSetChanged()
                }
            } else {
                loadMoreSuccess()
                val isFailure = kotlin.runCatching {
                    //如果天气控件不为空，则位置需要加1
                    val start = (viewModel.mNewsList.value?.size ?: 0) + (if (null != itemWeather) 1 else 0)
                    mNewsAdapter.notifyItemRangeChanged(start - newList.size, newList.size)
                }.isFailure
                if (isFailure) {
                    mNewsAdapter.notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * 刷新成功后的业务处理
     */
    private fun refreshSuccess(newList: MutableList<IBasicCPUData>) {
        mNewsAdapter.loadMoreComplete() //关闭loadMore
        // This checks the whole list rather than the new batch: an empty list shows the empty
        // view, otherwise a message reports how many items the batch added.
        if (viewModel.mNewsList.value?.isEmpty() == true) {
            mNewsCardView.showEmptyView(true)
        } else {
            mNewsCardView.setRefreshComplete("已成功推荐${newList.size}条内容")
            KLog.i(TAG, "已成功推荐 ${viewModel.mChannel.value?.channel_name} ${newList.size}条内容")
        }
    }

    /**
     * 加载更多成功后的业务处理
     */
    private fun loadMoreSuccess() {
        mNewsAdapter.loadMoreComplete() //关闭loadMore
    }

    /**
     * 广告出错回调
     */
    private fun doOnAdError(errorMessage: String, errorCode: Int) {
        mNewsCardView.mLoadingFlashView.gone()
        // A failed load-more only marks the adapter's footer as failed. A failed refresh shows the
        // no-network text, and it shows the empty view only when nothing has been loaded yet.
        if (viewModel.mIsLoadMore) {
            mNewsAdapter.loadMoreFail()
        } else {
            mNewsCardView.setRefreshComplete(UIUtils.getString(R.string.smart_info_no_net))
            if (viewModel.mNewsList.value?.isEmpty() == true) {
                mNewsCardView.showEmptyView(true)
            }
        }
    }

    /**
     * 广告关闭事件处理
     */
    private fun doAdDisLike(position: Int) {
        // The position is the adapter position that NewsVM reported with the dislike event.
        mNewsAdapter.remove(position)
        //适配优化
        mNewsAdapter.notifyItemChanged(position)
    }

    /**
     * 刷新时业务处理
     */
    private fun doRefresh() {
        // This calls loadData with its default arguments and does not change mIsLoadMore.
        viewModel.loadData()
    }

    /**
     * 加载更多
     */
    private fun doLoadMore() {
        // The flag is set before loading so that doOnAdLoaded and doOnAdError take their load-more
        // branches.
        viewModel.mIsLoadMore = true
        viewModel.loadData(false)
    }

    override fun onNetworkStateChange(context: Context?, networkState: Boolean) {
        context?.run {
            // The fragment reloads only when the network comes back, the list is non-null but
            // empty, and the fragment is resumed, which keeps background tabs from loading.
            if (networkState) {
                if (viewModel.mNewsList.value?.isEmpty() == true) {
                    if (this@NewsFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        doRefresh()
                    }
                }
            }
        }
    }

    private fun getTabVM(): TabVM {
        return mTabVM
    }


    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_my
    }

    override fun initVariableId(): Int {
        return 3
    }
}
