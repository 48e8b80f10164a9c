/*
 * Loads a weather detail and posts it through a single live event, choosing between a network
 * fetch from the repository and a JSON copy cached in shared preferences. A stored timestamp
 * decides the choice: a fetch is forced once more than ten minutes separate it from the current
 * time. That timestamp is written as soon as the check passes, before the fetch runs. Every
 * successful result is written back to the cache.
 */
package com.drasabex.app.news.spgtx.vm

import android.app.Application
import com.google.gson.Gson
import com.drasabex.app.news.lib_base.utils.SharedPreUtils
import com.drasabex.app.news.lib_weather.bean.WeatherDetail
import com.drasabex.app.news.spgtx.model.MainRepository
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.goldze.mvvmhabit.utils.KLog
import kotlin.math.abs

class WeatherVM(val app: Application, model: MainRepository) :
    BaseViewModel<MainRepository>(app, model) {

    // region UI事件
    val mDetailWeather = SingleLiveEvent<WeatherDetail>()

    // endregion

    suspend fun loadWeathers() {

        // Errors from the fetch or the cache are only logged, and nothing is posted.
        kotlin.runCatching {
            if (isWeatherDataNeedUpdate()) {
                KLog.i(TAG, "刷新天气数据")
          model.getWeathers()
            } else {
                // Inside the ten-minute window, a missing or unreadable cache still falls back to
                // a network fetch.
                getWeatherCacheData() ?: model.getWeathers()
            }
        }.onSuccess { detail ->
            saveWeatherData(detail)
            // postValue can be called from any thread, so it does not matter which thread the
            // coroutine resumes on.
            mDetailWeather.postValue(detail)
            KLog.i(detail.toString())
        }.onFailure {
            KLog.i(it.toString())
        }
    }

    /**
     * 保存天气数据
     */
    private fun saveWeatherData(data: WeatherDetail) {
        val sNativeSaveData = Gson().toJson(data)
        SharedPreUtils.getInstance().putString(WEATHER_CACHE_KEY, sNativeSaveData);
    }

    /**
     * 获取天气缓存数据
     */
    private fun getWeatherCacheData() : WeatherDetail? {
        // A JSON parse error becomes null, so the caller fetches instead.
        return kotlin.runCatching {
            val sNativeSavedData = SharedPreUtils.getInstance().getString(WEATHER_CACHE_KEY)
            if (sNativeSavedData.isNullOrEmpty())
                null
            else
                Gson().fromJson(sNativeSavedData, WeatherDetail::class.java)
        }.getOrNull()
    }


    /**
     * 天气数据是否需要刷新
     */
    private fun isWeatherDataNeedUpdate() : Boolean {

        val lastTime = SharedPreUtils.getInstance().getLong(WEATHER_CACHE_TIME_KEY, 0)
        val curTime = System.currentTimeMillis()

        KLog.d(TAG, "checkUpgrade lastTime:$lastTime, curTime:$curTime")
        val r = curTime - lastTime
        KLog.d(TAG, "checkUpgrade: $r")
        // The limit is 600000 ms. Because of abs, a clock set backwards also forces a refresh, and
        // so does a first run, where lastTime is 0.
        if (abs(r) > 10 * 60 * 1000) {
            //更新保存时间
            SharedPreUtils.getInstance().putLong(WEATHER_CACHE_TIME_KEY, curTime)
            return true
        } else {
            return false
        }
    }

    private val WEATHER_CACHE_KEY = "WEATHER_CACHE_KEY"
    private val WEATHER_CACHE_TIME_KEY = "WEATHER_CACHE_TIME_KEY"

    private val TAG = "天气"
}
