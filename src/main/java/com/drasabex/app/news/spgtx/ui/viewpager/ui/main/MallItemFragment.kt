/*
 * Shows one tab of a goods list inside a pull-to-refresh card view, and on the tab with index 0
 * also shows a banner header. Refresh events arrive through the recycler listener and go to
 * doRefresh; reaching the end of the list goes to doLoadMore. Both set the shared mIsRequesting
 * flag and call the page view model, whose LiveData observers replace or append the adapter data
 * and then clear the flag. Header taps ask the view model for a generated URL, and the observed
 * URL-and-title pair opens a web activity. The tab index comes from the argument set by
 * newInstance, and the binding lives only between onCreateView and onDestroyView.
 */
package com.drasabex.app.news.spgtx.ui.viewpager.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.drasabex.app.news.lib_analysis.StatsAgent
import com.drasabex.app.news.lib_analysis.entity.DataMap
import com.drasabex.app.news.lib_base.utils.base.AbsLazyLoadFragment
import com.drasabex.app.news.lib_base.utils.util.NetWorkUtils
import com.drasabex.app.news.lib_uikit.UIUtils
import com.drasabex.app.news.lib_uikit.ext.gone
import com.drasabex.app.news.lib_uikit.mallitemheader.MallItemHeaderView
import com.drasabex.app.news.lib_uikit.pull2refresh.PullToRefreshRecyclerView2
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.FragmentMallItemBinding
import com.drasabex.app.news.spgtx.entity.PddActivityResp
import com.drasabex.app.news.spgtx.entity.PddGoods
import com.drasabex.app.news.spgtx.ui.activity.CommonWebActivity
import com.drasabex.app.news.spgtx.ui.activity.GoodsDetailActivity
import com.drasabex.app.news.spgtx.ui.adapter.GoodsListAdapter
import com.drasabex.app.news.spgtx.ui.widget.newscard.NewsCardView2
import com.drasabex.app.news.spgtx.vm.MallViewModel
import com.tendcloud.tenddata.TalkingDataSDK
import com.umeng.analytics.MobclickAgent
import me.goldze.mvvmhabit.utils.KLog

class MallItemFragment : AbsLazyLoadFragment() {

    /**
     * Scoped to this fragment, so each tab keeps its own list state; parentViewModel below is
     * scoped to the hosting activity, so every fragment of that activity gets the same instance.
     */
    private lateinit var pageViewModel: MallItemViewModel

    private var _binding : FragmentMallItemBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding !!
    /**
     * Stays null on every tab except index 0, and also when context was null, so
     * onFetchBannerSuccess does nothing in those cases.
     */
    private var mHeaderView : MallItemHeaderView? = null
    /**
     * Set by initNewsCard during onCreateView, so the refresh, load and first-visible callbacks
     * must not run before the view exists.
     */
    private lateinit var mNewsCardView : NewsCardView2

