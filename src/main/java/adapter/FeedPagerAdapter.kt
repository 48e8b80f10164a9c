package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drasabex.app.news.spgtx.ui.bean.Channel
import com.drasabex.app.news.spgtx.ui.home.NewTypeFragment

/**
 * ViewPager2 adapter of the home tabs: one NewTypeFragment per channel, in list order. It keeps
 * the fragments it created by position, and the position of the selected page.
 */
class FeedPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val channels: List<Channel>,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments = HashMap<Int, NewTypeFragment>()
    private var currentPosition = 0

    override fun getItemCount(): Int = channels.size

    override fun createFragment(position: Int): Fragment {
        val channel = channels[position]
        return NewTypeFragment.newInstance(channel.channel_code, channel.channel_name)
            .also { fragments[position] = it }
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    fun getFragmentAt(position: Int): NewTypeFragment? = fragmentAt(position)

    fun getCurrentFragment(): Fragment? = fragmentAt(currentPosition)

    private fun fragmentAt(position: Int): NewTypeFragment? =
        fragments[position] ?: fragmentManager.findFragmentByTag("f$position") as? NewTypeFragment
}
