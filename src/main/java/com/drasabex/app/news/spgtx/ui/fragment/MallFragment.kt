/*
 * Shows the shopping page: a search bar that opens GoodsDoSearchActivity, and a fixed set of tabs
 * whose pages come from MallItemPagerAdapter. The tab count is TAB_TITLES.size, which also sets
 * how many pages stay alive. Tabs are linked to the pager in onViewCreated, after the binding
 * exists.
 */
package com.drasabex.app.news.spgtx.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.FragmentMallBinding
import com.drasabex.app.news.spgtx.ui.activity.GoodsDoSearchActivity
import com.drasabex.app.news.spgtx.ui.viewpager.ui.main.MallItemPagerAdapter
import com.drasabex.app.news.spgtx.ui.viewpager.ui.main.TAB_TITLES
import com.drasabex.app.news.spgtx.vm.MallViewModel

class MallFragment : Fragment() {
    private lateinit var binding: FragmentMallBinding
    private lateinit var pageViewModel: MallViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this view model's state is shared with the host activity and
        // any fragment using the same provider.
        pageViewModel = ViewModelProvider(requireActivity()).get(MallViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mall, container, false)
        // The listener is set as soon as the layout is inflated, so the search bar responds from
        // the first frame.
        binding.clSearch.setOnClickListener {
            startActivity(Intent(requireActivity(), GoodsDoSearchActivity::class.java))
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // 解决状态栏图标和文字颜色
        val immersionBar = ImmersionBar.with(this).statusBarDarkFont(true)
        immersionBar.navigationBarColor(R.color.white)
        immersionBar.statusBarView(binding.viewPlaceholder).init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
    }

    private fun initTabs() {
        val sectionsPagerAdapter = MallItemPagerAdapter(requireActivity(), childFragmentManager)
        binding.viewPager.adapter = sectionsPagerAdapter
        // Matches the tab count, so every mall page stays alive once created.
        binding.viewPager.offscreenPageLimit = TAB_TITLES.size
        // Called after the adapter is set, so the tabs take their titles from it.
        binding.tabs.setupWithViewPager(binding.viewPager)
    }

}