    /**
     * A single flag for both refresh and load-more, so at most one request of either kind is in
     * flight; only the two list observers clear it.
     */
    private var mIsRequesting = false
    private lateinit var parentViewModel: MallViewModel
    // 商品列表
    private var mAdapter: GoodsListAdapter? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageViewModel = ViewModelProvider(this).get(MallItemViewModel::class.java).apply {
            // A missing argument falls back to 0, which also makes the fragment build the banner
            // header.
            setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 0)
        }
        val temp = ViewModelProvider(requireActivity())
        parentViewModel = temp.get(MallViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMallItemBinding.inflate(inflater, container, false)
        return binding.root.apply {
            // Views are built before the observers are registered, so an observer that fires at
            // once finds mNewsCardView and mAdapter ready; viewLifecycleOwner drops these
            // observers when the view is destroyed.
            initViews()
            // A null value means the request failed; the flag is cleared in both branches so the
            // next pull can start a request.
            pageViewModel.pddGoodsList.observe(viewLifecycleOwner) {
                // 刷新初始化数据
                if (it == null)
                    refreshFail()
                else
                    refreshSuccess(it)
                mIsRequesting = false
            }
            pageViewModel.pddMoreGoodsList.observe(viewLifecycleOwner) {
                // 获取更多数据
                if (it == null)
                    loadFail()
                else
                    loadSuccess(it)
                mIsRequesting = false
            }
            pageViewModel.bannerActivityInfo.observe(viewLifecycleOwner) {
                // 获取顶部bannerInfo
                it?.let { onFetchBannerSuccess(it) }
            }
            pageViewModel.pddResourceUrlGen.observe(viewLifecycleOwner) {
                // 获取生产的url地址
                it?.let { onResourceUrlGen(it.first, it.second) }
            }
            pageViewModel.cmsPromUrlGenInfo.observe(viewLifecycleOwner) {
                it?.let { onResourceUrlGen(it.first, it.second) }
            }
        }
    }


    private fun refreshSuccess(newList: List<PddGoods>) {
        mNewsCardView.mLoadingFlashView.gone()
        // The message counts only the new list, for example 20 goods gives "已成功推荐20件商品".
        mNewsCardView.setRefreshComplete("已成功推荐${newList.size}件商品")
        // Replaces the whole adapter list, unlike loadSuccess, which appends.
        mAdapter?.setNewData(newList)
    }

    private fun refreshFail() {
        mNewsCardView.mLoadingFlashView.gone()
        mNewsCardView.setRefreshComplete(UIUtils.getString(R.string.smart_info_no_net))
        // 数据为空时显示空视图
        if (pageViewModel.pddGoodsList.value == null || pageViewModel.pddGoodsList.value?.isEmpty() == true)
            mNewsCardView.showEmptyView(true)
    }

    private fun loadSuccess(newList: List<PddGoods>) {
        // Ends the load-more footer state before the new goods are appended.
        mAdapter?.loadMoreComplete()
        mAdapter?.addData(newList)
    }

    private fun loadFail() {
        mAdapter?.loadMoreFail()
    }

    /**
     * 首次可见时点击回到顶部视图
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        mNewsCardView.mReturnTopView.performClick()
    }

    private fun initViews() {
        // 初始化下拉刷新视图
        initNewsCard()
        mNewsCardView.mPullToRefreshRecyclerView.setRecyclerViewListener(mRecyclerViewListener)

        // 列表添加Header + 适配
        val mRecyclerView = mNewsCardView.mPullToRefreshRecyclerView.mRecyclerView!!
        mAdapter = GoodsListAdapter(R.layout.item_mall_goods)
        val index = arguments?.getInt(ARG_SECTION_NUMBER) ?: 0
        if (index == 0) {
            // 真正的首页才需要初始化Header，
            mAdapter?.addHeaderView(
                if (context == null) null
                else {
                    // Each header callback requests a different resource kind; the generated URL
                    // comes back through the observed URL LiveData, which opens the web page.
                    mHeaderView = MallItemHeaderView(
                        context = context!!,
                        invoke = this::onBannerClicked,
                        rechargeInvoke = {
                            KLog.i("fetchResourceUrlGen is running")
                            pageViewModel.fetchResourceUrlGen(pageViewModel.RESOURCE_URL_GEN_RECHARGE)
                        },
                        limitInvoke = {
                            KLog.i("fetchResourceUrlGen is running")
                            pageViewModel.fetchResourceUrlGen(pageViewModel.RESOURCE_URL_GEN_LIMIT)
                        },
                        subsidyInvoke = {
                            pageViewModel.fetchResourceUrlGen(pageViewModel.RESOURCE_URL_GEN_SUBSIDY)
                        },
                        activity99Invoke = {
                            pageViewModel.fetchResourceUrlGen99(pageViewModel.RESOURCE_URL_GEN_99)
                        }
                    )
                    // The banner is fetched only after the header exists, so its result has a view
                    // to fill.
                    pageViewModel.fetchBannerActivity()
                    mHeaderView
                }
            )
        }
        mAdapter?.setOnItemClickListener { baseQuickAdapter, _, position ->
            val goodsList = baseQuickAdapter.getItem(position) as PddGoods
            // The tapped item is cast to PddGoods, and only its goods_sign is passed to the detail
            // screen.
            val intent = Intent(requireContext(), GoodsDetailActivity::class.java)
            intent.putExtra("goods_sign", goodsList.goods_sign)
            // Analytics run inside runCatching so a bad index into TAB_TITLES or a tracking error
            // cannot stop the navigation below.
            runCatching {
                val type = TAB_TITLES[index]
                //友盟
                MobclickAgent.onEvent(requireActivity(), "mall_to_detail", type)
                TalkingDataSDK.onEvent(requireActivity(), "商城跳转到商城详情",
                    DataMap.get().append("mall_to_detail", type) as Map<String, String>)
            }
            startActivity(intent)
            KLog.i("")
        }
        mRecyclerView.adapter =
            mAdapter
        mAdapter?.setEnableLoadMore(true)
        // The adapter calls this listener when the list scrolls to its end; doLoadMore ignores the
        // call while another request is running.
        mAdapter?.setOnLoadMoreListener({
            // 自动加载
            KLog.i("自动加载loadMore数据")
            doLoadMore()
        }, mRecyclerView)
    }

    /**
     * Builds the same web intent as onResourceUrlGen, with type "mall"; the image URL and position
     * are not passed on.
     */
    private fun onBannerClicked(imageUrl: String, position: Int, title: String, url: String) {
        val intent = Intent(requireActivity(), CommonWebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        intent.putExtra("type", "mall")
        startActivity(intent)
    }

    private fun onResourceUrlGen(url: String, title: String) {
        val intent = Intent(requireActivity(), CommonWebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        intent.putExtra("type", "mall")
        startActivity(intent)
    }

    /**
     * Created while the fragment is constructed, so it is ready when initViews registers it.
     */
    private val mRecyclerViewListener =
        object : PullToRefreshRecyclerView2.RecyclerViewListener {
            override fun pullFromTop(tag: Any?) {
                // 执行下拉刷新请求
                if (tag is String) {
                    StatsAgent.onEvent(
                        context,
                        "mallRefreshButton",
                        DataMap.get().append("action", tag)
                    )
                    // Each listed tag leads to the same doRefresh; any other String tag is only
                    // logged.
                    when (tag) {
                        "enter_refresh" -> {
                            doRefresh()
                        }
                        "click_refresh",
                        "click_btn_refresh",
                        "back_refresh" -> {
                            doRefresh()
                        }
                    }
                } else {
                    // 列表下拉刷新
                    StatsAgent.onEvent(
                        context,
                        "mallRefreshButton",
                        DataMap.get().append("action", "mall_pull_down_to_refresh")
                    )
                    doRefresh()
                }
            }

            override fun onScrollBegin() {
            }

            override fun onScrollEnd() {
                // 判断是否显示 “返回顶部” 视图
                mNewsCardView.showReturnTopIfNeed()
            }
        }

    private fun initNewsCard() {
        // A new card view is built and added to the fresh binding root on every onCreateView, so
        // it never outlives a destroyed view.
        mNewsCardView = NewsCardView2(
            activity,
            "0",
            "0",
            R.layout.smart_info_news_card_view_layout_merge2
        )
        val root = binding.root as ViewGroup
        root.addView(mNewsCardView)
    }

    private fun doRefresh() {
        // Requests that arrive while mIsRequesting is set are dropped, not queued, and their pull
        // header is closed.
        if (!mIsRequesting) {
            // The offline path calls refreshFail directly and leaves the flag untouched, because
            // no request was started.
            if (NetWorkUtils.isNetworkAvailable(requireContext())) {
                mIsRequesting = true
                pageViewModel.fetchRefreshGoods()
            } else {
                // 页面相关数据处理
                refreshFail()
            }
        } else {
            // Closes the pull header of the dropped request so it does not spin forever.
            mNewsCardView.setRefreshComplete("")
        }
    }

    /**
     * Unlike doRefresh, a load-more that arrives while busy is dropped with no UI change.
     */
    private fun doLoadMore() {
        if (!mIsRequesting) {
            if (NetWorkUtils.isNetworkAvailable(requireContext())) {
                mIsRequesting = true
                pageViewModel.fetchMoreGoods()
            } else {
                // 数据相关处理
                loadFail()
            }
        }
    }

    private fun onFetchBannerSuccess(pddActivityResp: PddActivityResp) {
        // Errors from a malformed response only print a stack trace and leave the header
        // unchanged.
        runCatching {
            mHeaderView?.apply {
                if (pddActivityResp.data.isNotEmpty()) {
                    // The three lists are mapped from the same data in the same order, so index i
                    // in each refers to the same activity.
                    val imgList = pddActivityResp.data.map { it.activity_banner }
                    val descList = pddActivityResp.data.map { it.activity_desc }
                    val urlList = pddActivityResp.data.map { it.url }
                    setData(imgList, descList, urlList)
                } else {
                    // An empty activity list hides the whole header.
                    gone()
                }
            }
        }.onFailure { it.printStackTrace() }
    }

    companion object {
        /**
         * The fragment argument representing the section number for the fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        @JvmStatic
        fun newInstance(sectionNumber: Int): MallItemFragment {
            // The section number is stored in the fragment arguments, where onCreate and initViews
            // read it back.
            return MallItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any later read of binding throws until the next
        // onCreateView.
        _binding = null
    }
}
