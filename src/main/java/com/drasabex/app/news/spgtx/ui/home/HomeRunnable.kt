package com.drasabex.app.news.spgtx.ui.home

import android.view.View
import com.drasabex.app.news.spgtx.ui.adapter.MrViewPagerAdapter
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The UI work HomeActivityMr posts: 0 builds the channel tabs and pages from
 * [HomeActivityMr.channels] (init), 1 forgets the first back press once the exit interval passed.
 */
class HomeRunnable(private val activity: HomeActivityMr, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> showChannels()
            1 -> activity.lastBackPressTime = 0L
        }
    }

    private fun showChannels() {
        if (activity.isFinishing || activity.isDestroyed) return
        val channels = HomeActivityMr.channels
        val binding = activity.binding
        binding.vpHomePager.visibility = View.GONE
        binding.layout2.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
        val auditMode = PrefsCache.holder.getInstance()!!.getBooleanOrDefault("KEY_AUDIT_MODE", false)
        // The page callback is registered once; later rebuilds only replace the adapter.
        if (activity.pagerAdapter == null) {
            binding.viewPager.registerOnPageChangeCallback(HomeActivityMr.PageChangeCallback(activity))
        }
        activity.pagerAdapter = MrViewPagerAdapter(activity, channels, auditMode)
        binding.viewPager.adapter = activity.pagerAdapter
        binding.viewPager.offscreenPageLimit = maxOf(1, channels.size)
        (binding.tabLayout.tag as? TabLayoutMediator)?.detach()
        binding.tabLayout.tag = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = channels[position].channel_name
        }.apply { attach() }
        // From now on a config answer rebuilds the tabs (ConfigRequestListener.onHttpEnd).
        activity.configReady = true
    }
}
