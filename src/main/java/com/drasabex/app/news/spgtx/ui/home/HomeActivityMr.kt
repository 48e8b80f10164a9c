/*
 * Runs the home screen: a ViewPager2 of news-channel tabs whose channel list lives in the
 * companion object and is shared with every instance of the activity. initView decides whether to
 * fetch remote config, and it shows the privacy dialog or starts the SDKs. loadRemoteConfig sends
 * the request. ConfigRequestListener then stores the config values and a channel list as JSON in
 * PrefsCache, or falls back to loadLocalChannels. onHttpEnd re-reads that JSON into channels and
 * calls init when configReady is set. PageChangeCallback builds each tab fragment lazily the first
 * time its page is selected, and relies on channels staying index-aligned with the pager pages.
 */
package com.drasabex.app.news.spgtx.ui.home

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import callbacks.AgreementCallback
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnHttpListener
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.ActivityHomeBinding
import com.drasabex.app.news.spgtx.ui.holder.AuditAdapter
import com.drasabex.app.news.spgtx.ui.adapter.MrViewPagerAdapter
import com.drasabex.app.news.spgtx.ui.base.MrBaseActivity
import com.drasabex.app.news.spgtx.ui.bean.Channel
import com.drasabex.app.news.spgtx.ui.bean.ConfigBean
import app.privacy.PrivacyPolicyDialog as NewAgreeDialogKt
import com.drasabex.app.news.spgtx.ui.http.model.HttpDataConfig
import com.drasabex.app.news.spgtx.ui.http.model.MrNewConfigAPi
import com.drasabex.app.news.spgtx.util.ChannelProvider
import com.drasabex.app.news.spgtx.util.ChannelUtils
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.umeng.analytics.MobclickAgent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Type
import kotlin.math.abs

class HomeActivityMr : MrBaseActivity<ActivityHomeBinding>() {
    /**
     * Gson needs this TypeToken to keep the generic List<Channel> type at runtime, so fromJson
     * yields Channel objects rather than maps; onHttpEnd and loadLocalChannels parse with it.
     */
    val channelListType: Type = object : TypeToken<List<Channel>>() {}.type
    val gson = Gson()

    override fun createBinding() = ActivityHomeBinding.inflate(layoutInflater)

    /**
     * Companion members are static, so they outlive a single activity instance and are shared by
     * any that are recreated.
     */
    companion object {
        var auditDialogShown = false

        val cachedFragments = ArrayList<Any>()
        val adList = ArrayList<Any>()
        val nativeAds = ArrayList<TTNativeExpressAd>()
        // Index i matches pager page i: onPageSelected reads channels[newPos]. onHttpEnd and
        // loadLocalChannels may replace the whole list, while ConfigRequestListener mutates it in
        // place.
        var channels = mutableListOf<Channel>()
        // Starts at 1022 and is updated on every page selection while channels is non-empty.
        var currentChannelCode: Int = 1022
        const val MAX_TABS = 4
    }

    val dialogTag = "PRI_DIALOG_TAG"
    var pagerAdapter: MrViewPagerAdapter? = null
    var userInputLocked = false
    var configReady = false
    var touchStartX = 0
    var touchStartY = 0

    /**
     * Sees every touch before the children do. It turns off pager swiping once a move is more
     * vertical than horizontal, so vertical lists can scroll without the pager stealing the
     * gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = ev.x.toInt()
                touchStartY = ev.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x.toInt()
                val dy = ev.y.toInt()
                // Example: down at (100,100), move to (110,140) gives |10| < |40|, so swiping is
                // disabled until ACTION_UP turns it back on.
                if (abs(dx - touchStartX) < abs(dy - touchStartY))
                    binding.viewPager.isUserInputEnabled = false
            }

            MotionEvent.ACTION_UP -> {
                touchStartX = 0
                touchStartY = 0
                binding.viewPager.isUserInputEnabled = true
            }
        }
        // The event is always passed on, so children still receive it whatever was toggled above.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Clears configReady before posting HomeRunnable with code 0 to the UI thread. onHttpEnd
     * checks the flag before calling this.
     */
    fun init() {
        configReady = false
        runOnUiThread(HomeRunnable(this, 0))
    }

