/*
 * Hosts a three-page pager (two MainFragment feed pages and a settings page) tied to a bottom bar,
 * and holds back push statistics until the user agreement is accepted. onCreate registers with
 * EventBus, creates the view model, attaches its observers, asks it to load channels, then builds
 * the pages and runs the agreement check. The audit-mode LiveData decides whether this screen
 * stays or hands over to AuditModeActivity. Back presses go first to whichever feed page is
 * resumed, and two unconsumed presses within two seconds send the task to the background. A
 * RebootEvent records a timestamp and starts RebootService with this process id.
 */
package com.drasabex.app.news.spgtx

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.jzvd.Jzvd
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.business.helper.RebootService
import com.drasabex.app.news.infostream.model.entity.ChannelRequest
import com.drasabex.app.news.infostream.model.entity.RebootEvent
import com.drasabex.app.news.infostream.ui.activity.AuditModeActivity
import com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarItem
import com.drasabex.app.news.lib_base.utils.SharedPreUtils
import com.drasabex.app.news.lib_base.utils.UmengHolder
import com.drasabex.app.news.spgtx.app.AppViewModelFactory
import com.drasabex.app.news.spgtx.databinding.ActivityTabV2Binding
import com.drasabex.app.news.spgtx.ui.fragment.MainFragment
import com.drasabex.app.news.spgtx.ui.helper.TabDelegate
import com.drasabex.app.news.spgtx.vm.TabVM as MainVM
import com.drasabex.app.news.spgtx.MainTabAdapter as TabAdapter
import app.settings.SettingsFragment
import com.umeng.message.PushAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.AppLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabActivity : AppCompatActivity() {
    private var mainVM: MainVM? = null
    /**
     * True only in the two seconds after an unconsumed back press; the delayed handler task or the
     * second press clears it.
     */
    private var backPressedOnce = false
    // Read through the pager's adapter once it exists: after recreation it holds the restored pages.
    private var recommendFragment: MainFragment? = null
        get() = if (::tabAdapter.isInitialized) tabAdapter.getItem(0) as MainFragment else field
    /**
     * Same lookup as the recommend page, at pager index 1; the backing field is read only before
     * setupViewPager assigns tabAdapter.
     */
    private var defaultChannelFragment: MainFragment? = null
        get() = if (::tabAdapter.isInitialized) tabAdapter.getItem(1) as MainFragment else field
    private lateinit var binding: ActivityTabV2Binding
    /**
     * Read once when the activity object is constructed, so accepting the agreement later does not
     * change it; the agreement callback calls onAgreed directly instead.
     */
    private val agreed: Boolean = UmengHolder.getUserAgreeState()
    private lateinit var tabAdapter: TabAdapter
    /**
     * Bound to the main looper, so the reset of backPressedOnce runs on the same thread as
     * onBackPressed.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * ThreadMode.MAIN delivers this on the main thread, and only between register in onCreate and
     * unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RebootEvent) {
        // Stores the current wall-clock time in milliseconds under "lastRootTime" before the
        // service starts.
        SharedPreUtils.getInstance().putLong("lastRootTime", System.currentTimeMillis())
        startRebootService(this, android.os.Process.myPid())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true
        EventBus.getDefault().register(this)
        binding = ActivityTabV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Passed to ImmersionBar as the view that fills the status bar area, with dark status
        // icons and a white navigation bar.
        val statusBar: View? = findViewById(R.id.view_placeholder)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarView(statusBar)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true)
            .init()

        // Order matters: initViewObservable and initData reach mainVM through safe calls, so they
        // do nothing unless initViewModel has already run.
        initViewModel()
        initViewObservable()
        initData()
        initMain()
    }

    /**
     * Returns the pages in pager order, with recommend at index 0, the default channel at 1 and
     * settings at 2; the fragment getters and onBottomItemSelected rely on these indices. The
     * recommend page gets a ChannelRequest built from a fixed JSON channel list and false.
     */
    private fun createFragments(): List<Fragment> {
        // 推荐页使用 MainFragment，传入固定的频道列表
        recommendFragment = MainFragment.newInstance(
            ChannelRequest("[{\"_id\":\"93e4b6a0642bfe57075eb52f590813ad\",\"channel_code\":1057,\"channel_name\":\"推荐\",\"index\":1,\"open\":true},{\"_id\":\"0122a587642bff7e07596341135832ff\",\"channel_code\":1088,\"channel_name\":\"广场舞\",\"index\":2,\"open\":true},{\"_id\":\"2cc84e26642c000e075d6885503b5d6e\",\"channel_code\":1062,\"channel_name\":\"小品\",\"index\":8,\"open\":true},{\"_id\":\"2cc84e26642bff91075d5fb14daccca6\",\"channel_code\":1060,\"channel_name\":\"影视\",\"index\":3,\"open\":true},{\"_id\":\"f303da06642bffa5000e5e9b2022e416\",\"channel_code\":1059,\"channel_name\":\"搞笑\",\"index\":4,\"open\":true},{\"_id\":\"b7d929cc642bffc2001154b623b48501\",\"channel_code\":1066,\"channel_name\":\"生活\",\"index\":5,\"open\":true},{\"_id\":\"924c9593642bffd8000db4805b6005e0\",\"channel_code\":1063,\"channel_name\":\"社会\",\"index\":6,\"open\":true},{\"_id\":\"2cc84e26642bfffa075d676d016c9590\",\"channel_code\":1061,\"channel_name\":\"娱乐\",\"index\":7,\"open\":true},{\"_id\":\"bf593fe0642c001a000f71fe67fdff09\",\"channel_code\":1058,\"channel_name\":\"音乐\",\"index\":9,\"open\":true}]", false)
        )

        // 默认频道使用 MainFragment，传入配置中的默认频道
        defaultChannelFragment = MainFragment.newInstance()

        // 设置页使用 SettingsFragment
        val settingsFragment = SettingsFragment()

        // tabAdapter is not initialised yet, so the property setters and getters use the backing
        // fields and return the instances just created.
        return listOf(recommendFragment!!, defaultChannelFragment!!, settingsFragment)
    }

    private fun checkAgreement() {
        if (agreed) {
            onAgreed()
        } else {
            showAgreement()
        }
    }

    /**
     * 已同意首页政策，初始化业务参数
     */
    private fun onAgreed() {
        // Safe call: nothing happens here if the view model was not created.
        mainVM?.initAgree()
        // 友盟推送统计
        val mPushAgent = PushAgent.getInstance(this)
        // Reached both from the stored-agreement path and from the agreement callback, so push
        // statistics start only after consent.
        mPushAgent.onAppStart()
        AppLog.debug("TabActivity", "doAlreadyAgreed PushAgent onAppStart")
    }

    private fun setupBottomBar() {
        // 设置背景颜色
        binding.bottomBar.setBackgroundResource(R.color.white)
        
        binding.bottomBar.setOnItemSelectedListener { view, position, oldPosition ->
            onBottomItemSelected(view, position, oldPosition)
        }
    }

    /**
     * Only a repeat tap on the current tab acts. A second tap on tab 0 or 1 scrolls that feed to
     * the top and refreshes it, while tab 2 has no branch and does nothing. Switching pages is
     * left to the pager binding.
     */
    private fun onBottomItemSelected(view: BottomBarItem, position: Int, oldPosition: Int) {
        // 重复点击当前标签时回到顶部并刷新
        if (position == oldPosition) {
            when (oldPosition) {
                0 -> recommendFragment?.onReturnTopRefresh()
                1 -> defaultChannelFragment?.onReturnTopRefresh()
            }
        }
    }

    private fun initMain() {
        setupViewPager(createFragments())
        // Runs after the pages exist, so onAgreed can proceed while the feed fragments are already
        // attached to the adapter.
        checkAgreement()
        setupBottomBar()
    }

    private fun initViewModel() {
        mainVM = ViewModelProvider(this, AppViewModelFactory.getInstance(application)).get(
            MainVM::class.java
        )
    }

    /**
     * 设置 ViewPager
     */
    private fun setupViewPager(fragments: List<Fragment>) {
        tabAdapter = TabAdapter(fragments, supportFragmentManager)
        binding.vpContent.apply {
            adapter = tabAdapter
            // Keeps all three pages alive off screen, so switching tabs does not destroy the feed
            // pages.
            offscreenPageLimit = fragments.size
        }

        // 绑定 ViewPager 与 BottomBar
        binding.bottomBar.setViewPager(binding.vpContent)
    }

    /**先隐私政策*/
    private fun showAgreement() {
        // The lambda calls onAgreed once TabDelegate reports that the user accepted.
        TabDelegate().agree(this) {
            onAgreed()
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private fun startRebootService(context: Context, pid: Int) {
        val service = Intent(context, RebootService::class.java)
        // The current process id travels in the "pid" extra of the service intent.
        service.putExtra("pid", pid)
        context.startService(service)
    }


    private fun initData() {
        mainVM?.loadChannels()
    }

    private fun initViewObservable() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The channel observer has an empty body, so channel results have no effect in this
            // activity.
            mainVM?.mChannels?.observe(this@TabActivity) { channels ->
            }
            mainVM?.mAuditMode?.observe(this@TabActivity) { result ->
                AppLog.debug("初始化", "观察到到审核模式改变")
                // True means audit mode, which launches AuditModeActivity and finishes this one;
                // false only makes the bottom bar visible.
                if (result) {
                    AppLog.debug("初始化", "result = 审核模式")
                    startActivity(Intent(this@TabActivity, AuditModeActivity::class.java))
                    finish()
                } else {
                    AppLog.debug("初始化", "result = 生产模式")
                    findViewById<View>(R.id.bottom_bar).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onBackPressed() {
        if (backPressedOnce) {
            // 双击事件的第二次点击，取消 handler 回调
            handler.removeCallbacksAndMessages(null)
            backPressedOnce = false
            // 双击后将应用退到后台
            moveTaskToBack(true)
        } else {
            // 检查默认频道 Fragment 是否消费了返回事件
            if (defaultChannelFragment?.lifecycle?.currentState!!.isAtLeast(Lifecycle.State.RESUMED)) {
                if (defaultChannelFragment?.onBackPressed(false) == true) {
                    return
                }
            }

            // 检查推荐频道 Fragment 是否消费了返回事件
            if (recommendFragment?.lifecycle?.currentState!!.isAtLeast(Lifecycle.State.RESUMED)) {
                if (recommendFragment?.onBackPressed(false) == true) {
                    return
                }
            }

            // 双击事件的第一次点击，设置 backPressedOnce 并发送延迟的 handler 消息
            backPressedOnce = true
            handler.postDelayed({
                backPressedOnce = false
            }, 2000L)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so RebootEvent no longer reaches a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
}
