/*
 * Shows a today-and-tomorrow weather summary. The constructor inflates the layout into this view,
 * and setData fills an icon, a max/min temperature line and a day description for each of the
 * first two forecast entries.
 */
package com.drasabex.app.news.lib_weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.drasabex.app.news.lib_weather.R
import com.drasabex.app.news.lib_weather.base.BaseConstraintLayout
import com.drasabex.app.news.lib_weather.bean.Weathers7d
import com.drasabex.app.news.lib_weather.databinding.LayoutWeatherDay2Binding
import com.drasabex.app.news.lib_weather.util.getDrawableRes

class Day2ForecastView : BaseConstraintLayout, LifecycleOwner {
    private lateinit var binding: LayoutWeatherDay2Binding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = LayoutWeatherDay2Binding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Needs at least two entries: index 0 is today and index 1 is tomorrow, and a shorter list
     * throws IndexOutOfBoundsException.
     */
    fun setData(weathers7d: List<Weathers7d>){
        val todayWeather = weathers7d[0]
        val tomorrowWeather = weathers7d[1]
        // The icon is looked up by the name "a" plus iconDay, so an iconDay of 101 asks for
        // "a101"; R.drawable.a999 is also passed to the lookup.
        binding.ivToday.setImageResource(getDrawableRes(context,"a${todayWeather.iconDay}", R.drawable.a999))
        // A tempMax of 30 and a tempMin of 22 display as "30/22°".
        binding.tvTodayTemperature.text = "${todayWeather.tempMax}/${todayWeather.tempMin}°"
        binding.tvTodayWeather.text = todayWeather.textDay
        binding.ivTomorrow.setImageResource(getDrawableRes(context,"a${tomorrowWeather.iconDay}", R.drawable.a999))
        binding.tvTomorrowTemperature.text = "${tomorrowWeather.tempMax}/${tomorrowWeather.tempMin}°"
        binding.tvTomorrowWeather.text = tomorrowWeather.textDay
    }
}
