/*
 * Hosts the home screen: a tab strip over a ViewPager2 whose pages come from the channel list
 * shared through AdCacheManager.instance. On start it fills that list from cached JSON or the
 * built-in ChannelCatalog. It then decides whether to fetch a remote config, which rewrites ad
 * counters, a server-time offset and possibly the channel list, and rebuilds the pager. The rest
 * of startup waits on the privacy callback: consent leads to an OAID lookup, and the saved OAID
 * drives ad loading, the register report and the push token sync. It also opens detail pages from
 * push extras, needs two back presses within two seconds to exit, and locks horizontal paging
 * during vertical drags.
 */
package com.drasabex.app.news.spgtx.ui.home

import adapter.FeedPagerAdapter
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.binding.MainTabBinding
import app.aldatec.ChannelCatalog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnHttpListener
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.base.MrBaseActivity
import com.drasabex.app.news.spgtx.ui.bean.Channel
import com.drasabex.app.news.spgtx.ui.bean.ConfigBean
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap
import com.drasabex.app.news.spgtx.ui.bean.RegisterDataBean
import com.drasabex.app.news.spgtx.ui.http.model.HttpDataConfig
import com.drasabex.app.news.spgtx.ui.http.model.MrNewConfigAPi
import com.drasabex.app.news.spgtx.ui.mine.SettingsActivity
import com.drasabex.app.news.spgtx.ui.mine.activity.ChildModeActivity
import com.drasabex.app.news.spgtx.util.AdSdkInitHelper
import com.drasabex.app.news.spgtx.util.ChannelProvider
import com.drasabex.app.news.spgtx.util.ChannelUtils
import com.drasabex.app.news.spgtx.util.ChildModeManager
import com.drasabex.app.news.spgtx.util.CipherUtils
import com.drasabex.app.news.spgtx.util.CountDownJobUtil
import com.drasabex.app.news.spgtx.util.OaidFetcher
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager
import com.drasabex.app.news.spgtx.util.push.PushJumpUtil
import com.qq.e.comm.managers.setting.GlobalSetting
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import app.privacy.PrivacyPolicyDialog
import org.greenrobot.eventbus.EventBus
import java.time.Instant
import java.time.ZoneId
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.RegisterApi
import network.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ui.TabViewPagerBinder

/**
 * 首页 Activity：
 * - TabLayout + ViewPager2 频道新闻列表
 * - 负责配置/频道请求、隐私弹窗、OAID 获取与注册上报等。
 */
class HomePageActivity : MrBaseActivity<MainTabBinding>() {

    override fun createBinding() = MainTabBinding.inflate(layoutInflater) // 启动绑定

    companion object {
        /** Preloaded splash ads (CSJSplashAd) the "Mr" SplashActivity shows first; nothing loads one yet. */
        val splashAdList = ArrayList<Any>()
    }

    /**
     * Stays null until initViewPager or initPagerWithAds builds it; each rebuild replaces it with
     * a new adapter over the same shared channel list, so readers go through the safe-call
     * operator.
     */
    private var pagerAdapter: FeedPagerAdapter? = null // 首页 FragmentAdapter

    /**
     * Time in ms of the first back press in the current exit window; 0 means no press is pending,
     * and the delayed runnable on handler sets it back to 0.
     */
    private var lastBackPressTime = 0L

    /**
     * Kept so the second press can cancel the visible hint before the app shuts down.
     */
    private var exitToast: Toast? = null

    /**
     * Touch-down position in pixels, truncated to Int; dispatchTouchEvent measures drag distances
     * from it and zeroes it on up or cancel.
     */
    private var touchDownX = 0
    private var touchDownY = 0
    /**
     * One-shot guard: the consent callback posts its event and starts the OAID step only once per
     * activity instance, even if onResult fires again.
     */
    private var isAdShown = false
    /**
     * True while a register request is in flight, so repeated reportRegister calls do not enqueue
     * duplicates; the failure paths clear it.
     */
    private var isRegistering = false

