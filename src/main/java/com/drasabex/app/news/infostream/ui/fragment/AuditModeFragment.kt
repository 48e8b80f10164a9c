/*
 * Shows a tabbed pager of audit-mode channels and recolours the tab strip according to which tab
 * is selected. onCreateView inflates the binding, then runs initTabs to style the TabLayout and
 * attach the selection listener. It then runs initChannel, which fills the pager from
 * ConfigHelper's audit channel list and links the tabs to the pages. Both helpers read binding, so
 * they must run after inflation; onDestroy clears it.
 */
package com.drasabex.app.news.infostream.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.ConfigHelper
import com.drasabex.app.news.infostream.databinding.LayoutSpgtxAuditModeBinding
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.ui.adapter.TestPagerAdapter
import logging.DebugLog

class AuditModeFragment:Fragment() {

    private var binding:LayoutSpgtxAuditModeBinding?=null

    private fun initTabs() {
        // Returns at once when no view is bound, which lets the !! uses below assume binding is
        // set.
        binding?:return
        val viewPager = binding!!.viewPager
        val tabs = binding!!.tabs
        tabs.setTabRippleColorResource(R.color.white)
        tabs.setBackgroundResource(R.color.white)
        //设置下划线颜色
        tabs.selectedTabIndicatorColor = Color.parseColor("#E12619")
        //设置字体颜色 未选中的和选中的颜色
        tabs.setTabTextColors(Color.BLACK,Color.parseColor("#DE3B3B"))
        // No adapter is set yet at this point, so no tabs are created here; they appear when
        // initChannel links the tabs again after setting the adapter.
        tabs.setupWithViewPager(viewPager)
        tabs.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab titled exactly "热榜" gets a purple_500 strip with white text and a white
                // indicator. Any other tab restores the white strip with black and red text, the
                // same as the initial styling above.
                if (tab.text=="热榜"){
                    //将tabs背景色设置为purple_500
                    tabs.setBackgroundResource(R.color.purple_500)
                    //设置下划线颜色
                    tabs.selectedTabIndicatorColor = Color.WHITE
                    //设置字体颜色 未选中的和选中的颜色
                    tabs.setTabTextColors(Color.WHITE, Color.WHITE)
                }else{
                    //将tabs背景色设置为白色
                    tabs.setBackgroundResource(R.color.white)
                    //设置下划线颜色
                    tabs.selectedTabIndicatorColor = Color.parseColor("#E12619")
                    //设置字体颜色 未选中的和选中的颜色
                    tabs.setTabTextColors(Color.BLACK, Color.parseColor("#DE3B3B"))
                }
                DebugLog.log("onTabSelected: ${tab.text}")
            }

            // Only a change of selection restyles the strip; unselect and reselect events are
            // ignored.
            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}

        })
    }

    /**
     * The adapter is given this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val mChannels = mutableListOf<Config.Data>()
    private fun initChannel(){
        val channels = ConfigHelper().getAuditChannels()
        mChannels.clear()
        mChannels.addAll(channels)
        val testNewsAdapter = TestPagerAdapter(context,mChannels,childFragmentManager)
        // ViewPager raises any limit below 1 to 1, so the neighbouring pages are still created
        // ahead of time.
        binding!!.viewPager.offscreenPageLimit = 0
        binding!!.viewPager.adapter = testNewsAdapter
        binding!!.tabs.setTabRippleColorResource(R.color.white)
        //look out 关联
        binding!!.tabs.setupWithViewPager(binding!!.viewPager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LayoutSpgtxAuditModeBinding.inflate(inflater,container,false)
        initTabs()
        initChannel()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
