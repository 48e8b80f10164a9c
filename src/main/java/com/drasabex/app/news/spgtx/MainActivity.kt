package com.drasabex.app.news.spgtx

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders
import childmode.ChildModeHelper
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.app.config.RunLog
import com.drasabex.app.news.infostream.app.config.SharedPrefs
import com.drasabex.app.news.infostream.business.helper.TabDelegate
import com.drasabex.app.news.infostream.business.vm.MainVM
import com.drasabex.app.news.infostream.model.entity.ChildModeMessageEvent
import com.drasabex.app.news.infostream.model.entity.ChildModeMessageEvent2
import com.drasabex.app.news.infostream.model.entity.DeepLinkRemoveEvent
import com.drasabex.app.news.infostream.model.entity.MessageEvent
import com.drasabex.app.news.infostream.model.entity.TabParams
import com.drasabex.app.news.infostream.model.net.AppViewModelFactory
import com.drasabex.app.news.infostream.ui.activity.SettingsActivity2
import com.drasabex.app.news.infostream.ui.activity.SimpleModeActivityV2
import com.drasabex.app.news.infostream.ui.activity.SpgtxAuditModeActivityV2
import com.drasabex.app.news.infostream.ui.fragment.MainFragment
import com.drasabex.app.news.protocal.activity.ChildModeActivity
import com.permissionx.guolindev.PermissionX
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.AppLogger
import manager.AdManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : AppCompatActivity() {
    private var mainFragment: MainFragment? = null
    private var savedInstanceState: Bundle? = null

    private var mainVM:MainVM? = null
    private var useDefaultTabs = false
    private var btnName: String? = null
    private var backUrl: String? = null

    private var channels:String? = null

    private val agreedLazy: Boolean by lazy {
        AppConfig.getInstance().getBoolean("agree", false)
    }

    override fun onBackPressed() {
        if (mainFragment?.onBackPressed(false) == true) {
            if (backUrl != null) {
                openBackUrl()
            }
            MobclickAgent.onKillProcess(this)
            AdManager.getInstance().exitApp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        AppLogger.log("isChildMode = " + ChildModeHelper.getInstance().isChildMode(this));
        this.savedInstanceState = savedInstanceState
        setContentView(R.layout.activity_main)
        EventBus.getDefault().removeStickyEvent(ChildModeMessageEvent::class.java)
        EventBus.getDefault().removeStickyEvent(ChildModeMessageEvent2::class.java)
        val homeDrawerLayout: View = findViewById(R.id.home_drawer_layout)
        val barConfig = ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(homeDrawerLayout)
        barConfig.navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true).init()

        initVM()
        val application = MrkwApplication.get()!!
        AdManager.getInstance().init(application)

        initViewObservable()
        initData()
        initViews()
        handleIntentParams()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeepLinkRemoveMessageEvent(event: DeepLinkRemoveEvent) {
        if (backUrl != null) {
            val btn = findViewById<TextView>(R.id.btn)
            btn.visibility = View.GONE
            backUrl = null
            btnName = null
        }
    }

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
        btnName = intent?.data?.getQueryParameter("btn_name")
        backUrl = intent?.data?.getQueryParameter("back_url")

        AppLogger.e("btnName = $btnName, backUrl = $backUrl")
        val btn = findViewById<TextView>(R.id.btn)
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
    private fun isAgreedInPrefs(): Boolean = AppConfig.getInstance().getBoolean("agree", false)


    private fun showMainFragment() {
        if (savedInstanceState == null) {
            val fragment = MainFragment.newInstance(TabParams(null, useDefaultTabs, false))
            val fm: FragmentManager = supportFragmentManager
            fm.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
            mainFragment = fragment
        }
    }

    /**
     * 显示协议弹窗，不同意隐私协议之后，显示简洁模式
     */
    private fun showAgreementDialog() {
        val tabDelegate = TabDelegate()
        tabDelegate.agree(this,{ doAlreadyAgreed() },  {
            //出审核界面
            if(mainVM?.isAuditModeOrNull() == true){
                finish()
            }else{
                RunLog.write("mainActivity=>showAgreementDialog start SimpleModeActivity")
                startActivity(Intent(this, SimpleModeActivityV2::class.java))
                overridePendingTransition(0, 0)
                finish()
            }
        })
    }



    private fun initData(){
        mainVM?.initConfigAfterAgree()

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
        mainVM  = ViewModelProviders.of(this, AppViewModelFactory.getInstance(application))
            .get(MainVM::class.java)
    }

    /**
     * 观察频道数据和审核模式
     */
    private fun initViewObservable() {

        mainVM?.mChannels?.observe(this,{
            lifecycleScope.launch(Dispatchers.Main){
                AppLogger.logTag("初始化" ,"使用默认数据/服务器数据")
                channels = it
                showMainFragment()
                delay(100)
                findViewById<View>(R.id.group).visibility = View.VISIBLE
            }
        })

        mainVM?.mAuditMode?.observe(this,{
            lifecycleScope.launch(Dispatchers.Main){
                AppLogger.logTag("初始化" ,"观察到到审核模式改变")
                if(it){
                    AppLogger.logTag("初始化","result = 审核模式")
                    MobclickAgent.onEvent(this@MainActivity, "enterAuditMode")
                    //跳转至审核模式
                    val intent = Intent(this@MainActivity, SpgtxAuditModeActivityV2::class.java)
                    intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                    finish()
                }else{
                    AppLogger.logTag("初始化","result = 生产模式")
                    val group = findViewById<View>(R.id.group)
                    synchronized(this){
                        launch(Dispatchers.Main) {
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
            startActivity(Intent(this,SettingsActivity2::class.java))
        }
    }



    /**
     * 同意时执行的方法
     */
    private fun doAlreadyAgreed() {
        mainVM?.initAgree()


        //初始化tab
        showMainFragment()
        //友盟推送初始化
        PushAgent.getInstance(this).onAppStart()
        AppLogger.e("doAlreadyAgreed PushAgent onAppStart")

        //1秒后，判断是否出权限获取弹窗
        scheduleNotificationPrompt()
        checkChildMode()
    }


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
        ChildModeHelper.getInstance().startTiming(this, 40);
        //这里判断并同意时才开启
        if (isAgreedInPrefs() && ChildModeHelper.getInstance().isChildMode(this)) {
            startActivity(Intent(this, ChildModeActivity::class.java));
            finish();
        }
    }

    //定时器
    private fun scheduleNotificationPrompt(){
        try{
            val isBoolean = AppConfig.getInstance()
                .getBoolean("notifycation_permission_open", false)

            val agreeDay = AppConfig.getInstance()
                .getString("agree_date")
            AppLogger.e("Main Activity agreeDay = " + agreeDay + " mViewModel?.getCurrentDay() = " + mainVM?.getCurrentDay())

            //判断是开启了通知权限，那么不予理会
            if(!isBoolean){
                //不是激活当天
                if(mainVM?.getCurrentDay()!=agreeDay){
                    if (agreeDay.isNotEmpty()) {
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
            if (!SharedPrefs.getBoolean("notifycation_permission_open", false)) {
                PermissionX.init(this)
                    .permissions("android.permission.POST_NOTIFICATIONS")
                    .onForwardToSettings { scope, deniedList ->
                        AppLogger.e("通知-》拒绝通知")
                        SharedPrefs.putBoolean("notifycation_permission_open", true)
                    }
                    .request { allGranted, grantedList, deniedList ->
                        SharedPrefs.putBoolean("notifycation_permission_open", true)
                    }
            }
        } catch (t: Throwable) {
        }
    }
}