    /**
     * Listens to the activity's pager. Fragments are set up on selection rather than at creation.
     */
    class PageChangeCallback(private val activity: HomeActivityMr) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, deltaPos: Int) {
            // Example: a pixel offset of 90 gives a fake drag of -50f.
            val scrollRatio = -deltaPos.toFloat() / 1.8f
            activity.binding.viewPager.fakeDragBy(scrollRatio)
        }

        override fun onPageSelected(newPos: Int) {
            super.onPageSelected(newPos)
            // With an empty channels list nothing runs, including the channels[newPos] lookup
            // below.
            if (channels.size > 0) {
                if (activity.pagerAdapter != null) {
                    val fragment = activity.pagerAdapter!!.fragments[newPos]
                    if (fragment != null) {
                        if (fragment is TypeFragmentMr) {
                            // A TypeFragmentMr loads only while it has no items. The loading view
                            // is shown and the error view hidden before loadChannel starts.
                            if (fragment.items.size == 0) {
                                fragment.binding.loadingView.visibility = View.VISIBLE
                                fragment.binding.errorView.visibility = View.GONE
                                fragment.loadChannel()
                                fragment.hasLoaded = true
                            }
                        }
                        if (fragment is AuditModeFragmentMr) {
                            // The null adapter check makes this setup run once per fragment. After
                            // it, the adapter is set and later selections skip the block.
                            if (fragment.items.size == 0 && fragment.binding.recyclerView.adapter == null) {
                                try {
                                    // EventBus throws on a second register of the same subscriber,
                                    // and on a subscriber without @Subscribe methods. The check
                                    // and the catch keep both cases from crashing page selection.
                                    if (!EventBus.getDefault().isRegistered(fragment)) {
                                        EventBus.getDefault().register(fragment)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // channelId is replaced from the "channel" argument only when the
                                // fragment has arguments; otherwise its existing value is used.
                                if (fragment.arguments != null) {
                                    val args = fragment.arguments
                                    fragment.channelId = args?.getInt("channel") ?: 1022
                                }
                                fragment.setChannel(fragment.channelId)
                                fragment.adapter = AuditAdapter()
                                val layoutManager = LinearLayoutManager(fragment.requireActivity(), RecyclerView.VERTICAL, false)
                                fragment.binding.recyclerView.layoutManager = layoutManager
                                fragment.binding.recyclerView.itemAnimator = DefaultItemAnimator()
                                fragment.binding.recyclerView.adapter = fragment.adapter
                                fragment.binding.refreshLayout.setOnRefreshLoadMoreListener(AuditTabListener(fragment))
                                // Tapping the error view hides it and repeats setChannel with the
                                // same channel id.
                                fragment.binding.errorView.setOnClickListener {
                                    fragment.binding.errorView.visibility = View.GONE
                                    fragment.setChannel(fragment.channelId)
                                }
                                fragment.binding.recyclerView.addOnScrollListener(AuditModeScrollListener(layoutManager, fragment))
                            }
                        }
                    }
                }
                // Updated for every selected page, whatever kind of fragment it holds.
                currentChannelCode = channels[newPos].channel_code
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init()
        val lastConfigTimestamp = PrefsCache.holder.getInstance().getLongOrDefault("KEY_LAST_CONFIG", 0L)
        val now = System.currentTimeMillis()
        // Both timestamps become calendar dates in the system time zone. Example: last fetch
        // 23:50, now 00:10 the next day, so isAfter is true and a refetch happens after only 20
        // minutes.
        val currentDate = java.time.Instant.ofEpochMilli(now).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
        val lastConfigDate = java.time.Instant.ofEpochMilli(lastConfigTimestamp).atZone(java.time.ZoneId.systemDefault()).toLocalDate()

        // 如果开启了审核模式，或者缓存时间戳为0（未保存），或者跨天了，或者频道列表为空 -> 强制拉取
        if (PrefsCache.holder.getInstance().getBooleanOrDefault("KEY_AUDIT_MODE", false) || lastConfigTimestamp.toInt() == 0 || currentDate.isAfter(lastConfigDate)) {
            loadRemoteConfig()
        } else if (TextUtils.isEmpty(PrefsCache.holder.getInstance().getString("KEY_USER_HEAD_INFORMATION"))) {
            loadRemoteConfig()
        }

        // One callback instance is shared by the SDK start path and by whichever dialog is shown
        // or restored.
        val agreementCallback = AgreementCallback(this, 1)

        // When this flag is true, the SDKs start directly and no agreement dialog is shown.
        if (PrefsCache.holder.getInstance().getBooleanOrDefault("视频观天下IS_FIRST_USER", false)) {
            ChannelProvider.initSdks(this, agreementCallback)
        } else {
            val existingDialog = supportFragmentManager.findFragmentByTag(dialogTag)
            // A reject dialog restored with the activity gets the callback back as well.
            (supportFragmentManager.findFragmentByTag("PRI_NOT_DIALOG_TAG") as? app.privacy.PrivacyRejectDialog)?.setCallback(agreementCallback)
            // If a dialog with this tag is already attached, it is kept and given the callback,
            // and no new one is shown, so at most one exists for the tag.
            if (existingDialog != null) {
                (existingDialog as NewAgreeDialogKt).setCallback(agreementCallback)
            } else {
                val agreementDialog = NewAgreeDialogKt()
                agreementDialog.setCallback(agreementCallback)
                // Back press and outside taps cannot dismiss the dialog, so it closes only through
                // its own controls.
                agreementDialog.isCancelable = false
                agreementDialog.show(supportFragmentManager, dialogTag)
            }
        }
    }

    /**
     * Keeps the request start time so the success path can report latency in buckets.
     */
    class ConfigRequestListener(
        private val startTime: Long,
        private val activity: HomeActivityMr
    ) : OnHttpListener<HttpDataConfig<ConfigBean>> {

        override fun onHttpSuccess(response: HttpDataConfig<ConfigBean>) {
            if (response.data != null) {
                val config = response.data
                val duration = System.currentTimeMillis() - startTime
                // Each label is the bucket's lower bound, except "100-" for under 100 ms. Example:
                // 250 ms gives "200+", 4500 ms gives "4000+", 7000 ms gives "5000+".
                val timeRange = when {
                    duration < 100L -> "100-"
                    duration < 200L -> "100+"
                    duration < 300L -> "200+"
                    duration < 400L -> "300+"
                    duration < 500L -> "400+"
                    duration < 600L -> "500+"
                    duration < 700L -> "600+"
                    duration < 800L -> "700+"
                    duration < 900L -> "800+"
                    duration < 1000L -> "900+"
                    duration < 2000L -> "1000+"
                    duration < 3000L -> "2000+"
                    duration < 4000L -> "3000+"
                    duration < 5000L -> "4000+"
                    else -> "5000+"
                }
                MobclickAgent.onEvent(activity, "get_config_result", hashMapOf("get_config_result" to "success_time:" + timeRange))
                PrefsCache.holder.getInstance().run {
                    putInt("LOOK_AD_TIME", config.count)
                    putInt("KEY_USE_DETAIL_TYPE", config.mode)
                    putInt("LOOK_AD_TIMES", config.time)
                    putBoolean("KEY_AUDIT_MODE", config.audit_mode)
                    putString("KEY_AUDIT_AD_MODE", config.ad_mode)
                    putString("KEY_BAIDU_APP_ID", config.appid)
                    putString("KEY_BAIDU_CONTENT_ID", config.platform_id)
                    // An ad value of 0 is stored as 2; any other value is stored as is.
                    putInt("KEY_AD_CONTENT_LIST", config.ad.takeIf { it != 0 } ?: 2)
                    // Written only on a success with data. initView compares this date with today
                    // to decide whether to refetch.
                    putLong("KEY_LAST_CONFIG", System.currentTimeMillis())
                }
                // Audit mode replaces the list with eight fixed tabs, all coded 1022, and
                // overwrites the cached JSON; any saved user order is ignored.
                if (config.audit_mode) {
                    channels.clear()
                    channels.add(Channel(1022, "推荐"))
                    channels.add(Channel(1022, "健康"))
                    channels.add(Channel(1022, "养生"))
                    channels.add(Channel(1022, "体育"))
                    channels.add(Channel(1022, "社会"))
                    channels.add(Channel(1022, "娱乐"))
                    channels.add(Channel(1022, "科技"))
                    channels.add(Channel(1022, "生活"))

                    val jsonData = activity.gson.toJson(channels)
                    PrefsCache.holder.getInstance().putString("KEY_USER_HEAD_INFORMATION", jsonData)
                    MobclickAgent.onEvent(activity, "is_audit", "true")
                } else {
                    // A null or empty channel list from the server leaves both channels and the
                    // cached JSON unchanged.
                    if (config.channel != null && !config.channel.isEmpty()) {
                        channels.clear()
                        channels.addAll(config.channel)
                        val configJson = activity.gson.toJson(channels)
                        val sortedJson = PrefsCache.holder.getInstance().getString("KEY_USER_HEAD_INFORMATION_NEW_SORT")
                        if (sortedJson != null && sortedJson.isNotEmpty()) {
                            val oldChannels = Gson().fromJson(sortedJson, Array<Channel>::class.java)
                            val matched = oldChannels.toMutableList()
                            // 按用户保存的排序保留网络仍返回的频道，并同步网络返回的频道名
                            val networkByCode = channels.associateBy { it.channel_code }
                            // Keeps the user's saved order and drops codes the server no longer
                            // returns; server channels missing from the saved list are not added.
                            // Example: saved [A,B,C], server [B,C,D] gives [B,C] with the server's
                            // names.
                            val filtered = matched.filter { networkByCode.containsKey(it.channel_code) }
                            for (channel in filtered) {
                                val networkChannel = networkByCode[channel.channel_code]
                                if (networkChannel != null) {
                                    channel.channel_name = networkChannel.channel_name
                                }
                            }
                            matched.clear()
                            matched.addAll(filtered)
                            // More than five survivors means the user order wins in both prefs and
                            // channels. With five or fewer, the server order already in channels
                            // is cached instead.
                            if (matched.size > 5) {
                                val newJson = activity.gson.toJson(matched)
                                PrefsCache.holder.getInstance().putString("KEY_USER_HEAD_INFORMATION", newJson)
                                channels.clear()
                                channels.addAll(matched)
                            } else {
                                PrefsCache.holder.getInstance().putString("KEY_USER_HEAD_INFORMATION", configJson)
                            }
                        } else {
                            PrefsCache.holder.getInstance().putString("KEY_USER_HEAD_INFORMATION", configJson)
                        }
                    }
                }
            } else {
                MobclickAgent.onEvent(activity, "get_config_result", hashMapOf("get_config_result" to "fail"))
                activity.loadLocalChannels()
            }
        }

        override fun onHttpFail(throwable: Throwable) {
            MobclickAgent.onEvent(activity, "get_config_result", hashMapOf("get_config_result" to "fail"))
            activity.loadLocalChannels()
        }

        /**
         * Runs after the success or failure callback. Only when configReady is set does it
         * re-parse the stored JSON into a new list, then call init to rebuild from it.
         */
        override fun onHttpEnd(api: IRequestApi) {
            super.onHttpEnd(api)
            if (activity.configReady) {
                val newSortJson = PrefsCache.holder.getInstance().getString("KEY_USER_HEAD_INFORMATION")
                channels = Gson().fromJson(newSortJson, activity.channelListType)
                activity.init()
            }
        }
    }

    fun loadRemoteConfig() {
        MobclickAgent.onEvent(this, "get_config")
        val startTime = System.currentTimeMillis()
        // The request is bound to the application-wide lifecycle instead of this activity's
        // lifecycle.
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(
            MrNewConfigAPi().setPkg("com.drasabex.app.news.spgtx").setChannel(ChannelUtils.instance.getChannelName()).setVersion("2.0.3").setVersion("2.0.3").setOaid(
                PrefsCache.holder.getInstance().getString("OA_ID")
            )
        ).request(ConfigRequestListener(startTime, this))
    }

    /**
     * Together with exitInterval, implements press-back-twice-to-exit.
     */
    var lastBackPressTime = 0L
    val exitInterval = 2000L
    var exitToast: Toast? = null
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Example: presses at t=0 and t=1500 exit the app. Presses at t=0 and t=2500 count the second
     * as a new first press, so the toast shows again.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressTime < exitInterval) {
            exitToast?.cancel()
            super.onBackPressed()
            // finishAffinity closes every activity in this task, not only this one.
            finishAffinity()
        } else {
            lastBackPressTime = currentTime
            exitToast = Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT)
            exitToast?.show()
            // HomeRunnable with code 1 is posted to run once the exit window has passed.
            mainHandler.postDelayed(HomeRunnable(this, 1), exitInterval)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys every native ad held in the shared companion list when this activity is
        // destroyed.
        for (ad in nativeAds) {
            ad.destroy()
        }
        MobclickAgent.onKillProcess(this)
    }

    /**
     * Fallback used when remote config fails or returns no data; it reads the cached channel JSON.
     */
    fun loadLocalChannels() {
        val cachedChannels = PrefsCache.holder.getInstance().getStringOrDefault("KEY_USER_HEAD_INFORMATION", "")
        // With no cached JSON, eight default channels are added to the list and persisted, so the
        // next fallback parses them instead.
        if (cachedChannels.isEmpty()) {
            channels.add(Channel(1022, "推荐"))
            channels.add(Channel(1043, "健康"))
            channels.add(Channel(1035, "生活"))
            channels.add(Channel(1022, "社会"))
            channels.add(Channel(1002, "体育"))
            channels.add(Channel(1059, "小品"))
            channels.add(Channel(1061, "娱乐"))
            channels.add(Channel(1022, "科技"))
            val json = gson.toJson(channels)
            PrefsCache.holder.getInstance().putString("KEY_USER_HEAD_INFORMATION", json)
        } else {
            // A non-empty cache is parsed into a new list that replaces channels.
            val parsed = Gson().fromJson<MutableList<Channel>>(PrefsCache.holder.getInstance().getString("KEY_USER_HEAD_INFORMATION"), channelListType)
            channels = parsed
        }
    }
}