    /**
     * The anonymous TypeToken subclass keeps the generic List<Channel> type for Gson, which would
     * otherwise parse into generic maps instead of Channel objects.
     */
    private val listType = object : TypeToken<List<Channel>>() {}
    private val gson = Gson()
    /**
     * Tag used to find a privacy dialog that is already attached, for example one restored with
     * the activity.
     */
    private val dialogTag = "PRI_DIALOG_TAG"
    /**
     * Exit window in ms, used both by the double-press test and by the delayed reset.
     */
    private val backPressInterval = 2000L
    /**
     * Main-looper handler; its only use here is the delayed reset of lastBackPressTime.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun initData() {
        super.initData()
        // Push routing runs first, so a tapped notification opens its detail page before the
        // config and consent flow starts.
        handlePushIntent(intent)
        // Registered with this activity as owner, so the callback is removed when the activity's
        // lifecycle is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val current = System.currentTimeMillis()
                // Example: a first press at t=10000 stores 10000; a second at 11500 gives 1500 <
                // 2000 and exits, while one at 12500 gives 2500 and only opens a new window.
                if (current - lastBackPressTime < backPressInterval) {
                    exitToast?.cancel()
                    // Finishes every activity in the task, tells the analytics SDK the process is
                    // ending, then kills the process.
                    finishAffinity()
                    MobclickAgent.onKillProcess(this@HomePageActivity)
                    Process.killProcess(Process.myPid())
                    exitProcess(0)
                } else {
                    lastBackPressTime = current
                    exitToast = Toast.makeText(this@HomePageActivity, "再按一次退出应用", Toast.LENGTH_SHORT)
                    exitToast?.show()
                    (pagerAdapter?.getFragmentAt(binding.viewPager.currentItem)
                        ?: pagerAdapter?.getCurrentFragment() as? NewTypeFragment)?.reloadIfStale()
                    // Ends the window after 2 s, so a later single press starts over instead of
                    // exiting.
                    handler.postDelayed({ lastBackPressTime = 0L }, backPressInterval)
                }
            }
        })
        // Dark status-bar icons over a white navigation bar; init applies the chained settings.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.new_color_ffffff)
        immersionBar.init()
        try {
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    // The channel list is loaded before startUserFlow runs, so initViewPager finds
                    // channels from the cache or the catalog already in place.
                    loadDefaultChannels()
                }
                startUserFlow()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Resolves an OAID in three tiers: the manufacturer value from OaidFetcher, then the analytics
     * SDK's asynchronous getOaid, then a generated user UUID. Every path ends in
     * saveOaidAndContinue.
     */
    private fun loadOaid() {
        lifecycleScope.launch(Dispatchers.Main) {
            val oaid = OaidFetcher.instance.getManufacturerOaid(applicationContext)
            // A valid manufacturer value skips the SDK lookup entirely.
            if (OaidFetcher.instance.isValidOaid(oaid)) {
                saveOaidAndContinue(oaid!!)
                return@launch
            }
            try {
                // saveOaidAndContinue starts its own IO coroutine, so the thread this callback
                // runs on does not matter.
                UMConfigure.getOaid(applicationContext) { result ->
                    val finalOaid = if (OaidFetcher.instance.isValidOaid(result)) {
                        result
                    } else {
                        CipherUtils.INSTANCE.getUserUuid(applicationContext)
                    }
                    saveOaidAndContinue(finalOaid)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val fallbackOaid = CipherUtils.INSTANCE.getUserUuid(applicationContext)
                saveOaidAndContinue(fallbackOaid)
            }
        }
    }

    private fun handlePushIntent(intent: Intent?) {
        // Acts only when all five extras are present; if any key is missing, the intent is left
        // untouched.
        intent?.extras?.let { bundle ->
            if (bundle.containsKey("type") &&
                bundle.containsKey("news_id") &&
                bundle.containsKey("channel_id") &&
                bundle.containsKey("name") &&
                bundle.containsKey("title")
            ) {
                val name = bundle.getString("name")
                val pushTitle = bundle.getString("title")
                val newsId = bundle.getString("news_id")
                val type = bundle.getString("type")
                val channelId = bundle.getString("channel_id")
                // A null or empty news_id skips navigation, but the extras are still removed
                // below.
                if (!TextUtils.isEmpty(newsId)) {
                    PushJumpUtil.openDetailPage(this, newsId, type, channelId, pushTitle, name)
                }
                // Stripping the extras means a later pass over this same Intent object finds no
                // complete set and does nothing.
                intent.removeExtra("type")
                intent.removeExtra("news_id")
                intent.removeExtra("channel_id")
                intent.removeExtra("name")
                intent.removeExtra("title")
            }
        }
    }

    /**
     * Called from onDestroy; a failure is only logged, so teardown continues.
     */
    private fun releaseAdCache() {
        try {
            AdCacheManager.instance.releaseAllAds()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the pager once from the channels already in the shared list; with an empty list
     * nothing is attached, and initPagerWithAds must build it later.
     */
    private fun initViewPager() {
        initPlaceholder()
        binding.root.visibility = View.VISIBLE

        // 点击进入设置页
        binding.backgroundImage.setOnClickListener { openSettings(it) }

        val cache = AdCacheManager.instance
        if (cache.channelList.isNotEmpty()) {
            // The first channel shows first, so its code sets the display mode before any page
            // callback fires.
            cache.setDisplayMode(cache.channelList[0].channel_code)
            pagerAdapter = FeedPagerAdapter(supportFragmentManager, cache.channelList, lifecycle)
            binding.viewPager.adapter = pagerAdapter
            // The limit equals the channel count, so every channel page is kept alive once
            // created; for example, 8 channels gives a limit of 8.
            binding.viewPager.offscreenPageLimit = cache.channelList.size
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    try {
                        val currentCache = AdCacheManager.instance
                        // The bounds check skips positions that no longer exist after getConfig
                        // replaces the list with a shorter one.
                        if (currentCache.channelList.isNotEmpty() &&
                            position < currentCache.channelList.size
                        ) {
                            pagerAdapter?.setCurrentPosition(position)
                            currentCache.setDisplayMode(currentCache.channelList[position].channel_code)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            )
            TabViewPagerBinder.bindTabs(binding.tabLayout, binding.viewPager, cache.channelList)
            // The tab mode is set after the tabs are bound.
            binding.tabLayout.setTabMode(2)
        }
    }

    /**
     * Default per-network counters, written when the config has no ad_mode, returns no data or
     * fails; getConfig otherwise writes the same three keys from ad_mode digits.
     */
    private fun resetAdTimes() {
        PrefsCache.getInstance()?.apply {
            putInt("KEY_AD_BD_TIME", 3)
            putInt("KEY_AD_CSJ_TIME", 2)
            putInt("KEY_AD_YLH_TIME", 1)
        }
    }

    private fun getConfig() {
        // With no network, no request is made and channels come from the cache or the catalog
        // alone.
        if (!AdSdkInitHelper.instance.isNetworkAvailable(this)) {
            loadDefaultChannels()
            return
        }
        // The request is tied to the application lifecycle rather than this activity, so the
        // success callback checks isFinishing and isDestroyed itself.
        EasyHttp.get(ApplicationLifecycle.getInstance())
            .api(
                MrNewConfigAPi()
                .setPkg("com.drasabex.app.news.spgtx")
                .setChannel(ChannelUtils.instance.getChannelName())
                .setVersion("3.1.7")
                .setOaid(PrefsCache.getInstance()?.getString("OA_ID"))
           ) 
            .request(object : OnHttpListener<HttpDataConfig<ConfigBean>> {
                override fun onHttpEnd(api: IRequestApi) {
                   super.onHttpEnd(api)
                }

                override fun onHttpSuccess(result: HttpDataConfig<ConfigBean>) {
                    // Returning here also skips every cache write, so a late response after the
                    // activity closes changes nothing.
                    if (isFinishing || isDestroyed) return
                    val data = result.getData()
                    if (data != null) {
                        PrefsCache.getInstance()?.apply {
                            putInt("LOOK_AD_TIME", data.count)
                            putInt("KEY_USE_DETAIL_TYPE", data.mode)
                            putInt("LOOK_AD_TIMES", data.time)
                            setAuditMode(data.audit_mode)
                            putString("KEY_BAIDU_APP_ID", data.appid)
                            putString("KEY_BAIDU_CONTENT_ID", data.platform_id)
                            putInt(
                                "KEY_AD_CONTENT_LIST",
                                if (data.ad == 0) 2 else data.ad
                            )
                            putLong("KEY_LAST_CONFIG", System.currentTimeMillis())
                            // Stores data.timestamp minus the device clock: with 1,000,500 and
                            // 1,000,000 it stores 500, and adding that to the device clock gives
                            // back the server's value when both use the same unit.
                            putLong("KEY_SEVER_TIME", data.timestamp - System.currentTimeMillis())
                            putInt("KEY_AD_BANNER", data.ad_banner)
                            putString("KEY_CITY", data.city)
                            putInt("KEY_AD_CLICK_TIMES", data.ad_click)
                            // Marker that shouldRefreshConfig compares against; a missing or
                            // different value forces a new fetch on the next start.
                            putString("KEY_GET_CONFIG", "config3.0.3")
                        }

                        if (TextUtils.isEmpty(data.ad_mode)) {
                            resetAdTimes()
                        } else {
                            var index = 0
                            // Each digit character of ad_mode sets, in order, the BD, CSJ and YLH
                            // counters; non-digits are dropped and digits after the third are
                            // ignored. Example: "3x21" stores 3, 2, 1, while "45" sets only the
                            // first two and leaves YLH as it was.
                            data.ad_mode.mapNotNull { it.digitToIntOrNull() }
                                .forEach { times ->
                                    when (index++) {
                                        0 -> PrefsCache.getInstance()?.putInt("KEY_AD_BD_TIME", times)
                                        1 -> PrefsCache.getInstance()?.putInt("KEY_AD_CSJ_TIME", times)
                                        2 -> PrefsCache.getInstance()?.putInt("KEY_AD_YLH_TIME", times)
                                    }
                                }
                        }

                        // With no remote channels the local list is reloaded, and the pager is
                        // still rebuilt.
                        if (data.channel.isNullOrEmpty()) {
                            loadDefaultChannels()
                            initAdsOnUiThread()
                            return
                        }

                        val remoteChannels = data.channel
                        val cache = AdCacheManager.instance
                        // List equality compares elements with Channel.equals; an equal list skips
                        // the rebuild, and the pager built by initViewPager stays as it is.
                        if (remoteChannels != cache.channelList) {
                            cache.channelList.clear()
                            cache.channelList.addAll(data.channel)
                            // sortBy is stable, so channels with the same index keep the order the
                            // server sent.
                            cache.channelList.let { channels ->
                                if (channels.size > 1) channels.sortBy { it.index }
                            }

                            // Persists the sorted list, so the next start loads it through
                            // loadDefaultChannels and shouldRefreshConfig sees a non-empty cache.
                            val json = gson.toJson(cache.channelList)
                            PrefsCache.getInstance()?.putString("KEY_NEW_USER_HEAD_INFORMATION", json)
                            val cachedJson = PrefsCache.getInstance()?.getString("KEY_NEW_USER_HEAD_INFORMATION")
                            // Cached data exists
                            // 有缓存数据
                            if (!TextUtils.isEmpty(cachedJson)) {
                                cache.channelList.clear()
                                // Replaces the in-memory entries with copies freshly parsed from
                                // the stored JSON.
                                cache.channelList.addAll(gson.fromJson<List<Channel>>(cachedJson, listType.type))

                            } else {
                                // 没有添加到数据
                                loadDefaultChannels()
                            }
                            // The rebuild runs only in this changed-list branch.
                            initAdsOnUiThread()
                        }
                    } else {
                        // Null data resets the counters and reloads the channels, but does not
                        // rebuild the pager.
                        applyDefaultAdConfig()
                    }
                }
                override fun onHttpFail(throwable: Throwable) {
                    applyDefaultAdConfig()
                }

            })
    }

    /**
     * Shared fallback for a response with null data and for a failed request.
     */
    private fun applyDefaultAdConfig() {
        resetAdTimes()
        loadDefaultChannels()
    }

    /**
     * Returns nothing and calls getConfig itself when any one of these holds: audit mode is on, no
     * fetch is recorded, the local date is later than the last fetch's date, no channel JSON is
     * cached, or the stored marker differs. Example: a fetch at 23:50 yesterday and a start at
     * 00:10 today fall on different dates, so it fetches.
     */
    private fun shouldRefreshConfig() {
        val lastConfig = PrefsCache.getInstance()?.getLongOrDefault("KEY_LAST_CONFIG", 0L) ?: 0L
        val current = Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDate()
        val last = Instant.ofEpochMilli(lastConfig).atZone(ZoneId.systemDefault()).toLocalDate()
        if (PrefsCache.getInstance()?.isAuditMode() == true || lastConfig.toInt() == 0) {
            getConfig()
            return
        }
        if (current.isAfter(last)) {
            // 已到新的一天
            getConfig()
            return
        }
        val cache = PrefsCache.getInstance()?.getString("KEY_NEW_USER_HEAD_INFORMATION")
        if (TextUtils.isEmpty(cache)) {
            getConfig()
            return
        }
        val command = PrefsCache.getInstance()?.getString("KEY_GET_CONFIG")
        if (command != "config3.0.3") {
            getConfig()
        }
    }

    /**
     * Order matters: the config decision comes first, then SDK init or the consent dialog, and
     * last the child-mode check, which either leaves this screen or builds the pager.
     */
    private fun startUserFlow() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                // shouldRefreshConfig uses java.time, which needs API 26; older devices fetch the
                // config on every start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    shouldRefreshConfig()
                } else {
                    getConfig()
                }
            }
            val callback = object : PrivacyPolicyDialog.PrivacyCallback {
                override fun onResult(agreed: Boolean) {
                    // The consent result can arrive after the activity has closed; it is then
                    // ignored.
                    if (isFinishing || isDestroyed) return
                    AdCacheManager.instance.refreshAntiCheatState()
                    if (!isAdShown) {
                        isAdShown = true
                        // Posts MessageWrap 1556 to EventBus subscribers before any OAID work
                        // starts.
                        EventBus.getDefault().post(MessageWrap.getInstance(1556))
                        lifecycleScope.launch(Dispatchers.Main) {
                            val cachedOaid = PrefsCache.getInstance()?.getString("OA_ID")
                            // A cached OAID skips the lookup and goes straight to saving and
                            // reporting.
                            if (cachedOaid.isNullOrEmpty()) {
                                loadOaid()
                            } else {
                                saveOaidAndContinue(cachedOaid)
                            }
                        }
                    }
                }

                override fun onFailure() {
                    // A failed consent flow closes the home screen.
                    finish()
                }
            }
            // Normal flow
            // 正常逻辑
            if (PrefsCache.getInstance()!!.getBooleanOrDefault("视频观天下IS_FIRST_USER", false)) {
                ChannelProvider.initSdks(this@HomePageActivity, callback)
            } else {
                showPrivacyDialog(callback)
            }
            // Child mode replaces this screen with ChildModeActivity and finishes, so the pager is
            // never built.
            if (ChildModeManager.getInstance().isChildMode(this@HomePageActivity)) {
                val intent = Intent(this@HomePageActivity, ChildModeActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                initViewPager()
            }
        }
    }

    // Disable ViewPager2 paging while the finger drags vertically
    // 竖向拖动时禁止 ViewPager2 横向翻页
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Runs before any child view sees the event, so paging is toggled ahead of the pager's own
        // touch handling.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x.toInt()
                touchDownY = ev.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.x.toInt()
                val currentY = ev.y.toInt()
                val deltaX = kotlin.math.abs(currentX - touchDownX)
                val deltaY = kotlin.math.abs(currentY - touchDownY)
                val slop = ViewConfiguration.get(this).scaledTouchSlop
                // Example with a slop of 16: deltaY 40 and deltaX 15 turn paging off (40 > 16 and
                // 40 > 30); deltaX 30 and deltaY 10 turn it back on; diagonal moves between the
                // two ratios leave it as it was.
                if (deltaY > slop && deltaY > deltaX * 2) {
                    binding.viewPager.setUserInputEnabled(false)
                } else if (deltaX > slop && deltaX > deltaY) {
                    binding.viewPager.setUserInputEnabled(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchDownX = 0
                touchDownY = 0
                // The end of every gesture turns paging back on, so a vertical drag never leaves
                // the pager locked.
                binding.viewPager.setUserInputEnabled(true)
            }
        }
        // The event is always passed on; this override only toggles paging and never consumes
        // anything.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Already registered with a stored token: it only sends the 101 retrieval upload, if not yet
     * flagged. Otherwise it registers the user UUID, OAID, channel, version and package. It is
     * called from saveOaidAndContinue inside an IO coroutine.
     */
    fun reportRegister() {
        var tokenMissing = true
        val cache = PrefsCache.getInstance()
        val token = cache?.getString("KEY_USER_TOKEN")
        if (!token.isNullOrEmpty()) {
            tokenMissing = false
        }
        // The early path needs both the success flag and a non-empty token.
        val registered = PrefsCache.getInstance()?.getBooleanOrDefault("KEY_USER_TOKEN_SUSSES", false) == true
        if (registered && !tokenMissing) {
            val oaid = PrefsCache.getInstance()?.getString("OA_ID")
            if (!oaid.isNullOrEmpty()) {
                val alreadyReported = PrefsCache.getInstance()?.getBooleanOrDefault("KEY_HAS_UPLOADED_101", false) == true
                if (!alreadyReported) {
                    CountDownJobUtil.uploadRetrieval(oaid, 101)
                }
            }
            return
        }

        if (isRegistering) return
        isRegistering = true

        val api = RetrofitClient.retrofit().create(RegisterApi::class.java)

        // 获取 OAID (确保 reportRegister 在 OAID 初始化后或者能获取到有效 OAID 时调用)
        val oaidForRegister = PrefsCache.getInstance()?.getString("OA_ID")
        // Without an OAID there is nothing to register; the flag is cleared so a later call can
        // try again.
        if (oaidForRegister.isNullOrEmpty()) {
            isRegistering = false
            return
        }

        val uniqueCode = CipherUtils.INSTANCE.getUserUuid(this)
        val channel = ChannelUtils.instance.getChannelName()!!
        val call          : Call<RegisterDataBean> = api.register(
            uniqueCode, oaidForRegister, channel, "3.1.7", "com.drasabex.app.news.spgtx"
        )
        // enqueue sends the request off the calling thread; on Android, Retrofit delivers this
        // callback on the main thread by default.
        call.enqueue(object : Callback<RegisterDataBean> {
            override fun onResponse(
                call: Call<RegisterDataBean>,
                response: Response<RegisterDataBean>
            ) {
                if (isFinishing || isDestroyed) return

                if (response.isSuccessful) {
                    val result = response.body()
                    // Success needs an HTTP 2xx status, a body code of 0 and a non-null result.
                    // The expiry, token and success flag are then stored, so later calls take the
                    // early path.
                    if (result?.code == 0 && result.result != null) {
                        PrefsCache.getInstance()?.putString("KEY_USER_TOKEN_TIME", result.result.expireTime.toString())
                        PrefsCache.getInstance()?.putString("KEY_USER_TOKEN", result.result.accessToken)
                        PrefsCache.getInstance()?.putBoolean("KEY_USER_TOKEN_SUSSES", true)
                        val alreadyReported = PrefsCache.getInstance()?.getBooleanOrDefault("KEY_HAS_UPLOADED_101", false) == true
                        // The 101 upload is skipped once its flag is set.
                        if (!alreadyReported) {
                            CountDownJobUtil.uploadRetrieval(oaidForRegister, 101)
                        }
                    } else {  isRegistering = false }
                } else {   isRegistering = false }
            }

            override fun onFailure(call: Call<RegisterDataBean>, t: Throwable) { isRegistering = false }
        })
    }


    /**
     * Runs on IO. OA_ID is written first, because reportRegister returns early when it is empty.
     * The list ad loads only when splash is enabled and audit mode is off. The OAID is then
     * attached as extra user data for the ad SDK, and registration and the push token sync follow.
     */
    private fun saveOaidAndContinue(oaid: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            PrefsCache.getInstance()?.putString("OA_ID", oaid)
            if (AdCacheManager.instance.isSplashEnabled()) {
                if (PrefsCache.getInstance()?.isAuditMode() != true) {
                    ChannelProvider.loadBaiduAd(this@HomePageActivity, "home_page_list")
                }
            }
            try {
                val map = HashMap<String, String>()
                map["oaid"] = oaid
                GlobalSetting.setExtraUserData(map)
            } catch (e: Exception) { e.printStackTrace() }
            reportRegister()
            PushJumpUtil.syncPushToken(this@HomePageActivity)
        }
    }

