/*
 * Shows current conditions: setData picks an icon and a background from the numeric icon code,
 * then writes temperature, wind, humidity, city, date, tips and weekday text. getWeekDay maps the
 * device calendar's day onto weeks.
 */
package com.drasabex.app.news.lib_weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.drasabex.app.news.lib_weather.R
import com.drasabex.app.news.lib_weather.base.BaseConstraintLayout
import com.drasabex.app.news.lib_weather.bean.Cityinfo
import com.drasabex.app.news.lib_weather.bean.WeathersIndice
import com.drasabex.app.news.lib_weather.bean.WeathersNow
import com.drasabex.app.news.lib_weather.databinding.LayoutRealTimeWeatherBinding
import com.drasabex.app.news.lib_weather.util.getDrawableRes
import java.util.Calendar

class RealTimeWeatherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseConstraintLayout(context, attrs, defStyle), LifecycleOwner {
    private val binding =
        LayoutRealTimeWeatherBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Sunday comes first so that indexes 0 to 6 line up with Calendar.DAY_OF_WEEK minus one.
     */
    private val weeks = arrayOf(
        "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"
    )


    fun setData(weathersNow: WeathersNow, cityInfo: Cityinfo, weathersIndices: List<WeathersIndice>) {
        binding.ivWeather.setImageResource(
            getDrawableRes(context, "a${weathersNow.icon}", R.drawable.a999)
        )
        try {
            // Chooses the background by range: up to 153 gets fine, 300..399 rain, 400..499 snow
            // and 500..515 sand. Anything else, such as 200, also gets rain. A non-numeric code
            // throws, and the background stays as it was.
            val icon = weathersNow.icon.toInt()
            when (icon) {
                in Int.MIN_VALUE..153 -> {
                    binding.clRealtime.setBackgroundResource(R.drawable.selector_bg_realtime_fine)
                }

                in 300..399 -> {
                    //雨
                    binding.clRealtime.setBackgroundResource(R.drawable.selector_bg_realtime_rain)
                }

                in 400..499 -> {
                    binding.clRealtime.setBackgroundResource(R.drawable.selector_bg_realtime_snow)
                }

                in 500..515 -> {
                    binding.clRealtime.setBackgroundResource(R.drawable.selector_bg_realtime_sand)
                }

                else -> {
                    binding.clRealtime.setBackgroundResource(R.drawable.selector_bg_realtime_rain)
                }
            }
        } catch (t: Throwable) {

        }

        binding.tvTemperature.text = "${weathersNow.temp}°"
        binding.tvWeather.text = weathersNow.text
        binding.tvCity.text = cityInfo.city
        binding.tvDate.text = android.text.format.DateFormat.format(
            "yyyy-MM-dd", System.currentTimeMillis()
        )
        binding.tvWindScale.text = "${weathersNow.windScale}级"
        binding.tvWindDir.text = weathersNow.windDir
        binding.tvHumidity.text = "${weathersNow.humidity}%"
        // The list must hold at least five entries. These reads are outside the try, so a shorter
        // list throws to the caller.
        binding.tvRay.text = weathersIndices[4].category
        binding.tvTip.text = weathersIndices[2].text
        binding.tvWeek.text = getWeekDay()
    }


    private fun getWeekDay(): String {
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so Monday's 2 becomes index 1.
        var dayForWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
        if (dayForWeek < 0) {
            dayForWeek = 0
        }
        return weeks[dayForWeek]
    }
}
