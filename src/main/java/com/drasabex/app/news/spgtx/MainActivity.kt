/*
 * Hosts the main news screen, gating it behind the user agreement, an audit-mode switch and a
 * child-mode check. onCreate registers for EventBus, styles the system bars, builds the view model
 * and starts observers before loading channels. Channel data, or a non-audit mode value, adds
 * MainFragment and reveals the tab group; an audit-mode value of true replaces this screen with
 * AuditModeActivity. Agreeing starts push, may prompt for notification permission and may divert
 * to ChildModeActivity, while declining leads to audit mode. backUrl and btnName come from the
 * launch link and are shared by the return button, the back key and a 30-second timer that clears
 * them.
 */
package com.drasabex.app.news.spgtx

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.lib_base.utils.SharedPreUtils
import com.drasabex.app.news.lib_base.utils.UmengHolder
import com.drasabex.app.news.spgtx.ui.helper.TabDelegate
import com.drasabex.app.news.spgtx.vm.TabVM as MainVM
import com.drasabex.app.news.infostream.model.entity.ChildModeMessageEvent
import com.drasabex.app.news.infostream.model.entity.ChildModeMessageEvent2
import com.drasabex.app.news.infostream.model.entity.DeepLinkRemoveEvent
import com.drasabex.app.news.spgtx.entity.MessageEvent
import com.drasabex.app.news.spgtx.entity.Config
import com.drasabex.app.news.spgtx.app.AppViewModelFactory
import com.drasabex.app.news.spgtx.ui.home.SpSettingsActivity
import com.drasabex.app.news.infostream.ui.activity.AuditModeActivity
import com.drasabex.app.news.spgtx.ui.csj.SpAPPHolder
import com.drasabex.app.news.spgtx.ui.fragment.MainFragment
import com.drasabex.app.news.spgtx.ui.mine.activity.ChildModeActivity
import com.drasabex.app.news.spgtx.util.ChildModeManager
import com.permissionx.guolindev.PermissionX
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.AppLog
import com.drasabex.app.news.lib_ads.AdManager
import kotlin.system.exitProcess
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : AppCompatActivity() {
    /**
     * Set by showMainFragment, either by creating the fragment or by finding the one restored by
     * the FragmentManager; read by onBackPressed.
     */
    private var mainFragment: MainFragment? = null
    /**
     * Kept so showMainFragment can tell a fresh start (null) from a restore, where the fragment
     * already exists and a second replace would rebuild it.
     */
    private var savedInstanceState: Bundle? = null

    private var mainVM:MainVM? = null
    private var useDefaultTabs = false
    /**
     * btnName and backUrl are filled from the launch intent's query and cleared by
     * DeepLinkRemoveEvent, including the one posted 30 seconds after start.
     */
    private var btnName: String? = null
    private var backUrl: String? = null

    private var channels:List<Config.Data>? = null

    /**
     * Read once per activity instance, so an agreement given later in the same instance is not
     * seen here; isAgreedInPrefs reads on every call instead.
     */
    private val agreedLazy: Boolean by lazy {
        UmengHolder.getUserAgreeState()
    }

    override fun onBackPressed() {
        // Nothing happens unless the fragment reports true; with no fragment yet, null == true is
        // false and the back press is swallowed.
        if (mainFragment?.onBackPressed(false) == true) {
            if (backUrl != null) {
                openBackUrl()
            }
            // Umeng is told about the kill first because exitProcess ends the process at once.
            MobclickAgent.onKillProcess(this)
            exitProcess(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before anything can post, and unregistered in onDestroy.
        EventBus.getDefault().register(this)

        AppLog.debug("MainActivity", "isChildMode = " + ChildModeManager.getInstance().isChildMode(this));
        this.savedInstanceState = savedInstanceState
        setContentView(R.layout.activity_main)
        // Drops any stored sticky child-mode events so they are not replayed to subscribers
        // registered later.
        EventBus.getDefault().removeStickyEvent(ChildModeMessageEvent::class.java)
        EventBus.getDefault().removeStickyEvent(ChildModeMessageEvent2::class.java)
        val homeDrawerLayout: View = findViewById(R.id.home_drawer_layout)
        val barConfig = ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(homeDrawerLayout)
        barConfig.navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true).init()

        // Must run before initViewObservable and initData, which reach mainVM through ?.; in the
        // other order their calls would be silently skipped.
        initVM()
        AdManager.initSdk(application)

        initViewObservable()
        initData()
        // initViews runs the agreement flow, which may already finish this activity.
        initViews()
        // Runs after setContentView because it looks up the return button.
        handleIntentParams()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }


    /**
     * Also called directly by the timer in initData, so the return button and back target
     * disappear after 30 seconds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeepLinkRemoveMessageEvent(event: DeepLinkRemoveEvent) {
        if (backUrl != null) {
            val btn = findViewById<TextView>(R.id.btn)
            btn.visibility = View.GONE
            backUrl = null
            btnName = null
        }
    }

    /**
     * Restarts this screen in a new task, clearing the current task and this instance with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        val intent = Intent(this, MainActivity::class.java);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChildModeMessageEvent) {
        finish()
    }

    /**
     * 是否已同意协议
     */
    private fun isAgreedFlag(): Boolean = agreedLazy

    /**
     * 处理返回跳转url
     */
    private fun handleIntentParams() {
        // A query of btn_name=Return&back_url=... gives btnName "Return" and a non-null backUrl;
        // with no data, both stay null.
        btnName = intent?.data?.getQueryParameter("btn_name")
        backUrl = intent?.data?.getQueryParameter("back_url")

        AppLog.errorMessage("MainActivity", "btnName = $btnName, backUrl = $backUrl")
        val btn = findViewById<TextView>(R.id.btn)
        // The button needs both values, but a backUrl without btnName is still opened by the back
        // key.
        if (backUrl != null && btnName != null) {
            btn.visibility = View.VISIBLE
            btn.text = btnName
            btn.setOnClickListener {
                btn.visibility = View.GONE
                openBackUrl()
            }
        } else {
            btn.visibility = View.GONE
        }
    }

    /**
     * 单独读sp
     */
    private fun isAgreedInPrefs(): Boolean = UmengHolder.getUserAgreeState()


    private fun showMainFragment() {
        // Creates the fragment only on a fresh start, and only once, since the channel observer
        // and the audit observer can both call this.
        if (savedInstanceState == null && mainFragment == null) {
            val fragment = MainFragment.newInstance()
            val fm: FragmentManager = supportFragmentManager
            fm.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
            mainFragment = fragment
        } else if (mainFragment == null) {
            // After recreation, reuses the restored fragment instead of adding a second one.
            mainFragment = supportFragmentManager.findFragmentById(R.id.container) as? MainFragment
        }
    }

    /**
     * 显示协议弹窗，不同意隐私协议之后，显示简洁模式
     */
    private fun showAgreementDialog() {
        val tabDelegate = TabDelegate()
        // The first lambda runs on agreement and the second on refusal.
        tabDelegate.agree(this,{ doAlreadyAgreed() },  {
            //出审核界面
            if(mainVM?.mAuditMode?.value == true){
                finish()
            }else{
                AppLog.info("MainActivity", "mainActivity=>showAgreementDialog start SimpleModeActivity")
                startActivity(Intent(this, AuditModeActivity::class.java))
                overridePendingTransition(0, 0)
                finish()
            }
        })
    }



    private fun initData(){
        // The result arrives through the mChannels observer set up in initViewObservable.
        mainVM?.loadChannels()

        // Tied to lifecycleScope, so the timer is cancelled if the activity is destroyed within
        // the 30 seconds.
        lifecycleScope.launch {
            delay(30000)
            try {
                onDeepLinkRemoveMessageEvent(DeepLinkRemoveEvent())
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

    }
    private fun initVM(){
        mainVM  = ViewModelProvider(this, AppViewModelFactory.getInstance(application))
            .get(MainVM::class.java)
    }

    /**
     * 观察频道数据和审核模式
     */
    private fun initViewObservable() {

        mainVM?.mChannels?.observe(this,{
            lifecycleScope.launch(Dispatchers.Main){
                AppLog.debug("初始化" ,"使用默认数据/服务器数据")
                channels = it
                showMainFragment()
                // The group is revealed 100 ms after the fragment transaction is committed.
                delay(100)
                findViewById<View>(R.id.group).visibility = View.VISIBLE
            }
        })

        mainVM?.mAuditMode?.observe(this,{
            lifecycleScope.launch(Dispatchers.Main){
                AppLog.debug("初始化" ,"观察到到审核模式改变")
                if(it){
                    AppLog.debug("初始化","result = 审核模式")
                    MobclickAgent.onEvent(this@MainActivity, "enterAuditMode")
                    //跳转至审核模式
                    val intent = Intent(this@MainActivity, AuditModeActivity::class.java)
                    intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                    finish()
                }else{
                    AppLog.debug("初始化","result = 生产模式")
                    val group = findViewById<View>(R.id.group)
                    synchronized(this){
                        launch(Dispatchers.Main) {
                            // The visibility check keeps this path from re-adding the fragment
                            // after the channel observer has already revealed the group.
                            if(group.visibility != View.VISIBLE){
                                //初始化tab
                                showMainFragment()
                                delay(100)
                                group.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        })

    }

    private fun initViews(){
        initAgreementFlow()
        findViewById<View>(R.id.record).setOnClickListener {
            //跳转至设置页面
            startActivity(Intent(this,SpSettingsActivity::class.java))
        }
    }



    /**
     * 同意时执行的方法
     */
    private fun doAlreadyAgreed() {
        // Runs before push and permission work, which assume agreement.
        mainVM?.initAgree()


        //初始化tab
        showMainFragment()
        //友盟推送初始化
        PushAgent.getInstance(this).onAppStart()
        AppLog.errorMessage("MainActivity", "doAlreadyAgreed PushAgent onAppStart")

        //1秒后，判断是否出权限获取弹窗
        scheduleNotificationPrompt()
        checkChildMode()
    }


    /**
     * Opening the link is wrapped because starting it throws when no app can handle the URI.
     */
    private fun openBackUrl() {
        val uri = Uri.parse(backUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initAgreementFlow() {
        if (isAgreedFlag()) {
            doAlreadyAgreed()
        } else {
            showAgreementDialog()
        }

    }

    private fun checkChildMode() {
        // The start time is taken from elapsedRealtime, which is unaffected by wall-clock changes,
        // and is recorded even when child mode is off.
        ChildModeManager.getInstance().setStartTime(SystemClock.elapsedRealtime());
        //这里判断并同意时才开启
        if (isAgreedInPrefs() && ChildModeManager.getInstance().isChildMode(this)) {
            startActivity(Intent(this, ChildModeActivity::class.java));
            finish();
        }
    }

    //定时器
    private fun scheduleNotificationPrompt(){
        // The prompt is scheduled only if the flag is false, agree_date is not empty and differs
        // from today; for example, no prompt appears on the day of agreement, but it does on a
        // later day, after 1 second.
        try{
            val isBoolean = SharedPreUtils.getInstance()
                .getBoolean("notifycation_permission_open", false)

            val agreeDay = SharedPreUtils.getInstance()
                .getString("agree_date")
            AppLog.errorMessage("MainActivity", "Main Activity agreeDay = " + agreeDay + " mViewModel?.getCurrentDay() = " + SpAPPHolder.getCurrentDay())

            //判断是开启了通知权限，那么不予理会
            if(!isBoolean){
                //不是激活当天
                if(SpAPPHolder.getCurrentDay()!=agreeDay){
                    if (agreeDay.isNotEmpty()) {
                        // Handler() binds to the current thread's looper, which is the main thread
                        // here.
                        Handler().postDelayed({
                            requestNotificationPermission()
                        },1*1000)
                    }
                }
            }
        }catch (e:Throwable){
            e.printStackTrace()
        }

    }

    private fun requestNotificationPermission() {
        try {
            // Checked again because the flag may have changed during the one-second wait.
            if (!SharedPreUtils.getInstance().getBoolean("notifycation_permission_open", false)) {
                PermissionX.init(this)
                    .permissions("android.permission.POST_NOTIFICATIONS")
                    .onForwardToSettings { scope, deniedList ->
                        AppLog.errorMessage("MainActivity", "通知-》拒绝通知")
                        // The flag is set after settings forwarding and after any result, granted
                        // or not, so the prompt runs at most once while the flag stays true.
                        SharedPreUtils.getInstance().putBoolean("notifycation_permission_open", true)
                    }
                    .request { allGranted, grantedList, deniedList ->
                        SharedPreUtils.getInstance().putBoolean("notifycation_permission_open", true)
                    }
            }
        } catch (t: Throwable) {
        }
    }
}