    /**
     * Load default channels from cache or ChannelCatalog
     * 从缓存或ChannelCatalog加载默认频道
     */
    private fun loadDefaultChannels() {
        // Cached JSON wins over the built-in catalog; the catalog branch also writes its JSON, so
        // the next start takes the cache branch.
        val localCache = PrefsCache.getInstance()?.getString("KEY_NEW_USER_HEAD_INFORMATION")
        if (TextUtils.isEmpty(localCache)) {
            val cache = AdCacheManager.instance
            cache.channelList.clear()
            cache.channelList.addAll(ChannelCatalog.INSTANCE.getChannels())
            val json = gson.toJson(cache.channelList)
            PrefsCache.getInstance()?.putString("KEY_NEW_USER_HEAD_INFORMATION", json)
        } else {
            val cache = AdCacheManager.instance
            cache.channelList.clear()
            cache.channelList.addAll(gson.fromJson<List<Channel>>(localCache, listType.type))
        }
        val cache = AdCacheManager.instance
        // The first channel's code sets the display mode, matching the page the pager opens on.
        if (cache.channelList.isNotEmpty()) {
            cache.setDisplayMode(cache.channelList[0].channel_code)
        }
    }

    private fun showPrivacyDialog(mCallback: PrivacyPolicyDialog.PrivacyCallback) {
        if (isFinishing || isDestroyed) return
        // Showing a DialogFragment after the state has been saved would throw, so the dialog is
        // skipped unless the activity is at least STARTED.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val fragmentManager = supportFragmentManager

        // 已有同标签的弹窗时为其设置回调，否则新建并显示
        val existing = fragmentManager.findFragmentByTag(dialogTag)
        // A reject dialog restored with the activity gets the callback back as well.
        (fragmentManager.findFragmentByTag("PRI_NOT_DIALOG_TAG") as? app.privacy.PrivacyRejectDialog)?.setCallback(mCallback)
        // If a dialog with this tag is already attached, this call gives it the callback and shows
        // nothing new.
        if (existing != null) {
            (existing as? PrivacyPolicyDialog)?.setCallback(mCallback)
        } else {
            val newDialog = PrivacyPolicyDialog.newInstance()
            newDialog.setCallback(mCallback)
            // Not cancelable, so back presses and outside touches cannot dismiss it without a
            // result.
            newDialog.isCancelable = false
            newDialog.show(fragmentManager, dialogTag)
        }
    }

