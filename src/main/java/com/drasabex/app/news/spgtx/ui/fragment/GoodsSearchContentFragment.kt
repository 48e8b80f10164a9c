/*
 * Shows one page of goods search results in a pull-to-refresh list and reloads it whenever the
 * activity-wide search keyword changes. The fragment reads its section number into its own view
 * model and reads the keyword from a model shared with the activity. Refresh and load-more
 * requests go through the page model, and its two LiveData results flow back into the adapter. The
 * mIsRequesting flag lets only one user-triggered request run at a time, and the observers clear
 * it when any result arrives, success or null. The list views come from a card widget that is
 * added into the inflated binding root.
 */
package com.drasabex.app.news.spgtx.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.drasabex.app.news.lib_analysis.StatsAgent
import com.drasabex.app.news.lib_analysis.entity.DataMap
import com.drasabex.app.news.lib_base.utils.base.AbsLazyLoadFragment
import com.drasabex.app.news.lib_uikit.UIUtils
import com.drasabex.app.news.lib_uikit.ext.gone
import com.drasabex.app.news.lib_uikit.pull2refresh.PullToRefreshRecyclerView2
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.FragmentMain2Binding
import com.drasabex.app.news.spgtx.entity.PddGoods
import com.drasabex.app.news.spgtx.ui.activity.GoodsDetailActivity
import com.drasabex.app.news.spgtx.ui.adapter.GoodsListAdapter
import com.drasabex.app.news.spgtx.ui.widget.newscard.NewsCardView2
import com.drasabex.app.news.spgtx.vm.FragmentSearchContentViewModel
import com.drasabex.app.news.spgtx.vm.PddGoodsSearchResultViewModel
import me.goldze.mvvmhabit.utils.KLog

class GoodsSearchContentFragment : AbsLazyLoadFragment() {

    private lateinit var pageViewModel: FragmentSearchContentViewModel

    private lateinit var parentViewModel: PddGoodsSearchResultViewModel//activity-scope model

    private var _binding: FragmentMain2Binding? = null

    /**
     * Set by doRefresh and doLoadMore and cleared by either list observer; while it is true, pull
     * and load requests are dropped.
     */
    private var mIsRequesting = false

    private var mAdapter: GoodsListAdapter? = null

    private lateinit var mNewsCardView: NewsCardView2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageViewModel = ViewModelProvider(this).get(FragmentSearchContentViewModel::class.java).apply {
            // With no arguments the page falls back to section 1; newInstance is where the
            // argument gets set.
            setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
        }

        // This model is keyed to the activity, so every page fragment in that activity observes
        // the same keyword.
        parentViewModel = ViewModelProvider(requireActivity()).get(PddGoodsSearchResultViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMain2Binding.inflate(inflater, container, false)
        val root = binding.root
        initViews()

        // A null list counts as a failed refresh; the flag is cleared on both branches.
        pageViewModel.pddGoodsList.observe(viewLifecycleOwner) {
            if (it == null) {
                refreshFail()
            } else {
                refreshSuccess(it)
            }
            mIsRequesting = false
        }

        pageViewModel.pddMoreGoodsList.observe(viewLifecycleOwner) {
            if (it == null) {
                loadFail()
            } else {
                loadSuccess(it)
            }
            mIsRequesting = false
        }

        // LiveData redelivers its current value to a new observer, so a recreated view fetches
        // again for the existing keyword; this path does not set mIsRequesting.
        parentViewModel.keyword.observe(viewLifecycleOwner){
            pageViewModel.fetchRefreshGoods(it)
        }
        return root
    }


    private fun initNewsCard() {
        // The card is built in code and appended to the root, so mNewsCardView is only usable
        // after initViews runs.
        mNewsCardView = NewsCardView2(activity, "0", "0", R.layout.smart_info_news_card_view_layout_merge2)
        (binding.root as ViewGroup).addView(mNewsCardView)
    }

    private fun initViews() {
        initNewsCard()
        mNewsCardView.mPullToRefreshRecyclerView.setRecyclerViewListener(mRecyclerViewListener)
        val mRecyclerView = mNewsCardView.mPullToRefreshRecyclerView.mRecyclerView
        mAdapter = GoodsListAdapter(R.layout.item_mall_goods).apply {
            // The clicked item is cast to PddGoods, and its goods_sign is passed to the detail
            // screen under the "goods_sign" key.
            setOnItemClickListener { adapter, _, position ->
                val goods = adapter.getItem(position) as PddGoods
                startActivity(Intent(requireContext(), GoodsDetailActivity::class.java).apply { putExtra("goods_sign", goods.goods_sign) })
                KLog.i("")
            }
        }
        mRecyclerView.adapter = mAdapter
    }

    private fun doRefresh() {
        if (!mIsRequesting) {
            // Until a keyword exists nothing is requested, and the flag stays false.
            val value = parentViewModel.keyword.value ?: return
            mIsRequesting = true
            pageViewModel.fetchRefreshGoods(value)

        }
    }

    private fun doLoadMore() {
        if (!mIsRequesting) {
            val value = parentViewModel.keyword.value ?: return
            mIsRequesting = true
            pageViewModel.fetchMoreGoods(value)
        }
    }

    private val mRecyclerViewListener = object : PullToRefreshRecyclerView2.RecyclerViewListener {
        override fun pullFromTop(tag: Any?) {
            if (tag is String) {
                StatsAgent.onEvent(context, "refreshButton", DataMap.get().append("action", tag))
                // All four known tags lead to the same refresh; any other string tag is only
                // logged.
                when (tag) {
                    "enter_refresh" -> {
                        doRefresh()
                    }
                    "click_refresh", "click_btn_refresh", "back_refresh" -> {
                        doRefresh()
                    }
                }
            } else {
                // A null or non-string tag is logged as a manual pull-down.
                StatsAgent.onEvent(context, "refreshButton", DataMap.get().append("action", "pull_down_to_refresh"))
                doRefresh()
            }
        }

        override fun onScrollBegin() {

        }

        override fun onScrollEnd() {

        }
    }

    private fun refreshSuccess(newList: List<PddGoods>) {
        mNewsCardView.mLoadingFlashView.gone()
        // The message carries the received count, so a 20-item result reports 20.
        mNewsCardView.setRefreshComplete("已成功推荐" + newList.size + "件商品")
        // A refresh replaces the whole list rather than appending to it.
        mAdapter?.setNewData(newList)
    }

    private fun refreshFail() {
        mNewsCardView.mLoadingFlashView.gone()
        mNewsCardView.setRefreshComplete(UIUtils.getString(R.string.smart_info_no_net))
        // The empty view appears only when the list has nothing to show.
        if((mAdapter?.itemCount ?: 0) == 0){
            mNewsCardView.showEmptyView(true)
        }
    }

    private fun loadSuccess(newList: List<PddGoods>) {
        mAdapter?.loadMoreComplete()
        // Loaded items are appended after the items already shown.
        mAdapter?.addData(newList)

    }

    private fun loadFail() {
        mAdapter?.loadMoreFail()
    }

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not held past the view's
        // lifetime.
        _binding = null
    }

    companion object {
        /**
         * The fragment argument representing the section number for the
         * fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): GoodsSearchContentFragment {
            // The section number travels as an argument so that onCreate can read it.
            return GoodsSearchContentFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
