/*
 * Hosts three tab pages in a view pager that is bound to a bottom bar, and defers post-consent
 * setup until an agreement check passes. initData calls initView, which builds the fragments,
 * attaches the pager to the bottom bar and installs the tab listener. It then either runs
 * doAlreadyAgreed at once or shows the agreement dialog, whose callback runs the same method.
 * Selecting a tab repaints the bottom bar for that position. Back presses use a two-second
 * double-press window.
 */
package com.drasabex.app.news.spgtx.ui.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.drasabex.app.news.lib_ads.baidu.BdAdLoader
import com.drasabex.app.news.lib_base.utils.SharedPreUtils
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.app.AppViewModelFactory
import com.drasabex.app.news.spgtx.databinding.ActivityTabV2Binding
import com.drasabex.app.news.spgtx.MainTabAdapter
import com.drasabex.app.news.spgtx.ui.fragment.DramaTabFragment
import com.drasabex.app.news.spgtx.ui.fragment.TTVideoFragment
import com.drasabex.app.news.spgtx.ui.fragment.MainFragment
import com.drasabex.app.news.spgtx.ui.helper.TabDelegate
import com.drasabex.app.news.spgtx.vm.TabVM
import com.umeng.analytics.MobclickAgent

import me.goldze.mvvmhabit.base.BaseActivity

class TabActivity : BaseActivity<ActivityTabV2Binding, TabVM>() {

    /**
     * Time in milliseconds of the previous back press; starting at 0 means the first press always
     * shows the toast.
     */
    private var mBackPressedTime: Long = 0


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_tab_v2
    }

    override fun initViewModel(): TabVM {
        return ViewModelProvider(
            this,
            AppViewModelFactory.getInstance(application)
        ).get(
            TabVM::class.java
        )
    }

    override fun initVariableId(): Int {
        return 4
    }

    override fun initData() {
        initView()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Assigned only in initViewPager; reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTabAdapter: MainTabAdapter
    private val mDelegate = TabDelegate()

    private fun initView() {
        initViewPager(createFragments())
        initBottomBar()
        // Both branches end in doAlreadyAgreed; the dialog branch reaches it only through the
        // lambda passed to mDelegate.agree.
        if (viewModel.isAlreadyAgreed()) {
            doAlreadyAgreed()
        } else {
            showAgreementDialog()
        }
    }

    private fun initBottomBar() {
        binding.bottomBar.setBackgroundResource(R.color.white)
        // Only the position is used; it picks the bar colours in setStatusBarColor.
        binding.bottomBar.setOnItemSelectedListener { tabView, menuId, position ->
            setStatusBarColor(position)
        }
    }

    private fun setStatusBarColor(position: Int) {
        // Positions match the fragment order from createFragments. Position 0 and any other value
        // give a white bar with dark text. Positions 1 and 2 give a dark bar with light text,
        // except at 1 the video label keeps the dark colour.
        when (position) {
            0 -> {
                //首页
                binding.bottomBar.setBackgroundResource(R.color.white)
                binding.bottomItemVideo.setNormalIcon(R.drawable.tab_video_normal)
                binding.bottomItemMall.setNormalIcon(R.drawable.tab_drama_normal)
                binding.bottomItemHome.setNormalTextColor(R.color.color_333333)
                binding.bottomItemVideo.setNormalTextColor(R.color.color_333333)
                binding.bottomItemMall.setNormalTextColor(R.color.color_333333)
            }
            1 -> {
                //视频
                binding.bottomBar.setBackgroundResource(R.color.color_1a1a1a)
                binding.bottomItemHome.setNormalIcon(R.drawable.ic_home_unselect_darkmode)
                binding.bottomItemMall.setNormalIcon(R.drawable.ic_drama_unselect_darkmode)
                binding.bottomItemHome.setNormalTextColor(R.color.color_BEBEBE)
                binding.bottomItemVideo.setNormalTextColor(R.color.color_333333)
                binding.bottomItemMall.setNormalTextColor(R.color.color_BEBEBE)

            }
            2 -> {
                //短剧
                binding.bottomBar.setBackgroundResource(R.color.color_1a1a1a)
                binding.bottomItemHome.setNormalIcon(R.drawable.ic_home_unselect_darkmode)
                binding.bottomItemVideo.setNormalIcon(R.drawable.ic_video_unselect_darkmode)
                binding.bottomItemHome.setNormalTextColor(R.color.color_BEBEBE)
                binding.bottomItemVideo.setNormalTextColor(R.color.color_BEBEBE)
                binding.bottomItemMall.setNormalTextColor(R.color.color_BEBEBE)
            }
            else -> {
                binding.bottomBar.setBackgroundResource(R.color.white)
                binding.bottomItemVideo.setNormalIcon(R.drawable.tab_video_normal)
                binding.bottomItemMall.setNormalIcon(R.drawable.tab_drama_normal)
                binding.bottomItemHome.setNormalTextColor(R.color.color_333333)
                binding.bottomItemVideo.setNormalTextColor(R.color.color_333333)
                binding.bottomItemMall.setNormalTextColor(R.color.color_333333)
            }
        }
    }

    private fun createFragments(): List<Fragment> {
        // The order here (main, video, drama) fixes the positions 0, 1 and 2 that
        // setStatusBarColor switches on.
        return arrayListOf(
            MainFragment.newInstance(),
            createTTVideoFragment(),
            DramaTabFragment()
        )
    }

    private fun createTTVideoFragment(): Fragment {
        return TTVideoFragment()
    }


    private fun initViewPager(mFragments: List<Fragment>) {
        mTabAdapter = MainTabAdapter(mFragments, supportFragmentManager)
        binding.vpContent.adapter = mTabAdapter
        // Setting the limit to the page count (3 here) keeps every page alive, so switching tabs
        // does not rebuild them.
        binding.vpContent.offscreenPageLimit = mFragments.size
        binding.bottomBar.setViewPager(binding.vpContent)
    }

    private fun showAgreementDialog() {
        mDelegate.agree(this) {
            doAlreadyAgreed()
        }
    }

    private fun doAlreadyAgreed() {
        // Config setup runs before the ad loader is created, and the loader is stored on the view
        // model for other code to use.
        viewModel.initConfigAfterAgree()
        viewModel.mFeedAdLoader = (BdAdLoader().apply {
            init(this@TabActivity)
        })
    }

    // A second back press within 2 seconds sends the app to the background
    override fun onBackPressed() {
        // Example: previous press at 10000 ms and now 11500 ms gives 12000 > 11500, so the task
        // goes to the background. At 12500 ms the toast shows instead.
        if (mBackPressedTime + 2000 > System.currentTimeMillis()) {
            MobclickAgent.onKillProcess(this)
            // With false, this only moves the task back when this activity is the task's root.
            moveTaskToBack(false)
        } else {
            // Uses postValue, so observers get the flag on a later main-thread pass, not at once.
            viewModel.mFirstBackClicked.postValue(true)
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
        }
        // Updated on both branches, so each press starts a new two-second window.
        mBackPressedTime = System.currentTimeMillis()
    }

    companion object {
        @JvmField
        var DEFAULT_APPSID: String = SharedPreUtils.getInstance().getAppsidString()
        @JvmField
        var SUBCHANNELID: String = SharedPreUtils.getInstance().getsubchannelidString()

    }

    // Reset the configuration to defaults so system font scaling does not affect the layout
    override fun getResources(): Resources {
        // Runs on every call, so each resource lookup rewrites the shared configuration.
        // setToDefaults also resets fields other than font scale.
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

}
