/*
 * Shows the news channel pager: a TabLayout over a ViewPager of channel pages, with a settings
 * button and a status-bar placeholder. The channel list comes from a serialized ChannelRequest
 * argument holding JSON when there is one, and otherwise from the activity-scoped TabVM's
 * mChannels LiveData. Audit mode picks TestPagerAdapter over SectionsPagerAdapter. Tab colors and
 * the selection listener are set in onViewCreated before the pager is filled, and the listener
 * recolors the whole bar when the "热榜" tab is selected. A network receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.drasabex.app.news.spgtx.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drasabex.app.news.infostream.model.entity.ChannelRequest
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.lib_analysis.network.NetworkChangeManager
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.FragmentMainBinding
import com.drasabex.app.news.spgtx.entity.Config
import com.drasabex.app.news.spgtx.ui.activity.SettingsActivity
import com.drasabex.app.news.spgtx.ui.adapter.SectionsPagerAdapter
import com.drasabex.app.news.spgtx.ui.adapter.TestPagerAdapter
import com.drasabex.app.news.spgtx.ui.helper.CustomOnTabSelectedListener
import com.drasabex.app.news.spgtx.util.font.FontSizeUtil
import com.drasabex.app.news.spgtx.vm.MainViewModel
import com.drasabex.app.news.spgtx.vm.TabVM
import com.tendcloud.tenddata.TalkingDataSDK
import com.umeng.analytics.MobclickAgent

class MainFragment : Fragment() {
    private lateinit var binding: FragmentMainBinding
    private lateinit var viewModel: MainViewModel
    /**
     * Colors used by the helpers that style tabs drawn with a custom TextView; checkedColor
     * matches the selected text color set in initTabLayout.
     */
    private val uncheckColor = Color.BLACK
    private val checkedColor = Color.parseColor("#DE3B3B")
    /**
     * Scoped to the activity, so the channel list, audit flag and back-press flag are shared with
     * the host activity and any other fragment reading the same provider.
     */
    private val mTabVM by lazy { ViewModelProvider(requireActivity()).get(TabVM::class.java) }

    companion object {
        /**
         * With no arguments the fragment waits for TabVM.mChannels instead of parsing a request.
         */
        fun newInstance() = MainFragment()

        /** A pager of the request's channels instead of the config's (the info-stream TabActivity). */
        fun newInstance(request: ChannelRequest) =
            MainFragment().apply { arguments = Bundle().apply { putSerializable("request", request) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate; the fragment is already attached, so requireActivity()
        // returns the host used for the receiver registration that onDestroy undoes.
        initData()
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_main,
                container,
                false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tab styling and the selection listener are set before initViewModel can fill the pager,
        // so the first tab set already has the colors.
        initViews()
        initViewModel()
    }

    private fun initViews() {
        // Any failure while styling the tabs is swallowed, so the rest of the view setup still
        // runs.
        try {
            initTabLayout()
        } catch (ignored: Throwable) {
        }
    }

    private fun initData() {
        initConfig()
    }

    override fun onResume() {
        super.onResume()
        // 解决状态栏图标和文字颜色
        val immersionBar = ImmersionBar.with(this).autoDarkModeEnable(true, 0.2f)
        immersionBar.statusBarView(binding.viewPlaceholder)
                .navigationBarColor(R.color.white).init()
    }

    private fun initConfig() {
        NetworkChangeManager.getInstance().registerNetworkReceiver(requireActivity())
    }

    private fun initViewModel() {
        // Present only when the fragment was built with newInstance(request).
        val request = arguments?.getSerializable("request") as ChannelRequest?
        if (request != null) {
            // request.channels holds JSON for a Config.Data list; the anonymous TypeToken keeps
            // the generic element type for Gson.
            initViewPager(Gson().fromJson(request.channels, object : TypeToken<List<Config.Data>>() {}.type), request.auditMode)
        } else lifecycleScope.launchWhenCreated {
            // Bound to viewLifecycleOwner so the observer goes away with the view; each new
            // non-null list rebuilds the pager, and a null value is skipped.
            mTabVM.mChannels.observe(viewLifecycleOwner, Observer { data ->
                data?.let {
                    // Audit mode is read once when channels arrive; a later change to mAuditMode
                    // alone does not rebuild the pager.
                    initViewPager(it, mTabVM.mAuditMode.value)
                }
            })
        }
        // Each tap logs one event to each of the two analytics SDKs before opening settings.
        binding.setting.setOnClickListener {
            MobclickAgent.onEvent(requireActivity(), "setting_click")
            TalkingDataSDK.onEvent(requireActivity(), "设置", null)
            startActivity(Intent(requireActivity(), SettingsActivity::class.java))
        }
    }

    /**
     * 默认显示 正式tab界面
     * 当审核模式为true时,显示测试tab界面
     */
    internal fun initViewPager(data: List<Config.Data>, isAudit: Boolean?) {
        // Any failure is swallowed, leaving the pager as it was before the call.
        try {
            // Keeps every page alive after its first creation; with 8 channels, all 8 page
            // fragments stay in memory.
            binding.viewPager.offscreenPageLimit = data.size
            // Only an explicit true selects the test adapter; false and null both give
            // SectionsPagerAdapter.
            val adapter = if (isAudit == true) {
                TestPagerAdapter(requireContext(), data, childFragmentManager)
            } else {
                SectionsPagerAdapter(requireContext(), data, childFragmentManager)
            }
            binding.viewPager.adapter = adapter

            binding.tabs.setTabRippleColorResource(R.color.white)
            // Rebuilds the tabs from the new adapter's page titles.
            binding.tabs.setupWithViewPager(binding.viewPager)
        } catch (ignored: Throwable) {
        }
    }

    private fun initTabLayout() {
        binding.tabs.setTabRippleColorResource(R.color.white)
        binding.tabs.setBackgroundResource(R.color.white)
        binding.tabs.setSelectedTabIndicatorColor(Color.parseColor("#E12619"))
        binding.tabs.setTabTextColors(Color.BLACK, Color.parseColor("#DE3B3B"))
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.tabs.addOnTabSelectedListener(object : CustomOnTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                with(binding) {
                    // Tabs are matched by their text, so renaming the "热榜" channel turns off the
                    // purple bar with white indicator and text; every other tab restores the
                    // defaults set above.
                    if (tab.text == "热榜") {
                        binding.tabs.setBackgroundResource(R.color.purple_500)
                        binding.tabs.setSelectedTabIndicatorColor(Color.WHITE)
                        binding.tabs.setTabTextColors(Color.WHITE, Color.WHITE)
                    } else {
                        binding.tabs.setBackgroundResource(R.color.white)
                        binding.tabs.setSelectedTabIndicatorColor(Color.parseColor("#E12619"))
                        binding.tabs.setTabTextColors(Color.BLACK, Color.parseColor("#DE3B3B"))
                    }
                }

            }
        })
    }

    /**
     * Only tabs that already have a custom view are recolored, and that view is cast to TextView.
     */
    private fun setTabLayoutFontSizeHot() {
        val tabCount = binding.tabs.tabCount
        for (i in 0 until tabCount) {
            val tab: TabLayout.Tab? = binding.tabs.getTabAt(i)
            if (tab != null) {
                if (tab.customView != null) {
                    (tab.customView as TextView).setTextColor(Color.WHITE)
                }
            }
        }
    }


    /**
     * Paints the given tab with checkedColor and every other custom-view tab black; passing null
     * paints all of them black.
     */
    private fun setTabLayoutFontSizeNormal(selectedTab: TabLayout.Tab?) {
        val tabCount = binding.tabs.tabCount
        for (i in 0 until tabCount) {
            val tab: TabLayout.Tab? = binding.tabs.getTabAt(i)
            if (tab != null) {
                if (tab != selectedTab) {
                    if (tab.customView != null) {
                        (tab.customView as TextView).setTextColor(Color.BLACK)
                    }
                } else {
                    if (tab.customView != null) {
                        (tab.customView as TextView).setTextColor(checkedColor)
                    }
                }
            }
        }
    }

    private fun setTabLayoutFontSize() {
        val tabCount = binding.tabs.tabCount
        for (i in 0 until tabCount) {
            val tab: TabLayout.Tab? = binding.tabs.getTabAt(i)
            if (tab != null) {
                val title = tab.text
                // setTabTextColors changes the whole TabLayout, so the last tab built here decides
                // the selected color for all: for tabs [A, 热榜] the selected text ends up white.
                if (tab.customView == null || tab.customView !is TextView) {
                    val context: Context = binding.tabs.context
                    val textView = TextView(context)
                    textView.text = title
                    textView.paint.isFakeBoldText = true
                    textView.textSize = FontSizeUtil.getDefaultSize().toFloat()
                    textView.gravity = Gravity.CENTER
                    if (title == "热榜") {
                        binding.tabs.setTabTextColors(uncheckColor, Color.WHITE)
                    } else {
                        binding.tabs.setTabTextColors(uncheckColor, checkedColor)
                    }
                    // The view takes the TabLayout's color state list, so its color follows the
                    // tab's selection state.
                    textView.setTextColor(binding.tabs.tabTextColors)
                    tab.customView = textView
                }
            }
        }
    }

    /** Scrolls the visible news list up and refreshes it, as a first back press does. */
    fun onReturnTopRefresh() = mTabVM.mFirstBackClicked.postValue(true)

    /** True when the fragment used the back press itself; the pager has nothing to close. */
    fun onBackPressed(force: Boolean): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initConfig, so the receiver lives as long as the
        // fragment.
        NetworkChangeManager.getInstance().unregisterNetworkReceiver(requireActivity())
    }

}
