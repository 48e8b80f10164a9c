/*
 * Shows the local weather on a home-screen item. refreshWeather either fetches fresh data from the
 * repository or reads a Gson copy kept in SharedPreUtils, chosen by a stored timestamp. It then
 * saves the result and binds it to the inflated layout. The data key and the time key are
 * separate: isWeatherDataNeedUpdate writes the time when it returns true, and saveWeatherData
 * writes the data after each successful load. If binding throws, the view removes itself from its
 * parent.
 */
package com.drasabex.app.news.spgtx.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.drasabex.app.news.lib_base.utils.SharedPreUtils
import com.drasabex.app.news.lib_uikit.ext.visible
import com.drasabex.app.news.lib_weather.base.BaseConstraintLayout
import com.drasabex.app.news.lib_weather.util.getDrawableRes
import com.drasabex.app.news.spgtx.app.Injection
import com.drasabex.app.news.spgtx.databinding.LayoutItemNewsLocalWeatherBinding
import com.drasabex.app.news.spgtx.entity.EasyWeather
import com.drasabex.app.news.spgtx.model.MainRepository
import me.goldze.mvvmhabit.utils.KLog
import kotlin.math.abs

/**
 * 首页本地天气
 */
class ItemLocalWeather @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseConstraintLayout(context, attrs, defStyleAttr), LifecycleOwner {

    private lateinit var binding: LayoutItemNewsLocalWeatherBinding
    /**
     * Obtained once per view instance and used only for getEasyWeather.
     */
    private val mainRepository: MainRepository = Injection.provideDemoRepository()

    /**
     * Both keys live in the shared SharedPreUtils singleton, so every instance of this view reads
     * and writes the same cache and the same refresh time.
     */
    private val WEATHER_CACHE_KEY = "EASY_WEATHER_CACHE_KEY"
    private val WEATHER_CACHE_TIME_KEY = "EASY_WEATHER_CACHE_TIME_KEY"

    private val TAG = "天气"

    /**
     * 数据更新间隔 10分钟
     */
    private val CACHE_TIME = 10 * 60 * 1000


    init {
        // Passing true attaches the inflated layout to this view, so the binding's views are
        // already children when init ends.
        binding = LayoutItemNewsLocalWeatherBinding.inflate(LayoutInflater.from(context),this,true)
    }

    /**
     * Any exception from the repository or the cache path is caught by runCatching and only
     * logged, so a failed load leaves the views unchanged; being suspend, it must run in a
     * coroutine.
     */
    suspend fun refreshWeather() {
        kotlin.runCatching {
            val weatherCacheData: EasyWeather = if (isWeatherDataNeedUpdate()) {
                KLog.i(TAG, "刷新天气数据")
                mainRepository.getEasyWeather()
            } else {
                // Inside the ten-minute window the cached JSON is used; if it is missing or
                // unreadable the repository is called anyway, and the stored time is not touched.
                getWeatherCacheData() ?: mainRepository.getEasyWeather()
            }
            weatherCacheData
        }.onSuccess {
            // Saving also runs when the data came from the cache, rewriting the stored JSON with
            // the same content.
            saveWeatherData(it)
            parseEasyWeather(it)
            KLog.i(it.toString())
        }.onFailure {
            KLog.i(it.toString())
        }
    }

    /**
     * Gson can leave non-null Kotlin fields null, so a missing nested object throws here and ends
     * in removing the view.
     */
    private fun parseEasyWeather(easyWeather: EasyWeather) {
        try {
            binding.tvTemp.text = "${easyWeather.weathers_now.temp}°"
            // 找不到对应图标时使用默认图标
            binding.ivWeather.setImageResource(getDrawableRes(context,"a"+easyWeather.weathers_now.icon,2131230832))
            // With forecast entries the text becomes, for example, "Sunny 12°/20°" from the first
            // entry; an error there falls back to the current text alone instead of removing the
            // view.
            if (easyWeather.weathers_3d.isNotEmpty()) {
                try {
                    binding.tvWeather.text =easyWeather.weathers_now.text + " " + easyWeather.weathers_3d[0].tempMin + "°/" +easyWeather.weathers_3d[0].tempMax + "°"
                }catch (e: Throwable) {
                    binding.tvWeather.text =easyWeather.weathers_now.text
                }
            } else {
                binding.tvWeather.text =easyWeather.weathers_now.text
            }
            binding.tvCity.visible()
            binding.tvCity.text =easyWeather.cityinfo.city
        } catch (e: Throwable) {
            KLog.e(TAG, "发生了异常 == $e")
            try {
                (parent as? ViewGroup)?.removeView(
                    this
                )
            } catch (e: Throwable) {
                // 移除失败时忽略
            }
        }
    }


    /**
     * 缓存天气数据
     *
     * @param data
     */
    private fun saveWeatherData(data: EasyWeather) {
        val s = Gson().toJson(data)
        SharedPreUtils.getInstance().putString(WEATHER_CACHE_KEY, s)
    }


    /**
     * 获取缓存的天气数据
     *
     * @return
     */
    private fun getWeatherCacheData(): EasyWeather? {
        return try {
            val string = SharedPreUtils.getInstance().getString(WEATHER_CACHE_KEY)
            // An absent or empty string, or any parse error, gives null so the caller goes to the
            // repository.
            if (string.isNullOrEmpty()) {
                null
            } else {
                val fromJson = Gson().fromJson(string, EasyWeather::class.java)
                fromJson
            }
        } catch (e: Throwable) {
            null
        }
    }


    /**
     * 距上次刷新超过十分钟时需要更新，并记录本次时间
     * @return
     */
    private fun isWeatherDataNeedUpdate(): Boolean {
        val lastTime: Long = SharedPreUtils.getInstance().getLong(WEATHER_CACHE_TIME_KEY, 0)
        val curTime = System.currentTimeMillis()
        KLog.d(TAG, "checkUpgrade lastTime:$lastTime, curTime:$curTime")
        KLog.d(TAG, "checkUpgrade: ${curTime - lastTime}")
        // Example: last 1,000,000 ms and now 1,700,000 ms differ by 700,000, above 600,000, so the
        // time is stored and true returned. A default of 0 makes the first call true, and abs also
        // treats a stored time in the future as stale.
        if (abs(curTime - lastTime) > CACHE_TIME) {
            SharedPreUtils.getInstance().putLong(WEATHER_CACHE_TIME_KEY, curTime)
            return true
        }
        return false
    }
}
