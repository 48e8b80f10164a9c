package com.drasabex.app.news.lib_weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.drasabex.app.news.lib_weather.base.BaseConstraintLayout
import com.drasabex.app.news.lib_weather.bean.WeathersAir
import com.drasabex.app.news.lib_weather.databinding.LayoutAirQualityBinding

/**
 * Air-quality card of the weather page: the AQI gauge and its category, then PM2.5, PM10, SO2,
 * NO2, CO and O3 each as a value and a bar. A value that is not a number throws, and the caller
 * then hides the card.
 */
class AirQualityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseConstraintLayout(context, attrs, defStyle), LifecycleOwner {
    private val binding = LayoutAirQualityBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(air: WeathersAir) {
        val aqi = air.aqi.toFloat().toInt()
        binding.progressViewNew.setData(aqi, air.category)
        binding.tvAirValue.text = air.aqi
        binding.tvAirQuality.text = air.category
        binding.tvTipTitle.text = "空气质量指数"
        binding.tvTip1.text = "空气质量：${air.category}"
        val values = listOf(air.pm2p5, air.pm10, air.so2, air.no2, air.co, air.o3)
        val labels = listOf(binding.tvPm25, binding.tvPm10, binding.tvSo2, binding.tvNo2, binding.tvCo, binding.tvO3)
        val bars = listOf(
            binding.progressbar1, binding.progressbar2, binding.progressbar3,
            binding.progressbar4, binding.progressbar5, binding.progressbar6
        )
        values.forEachIndexed { i, value ->
            labels[i].text = value
            bars[i].isIndeterminate = false
            bars[i].max = 500
            bars[i].progress = value.toFloat().toInt().coerceIn(0, 500)
        }
    }
}
