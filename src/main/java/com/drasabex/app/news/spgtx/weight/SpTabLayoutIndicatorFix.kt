package com.drasabex.app.news.spgtx.weight

import androidx.viewpager2.widget.ViewPager2
import com.drasabex.app.news.spgtx.ui.entry.Channel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Ties the home tabs to the channel pager: one tab per channel, titled with its name.
 */
object SpTabLayoutIndicatorFix {
    fun setupTabLayoutWithViewPager2(tabLayout: TabLayout, viewPager: ViewPager2, channels: List<Channel>) {
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = channels[position].channel_name
        }.attach()
    }
}
