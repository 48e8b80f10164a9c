/*
 * Hosts the home screen: on first launch it asks for agreement, then gets the device OAID, fetches
 * remote config at most once per 24 hours (or on every start while the stored audit flag is set),
 * and finally builds the channel tabs and pager. Channel data comes from the config response, the
 * cached JSON under KEY_USER_HEAD_INFORMATION, or built-in defaults. It lands in the companion
 * list gtxVoHeadNodeList, which the pager adapter and tab setup then read. The OAID, config and
 * fallback paths normally end in init(), which either hands off to child mode or calls data().
 * State shared between steps lives in preferences: OAID, last fetch time, audit flag and one-shot
 * upload flags.
 */
package com.drasabex.app.news.spgtx.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.baidu.mobads.sdk.api.ExpressResponse
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnHttpListener
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.ActivityHomeBinding
import com.drasabex.app.news.spgtx.ui.base.SpBaseActivity
import com.drasabex.app.news.spgtx.ui.csj.SpAPPHolder
import com.drasabex.app.news.spgtx.ui.dialog.SpAgreeDialogKt
import com.drasabex.app.news.spgtx.ui.dialog.SpNoAgreeDialogKt
import com.drasabex.app.news.spgtx.ui.entry.Channel
import com.drasabex.app.news.spgtx.ui.entry.ConfigBean
import com.drasabex.app.news.spgtx.ui.holder.SpViewPagerAdapter
import com.drasabex.app.news.spgtx.ui.mine.activity.ChildModeActivity
import com.drasabex.app.news.spgtx.ui.http.model.SpHttpDataConfig
import com.drasabex.app.news.spgtx.ui.http.model.SpNewConfigAPi
import com.drasabex.app.news.spgtx.ui.http.model.SpNewRetrievalAPi
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.ChannelInfo
import com.drasabex.app.news.spgtx.util.ChildModeManager
import com.drasabex.app.news.spgtx.util.SpBdFeedAdLoader
import com.drasabex.app.news.spgtx.util.SpSharedPreferenceUtil
import com.drasabex.app.news.spgtx.weight.SpTabLayoutIndicatorFix
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class SpHomeActivity : SpBaseActivity<ActivityHomeBinding>() {
    /**
     * Set by the agreement callback on its first success, so a repeated onSuccess does not start
     * the loading chain twice.
     */
    var gtxIsCall = false
    /**
     * Reflected List<Channel?> type used with Gson to turn the cached channel JSON back into a
     * list.
     */
    val gtxListType = ChannelListType().type
    val gtxGson = Gson()

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }


    /**
     * Chooses between a fresh config fetch and the cached channels. A fetch happens when the
     * stored audit flag is set, when no fetch time has been saved (default 0), or when 86400000 ms
     * (24 hours) have passed. For example, a last fetch at 10:00 yesterday and now 09:00 gives 23
     * hours, so the cached list is used and init() runs directly. Exceptions, such as from parsing
     * the cache, propagate to the caller.
     */
    private fun checkIfActionCanBeExecuted() {
        val lastExecuted = SpSharedPreferenceUtil.instance!!.getLong(
            "lastExecuted",
            0
        )
        val calendar = Calendar.getInstance()
        val currentTime = calendar.timeInMillis
        if (SpSharedPreferenceUtil.instance!!.getBoolean(
                "KEY_AUDIT_MODE",
                false
            ) || lastExecuted.toInt() == 0
        ) {
            getConfig()
        } else {
            // The cache is loaded before the age check, so even when a fetch follows, the list
            // already holds the previous channels; getConfig keeps them if the server sends none.
            gtxVoHeadNodeList = Gson().fromJson(
                SpSharedPreferenceUtil.instance!!.getString("KEY_USER_HEAD_INFORMATION"),
                gtxListType
            )
            if (currentTime - lastExecuted >= 86400000) {
                getConfig()
            } else {
                init()
            }
        }
    }

    /**
     * Reads the OAID asynchronously and stores it under OA_ID before deciding what to load.
     */
    private fun checkOaId() {
        // If getOaid itself throws, runCatching swallows the failure and no callback runs, so
        // nothing further loads from here.
        kotlin.runCatching {
            UMConfigure.getOaid(this) { result ->
                var configStarted = false
                // configStarted records that getConfig has begun, because its callbacks call
                // init() themselves; an exception after that point, for example from result!! on a
                // null OAID, must not call init() a second time.
                try {
                    SpSharedPreferenceUtil.instance!!.putString("OA_ID", result)
                    // On the first home start the config is fetched, the agree date recorded, the
                    // flag cleared and a type 101 upload sent; type 101 has no sent-once gate in
                    // uploadRetrieval, so clearing this flag is what keeps it to one upload.
                    if (SpSharedPreferenceUtil.instance!!.getBoolean(getString(R.string.app_name) + "IS_FIRST_HOME")) {
                        getConfig()
                        configStarted = true
                        SpSharedPreferenceUtil.instance!!
                            .putString(
                                "agree_date",
                                SimpleDateFormat(
                                    "yyyy-MM-dd",
                                    Locale.getDefault()
                                ).format(
                                    System.currentTimeMillis()
                                )
                            )
                        SpSharedPreferenceUtil.instance!!.putBoolean(
                            getString(R.string.app_name) + "IS_FIRST_HOME",
                            false
                        )
                        MobclickAgent.onEvent(this, "system")
                        uploadRetrieval(result!!, 101)
                    } else {
                        checkIfActionCanBeExecuted()
                    }
                } catch (e: Exception) {
                    if (!configStarted) {
                        init()
                    }
                }
            }
        }
    }

    /**
     * Builds the home UI from gtxVoHeadNodeList; it expects the list already filled and runs on
     * the main thread through init(). The ad loader starts only when the stored audit flag is
     * false.
     */
    private fun data() {
        if (!SpSharedPreferenceUtil.instance!!.getBoolean("KEY_AUDIT_MODE", false)) {
            val spBdFeedAdLoader = SpBdFeedAdLoader()
            spBdFeedAdLoader.init(this)
        }
        binding.vpHomePager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                binding.vpHomePager.fakeDragBy(-positionOffsetPixels.toFloat() / 1.8f)
            }
        })
        binding.layout2.visibility = View.VISIBLE
        binding.setting.setOnClickListener(View.OnClickListener {
            startActivity(
                Intent(
                    this,
                    SpSettingsActivity::class.java
                )
            )
        })
        // The adapter and the tab setup below are both given gtxVoHeadNodeList, so the list must
        // be complete before this point.
        val adapter = SpViewPagerAdapter(supportFragmentManager, gtxVoHeadNodeList, lifecycle)

        // 设置适配器给ViewPager2
        binding.vpHomePager.adapter = adapter
        // ViewPager2 rejects an offscreen limit below 1 other than its default, so an empty list
        // keeps the default; otherwise every page stays alive, e.g. six channels give a limit of
        // 6.
        if (gtxVoHeadNodeList.size > 0) {
            binding.vpHomePager.offscreenPageLimit = gtxVoHeadNodeList.size
        }

        // Keeps the adapter's notion of the visible page in step with each selection.
        binding.vpHomePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 更新adapter中的currentPosition
                adapter.setCurrentPosition(position)
            }
        })

        SpTabLayoutIndicatorFix.setupTabLayoutWithViewPager2(
            binding.tabLayout,
            binding.vpHomePager,
            gtxVoHeadNodeList
        )
        binding.tabLayout.tabMode = TabLayout.MODE_AUTO

        // The first color is for unselected tabs, the second for the selected tab.
        binding.tabLayout.setTabTextColors(
            ContextCompat.getColor(this, R.color.color_333333),
            ContextCompat.getColor(this, R.color.color_EB2B2B)
        )
        // 修改 ViewPager2 的滑动灵敏度
        try {
            // Reaches ViewPager2's internal RecyclerView by reflection and multiplies its touch
            // slop by 2.5, e.g. 16 px becomes 40 px, so a longer drag is needed before a page
            // swipe starts; if the fields are not found, the exception is ignored and the default
            // sensitivity stays.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField[binding.vpHomePager] as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField[recyclerView] as Int
            touchSlopField[recyclerView] = (touchSlop * 2.5).toInt()
        } catch (e: Exception) {
        }
    }

    /**
     * Requests remote config for this package, channel and stored OAID, tied to the application
     * lifecycle rather than this activity. Each of the three outcomes calls init(): success with
     * data, success with null data, and failure, the last two after setDefData().
     */
    private fun getConfig() {
        EasyHttp.get(ApplicationLifecycle.getInstance())
            .api(
                SpNewConfigAPi()
                    .setPkg("com.drasabex.app.news.spgtx")
                    .setChannel(ChannelInfo.channel)
                    .setVersion("2.0.0")
                    .setOaid(
                        SpSharedPreferenceUtil.instance!!.getString("OA_ID")
                    )
            )
            .request(object : OnHttpListener<SpHttpDataConfig<ConfigBean>> {
                override fun onHttpSuccess(result: SpHttpDataConfig<ConfigBean>) {
                    // Persists Count, the audit flag, Time and the current time as lastExecuted,
                    // which restarts the 24-hour window in checkIfActionCanBeExecuted.
                    if (result.data != null) {
                        SpSharedPreferenceUtil.instance!!.putInt("LOOK_AD_TIME", result.data.Count)
                        SpSharedPreferenceUtil.instance!!.putBoolean(
                            "KEY_AUDIT_MODE",
                            result.data.audit_mode
                        )
                        SpSharedPreferenceUtil.instance!!.putInt(
                            "KEY_UP_LOAD_DATA_TIME",
                            result.data.Time
                        )
                        SpSharedPreferenceUtil.instance!!.putLong(
                            "lastExecuted",
                            Calendar.getInstance().timeInMillis
                        )
                        // In audit mode the list is replaced by six fixed channels that all share
                        // id 1022, and that list is cached as JSON.
                        if (result.data.audit_mode) {
                            gtxVoHeadNodeList.clear()
                            val vo =
                                Channel(1022, "推荐")
                            val vo2 =
                                Channel(1022, "健康")
                            val vo3 =
                                Channel(1022, "生活")
                            val vo4 =
                                Channel(
                                    1022,
                                    "体育"
                                )
                            val vo5 =
                                Channel(1022, "小品")
                            val vo6 =
                                Channel(1022, "娱乐")
                            gtxVoHeadNodeList.add(vo)
                            gtxVoHeadNodeList.add(vo2)
                            gtxVoHeadNodeList.add(vo3)
                            gtxVoHeadNodeList.add(vo4)
                            gtxVoHeadNodeList.add(vo5)
                            gtxVoHeadNodeList.add(vo6)
                            val voHeadNodes: String =
                                gtxGson.toJson(gtxVoHeadNodeList)
                            SpSharedPreferenceUtil.instance!!
                                .putString("KEY_USER_HEAD_INFORMATION", voHeadNodes)
                        } else {
                            // Otherwise a non-empty server list replaces the current one and is
                            // cached. A null or empty list leaves whatever the list already holds,
                            // which is empty on a first run.
                            if (result.data.channel != null && result.data.channel.isNotEmpty()) {
                                gtxVoHeadNodeList.clear()
                                gtxVoHeadNodeList.addAll(result.data.channel)
                                val voHeadNodes: String =
                                    gtxGson.toJson(gtxVoHeadNodeList)
                                SpSharedPreferenceUtil.instance!!
                                    .putString("KEY_USER_HEAD_INFORMATION", voHeadNodes)
                            }
                        }
                        init()
                    } else {
                        setDefData()
                        init()
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    setDefData()
                    init()
                }

            })
    }

    /**
     * Posts to the main thread because its callers include HTTP and OAID callbacks; in child mode
     * the activity opens ChildModeActivity and finishes instead of building its UI.
     */
    fun init() {
        runOnUiThread {
            if (ChildModeManager.getInstance().isChildrenMode(this)) {
                startActivity(
                    Intent(
                        this,
                        ChildModeActivity::class.java
                    )
                )
                finish()
            } else {
                data()
            }
        }
    }

    /**
     * If a dialog with the tag is already shown, it is dismissed and replaced by one using this callback.
     * Not cancellable, so the user must accept or decline.
     */
    private fun showPriDialog(callback: SpAgreeDialogKt.AgreementCallback) {
        // A refusal dialog restored with the activity gets the callback back and stays the one shown.
        val refusal = supportFragmentManager.findFragmentByTag("PRI_NOT_DIALOG_TAG") as? SpNoAgreeDialogKt
        if (refusal != null) {
            refusal.agreementCallback = callback
            return
        }
        val prevDialog = supportFragmentManager.findFragmentByTag(GTX_PRI_DIALOG)
        if (prevDialog != null) {
            (prevDialog as SpAgreeDialogKt).dismiss()
        }
        val agreeDialog = SpAgreeDialogKt(callback)
        agreeDialog.setCancelable(false)
        agreeDialog.show(supportFragmentManager, GTX_PRI_DIALOG)
    }

    /**
     * Shows the agreement dialog until the app-name-prefixed IS_FIRST_USER flag is true; otherwise
     * it passes the same callback to SpAPPHolder.init.
     */
    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        val agreementCallback: SpAgreeDialogKt.AgreementCallback = object : SpAgreeDialogKt.AgreementCallback {
            override fun onSuccess() {
                // Only the first onSuccess proceeds: without a stored OAID it goes through
                // checkOaId, otherwise straight to checkIfActionCanBeExecuted with init() as the
                // fallback on any exception.
                if (gtxIsCall) {
                    return
                } else {
                    gtxIsCall = true
                }
                // 同意用户协议后的逻辑（可以在这里加载需要的数据等）
                if (TextUtils.isEmpty(SpSharedPreferenceUtil.instance!!.getString("OA_ID"))) {
                    checkOaId()
                } else {
                    try {
                        checkIfActionCanBeExecuted()
                    } catch (e: Exception) {
                        init()
                    }
                }
            }

            override fun onFailure() {
                // 处理用户不同意协议的情况，比如退出应用
                finish()
            }
        }

        if (!SpSharedPreferenceUtil.instance!!.getBoolean(
                getString(R.string.app_name) + "IS_FIRST_USER",
                false
            )
        ) {
            showPriDialog(agreementCallback)
        } else {
            SpAPPHolder.init(this, agreementCallback)
        }
    }


    /**
     * True for 2 seconds after a first back request; a second request inside that window finishes
     * all tracked activities, otherwise a toast asks for another press.
     */
    private val isBackPressedOnce = AtomicBoolean(false)

    fun mHomeFragment() {
        if (isBackPressedOnce.get()) {
            ActivityTracker.getInstance().finishAllSafely()
        } else {
            isBackPressedOnce.set(true)
            Toast.makeText(
                this,
                "再按一次退出应用",
                Toast.LENGTH_SHORT
            ).show()

            // Resets after 2000 ms on the main looper, so a second press after that only shows the
            // toast again.
            Handler(Looper.getMainLooper()).postDelayed({
                isBackPressedOnce.set(false)
            }, 2000)
        }
    }

    /**
     * Releases each cached CSJ ad held in the companion list, then tells the analytics SDK the
     * process is ending.
     */
    override fun onDestroy() {
        super.onDestroy()
        for (i in gtxCacheAdCSJLists.indices) {
            gtxCacheAdCSJLists[i].destroy()
        }
        MobclickAgent.onKillProcess(this)
    }


    /**
     * Fills the channel list when config gives no usable data. With nothing cached (empty string),
     * it appends six built-in channels with distinct ids and caches them as JSON; otherwise the
     * cached JSON replaces the list.
     */
    fun setDefData() {
        val voHeadNodes =
            SpSharedPreferenceUtil.instance!!.getString("KEY_USER_HEAD_INFORMATION", "")
        if (voHeadNodes!!.isEmpty()) {
            val vo1 =
                Channel(
                    1022,
                    "推荐"
                )
            val vo2 =
                Channel(
                    1043,
                    "健康"
                )
            val vo3 =
                Channel(
                    1035,
                    "生活"
                )
            val vo4 =
                Channel(
                    1002,
                    "体育"
                )
            val vo5 =
                Channel(
                    1059,
                    "小品"
                )
            val vo6 =
                Channel(
                    1061,
                    "娱乐"
                )
            gtxVoHeadNodeList.add(vo1)
            gtxVoHeadNodeList.add(vo2)
            gtxVoHeadNodeList.add(vo3)
            gtxVoHeadNodeList.add(vo4)
            gtxVoHeadNodeList.add(vo5)
            gtxVoHeadNodeList.add(vo6)
            val voHeadNodes1: String =
                gtxGson.toJson(gtxVoHeadNodeList)
            SpSharedPreferenceUtil.instance!!
                .putString("KEY_USER_HEAD_INFORMATION", voHeadNodes1)
        } else {
            gtxVoHeadNodeList = Gson().fromJson(
                SpSharedPreferenceUtil.instance!!.getString("KEY_USER_HEAD_INFORMATION"),
                gtxListType
            )
        }
    }

    // 类型 1 和 4 已上报过则不再上报
    fun uploadRetrieval(oaId: String, dataType: Int) {
        // Types 1 and 4 are skipped once their preference flag is set; any other type, such as 101
        // from checkOaId, is sent on every call.
        if (dataType == 1) {
            if (SpSharedPreferenceUtil.instance!!.getBoolean("FIRST_USER", false)) {
                return
            }
        }

        if (dataType == 4) {
            if (SpSharedPreferenceUtil.instance!!.getBoolean("SECOND_USER", false)) {
                return
            }
        }

        // The request carries both SpAPPHolder.encode(oaId) and the raw oaId, along with the
        // current time in milliseconds, app type 1 and the given data type.
        EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(
                SpNewRetrievalAPi()
                    .setPkg("com.drasabex.app.news.spgtx")
                    .setChannel(SpAPPHolder.channel)
                    .setTimestamp(System.currentTimeMillis())
                    .setOuId(SpAPPHolder.encode(oaId))
                    .set_ouId_(oaId)
                    .setAppType(1)
                    .setDataType(dataType)
            )
            .request(object : OnHttpListener<SpHttpDataConfig<String>> {
                override fun onHttpSuccess(result: SpHttpDataConfig<String>) {
                    if (dataType == 1) {
                        SpSharedPreferenceUtil.instance!!.putBoolean(
                            "FIRST_USER",
                            true
                        )
                        // For type 1 it also stores local midnight of the upload day, not the
                        // exact upload time.
                        SpSharedPreferenceUtil.instance!!.putLong(
                            "FIRST_USER_TIME",
                            startOfCurrentDayTimestamp
                        )
                    } else if (dataType == 4) {
                        SpSharedPreferenceUtil.instance!!.putBoolean(
                            "SECOND_USER",
                            true
                        )
                    }
                }

                // A failure sets no flag, so the upload is tried again later.
                override fun onHttpFail(throwable: Throwable) {
                }
            })
    }

    /**
     * Returns local midnight of today in the default time zone as epoch milliseconds, e.g.
     * 15:42:10.123 becomes 00:00:00.000 of the same date.
     */
    val startOfCurrentDayTimestamp: Long
        get() {
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar.timeInMillis
        }

    /**
     * Companion fields are static for the process, so their values persist across instances of
     * this activity.
     */
    companion object {
        private const val GTX_PRI_DIALOG: String = "GTX_PRI_DIALOG"
        var gtxIsRefresh = false

        var gtxCacheAdBDLists: MutableList<ExpressResponse> = ArrayList()

        /**
         * Ads held here are destroyed in onDestroy.
         */
        var gtxCacheAdCSJLists: MutableList<TTNativeExpressAd> = ArrayList()

        var gtxVoHeadNodeList: MutableList<Channel> = ArrayList()
    }
}
