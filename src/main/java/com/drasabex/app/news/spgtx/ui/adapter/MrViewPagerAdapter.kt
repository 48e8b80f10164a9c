package com.drasabex.app.news.spgtx.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drasabex.app.news.spgtx.ui.bean.Channel
import com.drasabex.app.news.spgtx.ui.home.AuditModeFragmentMr
import com.drasabex.app.news.spgtx.ui.home.TypeFragmentMr

/**
 * One page per channel of the "Mr" home: an audit-list page in audit mode, otherwise a feed page.
 * Each page gets its channel code as the "channel" argument and is kept in [fragments] by position.
 */
class MrViewPagerAdapter(
    activity: FragmentActivity,
    private val channels: List<Channel>,
    private val auditMode: Boolean
) : FragmentStateAdapter(activity) {

    val fragments = HashMap<Int, Fragment>()

    override fun getItemCount(): Int = channels.size

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = if (auditMode) AuditModeFragmentMr() else TypeFragmentMr()
        fragment.arguments = Bundle().apply { putInt("channel", channels[position].channel_code) }
        fragments[position] = fragment
        return fragment
    }
}
