/*
 * Shows a weather forecast screen with native ads. initParam styles the system bars, reads the
 * audit flag from the intent and creates the Baidu native ad manager. initData puts up a mask and
 * asks the view model to load weather data. Each emission of mDetailWeather fills every forecast
 * section separately, hides the mask and starts an ad request. Loaded ads pile up in a list, and
 * the ones at positions 0 and 1 are drawn into two containers that a dislike empties again.
 */
package com.drasabex.app.news.spgtx.ui.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.ExpressResponse.ExpressAdDownloadWindowListener
import com.baidu.mobads.sdk.api.ExpressResponse.ExpressDislikeListener
import com.baidu.mobads.sdk.api.ExpressResponse.ExpressInteractionListener
import com.baidu.mobads.sdk.api.RequestParameters
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.lib_ads.baidu.BaiduConfig
import com.drasabex.app.news.lib_uikit.ext.gone
import com.drasabex.app.news.lib_uikit.ext.visible
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.app.AppViewModelFactory
import com.drasabex.app.news.spgtx.databinding.ActivityWeatherBinding
import com.drasabex.app.news.spgtx.vm.WeatherVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.utils.KLog

class WeatherActivity : BaseActivity<ActivityWeatherBinding, WeatherVM>() {

    /**
     * Assigned only in setupBDAds. loadBaiduExpressAd reads it, so reaching that method before
     * setupBDAds has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mBaiduNativeManager: BaiduNativeManager
    /**
     * Only ever added to. Each load re-renders every stored response. For example, loads of 2 and
     * then 1 ad leave 3 entries: positions 0 and 1 keep the first two ads, and position 2 is
     * rendered but never shown.
     */
    private val mBaiduAdLists = mutableListOf<ExpressResponse>()
    private val TAG = "天气"