    private fun initPlaceholder(){

    }

    /**
     * Update display on UI thread
     * 在UI线程更新显示
     */
    private fun initAdsOnUiThread() {
        // Skips the rebuild when a late network callback arrives after the activity closes.
        if (isFinishing || isDestroyed) return
        runOnUiThread { initPagerWithAds() }
    }

    /**
     * Rebuild ViewPager and tabs from the channel list
     * 根据频道列表重建 ViewPager 与标签
     */
    private fun initPagerWithAds() {
        try {
            // Each rebuild attaches a new adapter; the old tabs are removed before rebinding, so
            // they are not added twice.
            pagerAdapter = FeedPagerAdapter(supportFragmentManager, AdCacheManager.instance.channelList, lifecycle)
            binding.viewPager.adapter = pagerAdapter

            binding.tabLayout.removeAllTabs()
            TabViewPagerBinder.bindTabs(binding.tabLayout, binding.viewPager, AdCacheManager.instance.channelList)
            binding.viewPager.offscreenPageLimit = AdCacheManager.instance.channelList.size

            if (AdCacheManager.instance.channelList.isNotEmpty()) {
                AdCacheManager.instance.setDisplayMode(AdCacheManager.instance.channelList[0].channel_code)
                pagerAdapter?.setCurrentPosition(0)
            }
            // A list shorter than the current position sends the pager to page 0 without
            // animation, for example from page 6 when only 5 channels remain.
            if (binding.viewPager.currentItem >= AdCacheManager.instance.channelList.size) {
                binding.viewPager.setCurrentItem(0, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes a View, so it can serve as a click handler; the background image listener passes its
     * view.
     */
    fun openSettings(view: View) {
        val intent = Intent(this, SettingsActivity::class.java)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the cached ads and tells the analytics SDK the process is ending, even when
        // only this activity is destroyed.
        releaseAdCache()
        MobclickAgent.onKillProcess(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent, and its push extras are
        // handled just like at startup.
        setIntent(intent)
        handlePushIntent(intent)
    }

}
