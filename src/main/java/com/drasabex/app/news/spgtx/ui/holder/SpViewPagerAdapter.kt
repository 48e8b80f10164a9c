package com.drasabex.app.news.spgtx.ui.holder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.drasabex.app.news.spgtx.ui.base.SpBaseFragment
import com.drasabex.app.news.spgtx.ui.entry.Channel
import com.drasabex.app.news.spgtx.ui.fragment.SpAuditModeFragment
import com.drasabex.app.news.spgtx.ui.fragment.SpTypeFragment
import com.drasabex.app.news.spgtx.util.KSSdkInitUtil
import com.drasabex.app.news.spgtx.util.SpSharedPreferenceUtil
import com.kwad.sdk.api.KsHorizontalFeedPage

/**
 * Fun:ViewPagerAdapter
 *
 */
class SpViewPagerAdapter(
    private val fragmentManager: FragmentManager,
    var mVoHeadNodeList: List<Channel>,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Filled only by createFragment and keyed by page position, so loadFragmentResources can reach
     * an instance it has not found under the pager's tag. A later createFragment for the same
     * position replaces the entry.
     */
    private val fragments = mutableMapOf<Int, Fragment>() // 存储Fragment实例
    private var mKsHorizontalFeedPage: KsHorizontalFeedPage? = null
    private var currentPosition = -1 // 当前选中的位置

    /**
     * 初始化内容页
     */
    private fun initContentPage() {
        val kSPageScene =
            KSSdkInitUtil.createKSSceneBuilder(14765000008L).build()
        mKsHorizontalFeedPage = KSSdkInitUtil.getLoadManager().loadHorizontalFeedPage(kSPageScene)
        // initListener dereferences mKsHorizontalFeedPage, so it must run after the page has been
        // loaded.
        initListener()
    }

    private fun showContentPage() {
    }

    /**
     * 加载对应Fragment的资源
     */
    private fun loadFragmentResources(position: Int) {
        // The pager tags each page "f" + its item id; a page it restored after recreation is found
        // that way, as createFragment never saw it. A page not created yet loads nothing.
        val fragment = fragmentManager.findFragmentByTag("f" + getItemId(position)) ?: fragments[position]
        fragment?.let {
            if (fragment is SpTypeFragment) {
                fragment.loadData()
            }
            if (fragment is SpAuditModeFragment) {
                fragment.loadData()
            }
        }
    }

    /**
     * 构建对应的fragment
     */
    override fun createFragment(position: Int): Fragment {
        val sp = SpSharedPreferenceUtil.getInstance()!!
        var fragment: SpBaseFragment<*>
        // The audit-mode flag is read each time a page is built, so pages created after it changes
        // get the other fragment type.
        fragment = if (sp.getBoolean("KEY_AUDIT_MODE", false)) {
            SpAuditModeFragment.newInstance(mVoHeadNodeList[position].channel_code)
        } else {
            SpTypeFragment.newInstance(mVoHeadNodeList[position].channel_code)
        }
        fragments[position] = fragment
        return fragment
    }

    override fun getItemCount(): Int {
        // The page count follows the channel list. Assigning a new mVoHeadNodeList alone does not
        // notify the adapter.
        return mVoHeadNodeList.size
    }

    fun initListener() {
        // 设置视频播放监听器
        mKsHorizontalFeedPage!!.setVideoListener(VideoListener())
    }

    /**
     * This calls loadData on every call, including repeated calls with the same position.
     */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
        // 立即加载对应Fragment的资源
        loadFragmentResources(position)
    }
}