    override fun initParam() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_fffafafa)
            .navigationBarColor(R.color.color_fffafafa)
            .autoDarkModeEnable(true)
            .init()
        // Read before any ad request. When the extra is missing it defaults to false, so ads are
        // requested.
        isAudit = intent.getBooleanExtra("isAudit", false)
        setupBDAds()
    }

    override fun initData() {
        // Covers the content until the observer hides it once the sections have been filled.
        binding.clMaskLayer.visible()
        binding.title.onBackInvoke = { finish() }
        binding.title.setTitle("天气预报")
        loadData()
    }

    override fun initViewObservable() {
        // An ad request is made before the views are filled, so every emission, not just the
        // first, fetches and appends more ads.
        viewModel.mDetailWeather.observe(this) {
            fetchAds()
            runCatching {
                // Each section has its own runCatching, so an exception in one setData only hides
                // that view and the rest still get their data.
                runCatching {
                    binding.realTimeWeatherView.setData(
                        it.weathers_now, it.cityinfo, it.weathers_indices
                    )
                }.onFailure {
                    binding.realTimeWeatherView.gone()

                }
                runCatching {
                    binding.day7ForecastView.setData(it.weathers_7d)
                }.onFailure {
                    binding.day7ForecastView.gone()
                }

                runCatching {
                    binding.hourlyForecastView.setData(it.weathers_24h)

                }.onFailure {
                    binding.hourlyForecastView.gone()
                }

                runCatching {
                    // day2ForecastView receives the same 7-day list as day7ForecastView.
                    binding.day2ForecastView.setData(it.weathers_7d)

                }.onFailure {
                    binding.day2ForecastView.gone()
                }
                runCatching {
                    binding.airQualityView.setData(it.weathers_air)

                }.onFailure {
                    binding.airQualityView.gone()
                }
                runCatching {
                    binding.lifeIndexView.setData(it.weathers_indices)

                }.onFailure {
                    binding.lifeIndexView.gone()
                }
                // Still runs when sections failed, because the inner runCatching blocks absorb
                // their exceptions.
                binding.clMaskLayer.gone()
            }
        }
    }

    override fun initVariableId(): Int {
        return 4
    }

    private fun loadData() {
        // Runs loadWeathers on the IO dispatcher inside lifecycleScope, so the job is cancelled
        // when the activity is destroyed. Results come back through mDetailWeather.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.loadWeathers()
        }
    }


    private fun setupBDAds() {
        val pdId = BaiduConfig.getChannelAdCodeId()
        KLog.i(TAG, "百度CodeId = $pdId")
        mBaiduNativeManager = BaiduNativeManager(applicationContext, pdId)
    }

    private fun fetchAds() {
        loadBaiduExpressAd()
    }

    private var isAudit = false

    private fun loadBaiduExpressAd() {
        // In audit mode no request is made, so the ad containers stay empty.
        if (isAudit) return
        val requestParameters = RequestParameters.Builder()
            .downloadAppConfirmPolicy(2).build()
        mBaiduNativeManager.loadExpressAd(requestParameters,
            object : BaiduNativeManager.ExpressAdListener {
                override fun onNativeLoad(adList: List<ExpressResponse>?) {
                    KLog.i(TAG, "onNativeLoad:" + adList?.size)
                    // A null or empty result adds nothing, but any ads already stored are still
                    // re-rendered below.
                    if (adList != null && adList.size > 0) {
                        mBaiduAdLists.addAll(adList)
                    }
                    if (mBaiduAdLists.size > 0) {
                        initBaiduAdData()
                    }
                }

                override fun onNativeFail(errorCode: Int, msg: String?) {
                    KLog.w(TAG, "onLoadFail reason:" + msg + "errorCode:" + errorCode)
                }

                override fun onNoAd(code: Int, msg: String?) {
                    KLog.i(TAG, "onNoAd reason:" + msg)
                }

                override fun onVideoDownloadFailed() {}
                override fun onVideoDownloadSuccess() {}
                override fun onLpClosed() {
                    KLog.i(TAG, "onLpClosed.")
                }
            })
    }

    /**
     * Passes each response's list position, and that position later picks the container.
     */
    private fun initBaiduAdData() {
        mBaiduAdLists.forEachIndexed { index, expressResponse ->
            renderExpressResponses(index, expressResponse)
        }
    }

    private fun renderExpressResponses(index: Int, response: ExpressResponse) {
        response.setInteractionListener(object : ExpressInteractionListener {
            override fun onAdClick() {
                KLog.i(TAG, "onAdClick")
            }

            override fun onAdUnionClick() {
                KLog.i(TAG, "onAdUnionClick")
            }

            override fun onAdExposed() {
                KLog.i(TAG, "onAdExposed")
            }

            override fun onAdRenderFail(adView: View?, description: String?, code: Int) {
                KLog.i(TAG, "onAdRenderFail: $description$code")
            }

            // Position 0 goes to expressContainer1 and position 1 goes to expressContainer3. Any
            // other position renders but is never attached. Clearing the container first means a
            // re-render replaces the old view instead of stacking a second one, and a null view
            // leaves the container empty.
            override fun onAdRenderSuccess(view: View?, p1: Float, p2: Float) {
                KLog.i(TAG, "onAdRenderSuccess: $p1, $p2")
                when (index) {
                    0 -> {
                        binding.expressContainer1.removeAllViews()
                        if (view != null) {
                            binding.expressContainer1.addView(view)
                            KLog.i(TAG,"广告位1加载广告View=${view}")
                        }
                    }
                    1 -> {

                        binding.expressContainer3.removeAllViews()
                        if (view != null) {
                            binding.expressContainer3.addView(view)
                            KLog.i(TAG,"广告位3加载广告View=${view}")
                        }
                    }
                }

            }

        })
        response.setAdPrivacyListener(object : ExpressAdDownloadWindowListener {
            override fun onADPermissionShow() {}
            override fun onADPermissionClose() {}
            override fun adDownloadWindowShow() {}
            override fun adDownloadWindowClose() {}
            override fun onADPrivacyClick() {}
        })
        response.setAdDislikeListener(object : ExpressDislikeListener {
            override fun onDislikeWindowShow() {}
            override fun onDislikeItemClick(s: String?) {
                KLog.i(TAG, "onDislikeItemClick: $s")
                KLog.i(TAG, "Dislike AD title: " + response.adData.getTitle())
                // Empties the container that matches this ad's position, using the same mapping as
                // onAdRenderSuccess.
                hideDislikeView(index)
            }

            override fun onDislikeWindowClose() {}
        })
        // Called after all the listeners are set, so the render callbacks reach them.
        response.render()
    }

    private fun hideDislikeView(index: Int) {
        when (index) {
            0 -> {
                binding.expressContainer1.removeAllViews()
            }
            1 -> {
                binding.expressContainer3.removeAllViews()
            }


        }
    }

    override fun getResources(): Resources {
        // Runs on every resource lookup. It resets the shared Resources to a default
        // Configuration, which also resets the font scale, so text sizes ignore the user's system
        // font setting.
        val res: Resources = super.getResources()
        val newConfig = Configuration()
        newConfig.setToDefaults()
        res.updateConfiguration(newConfig, res.displayMetrics)
        return res
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_weather
    }

    override fun initViewModel(): WeatherVM {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory = AppViewModelFactory.getInstance(application)
        // The factory comes from a shared instance, and ViewModelProvider returns the same
        // WeatherVM for this activity across configuration changes.
        return ViewModelProvider(this as FragmentActivity, factory).get(WeatherVM::class.java)
    }

}
