/*
 * Binds hourly forecast entries to RecyclerView rows, one row per Weathers24h, showing hour,
 * description, icon and temperature. Icons are looked up by name at run time among the app's
 * drawable resources. a999 is used whenever no match is found or the lookup throws.
 */
package com.drasabex.app.news.lib_weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drasabex.app.news.lib_weather.R
import com.drasabex.app.news.lib_weather.bean.Weathers24h
import com.drasabex.app.news.lib_weather.databinding.ItemHourlyForecastBinding

import me.goldze.mvvmhabit.utils.KLog

/**
 * 24小时内天气信息
 *
 */
class Day7Adapter(val context: Context, private val datas: List<Weathers24h>) : RecyclerView.Adapter<Day7Adapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemHourlyForecastBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = datas[position]
        with(holder.binding) {
            // Takes the two characters that sit 11 and 10 places from the end, which is the hour
            // in a time ending HH:mm+hh:mm, so a time ending 13:00+08:00 gives 13.
            tvHour.text = data.fxTime.substring(data.fxTime.length - 11, data.fxTime.length - 9) + "点"
            tvWeather.text = data.text
            ivWeather.setImageResource(getDrawableRes(context, "a" + data.icon, R.drawable.a999))
            tvTemperature.text = "${data.temp}°"
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    class ViewHolder(val binding: ItemHourlyForecastBinding) : RecyclerView.ViewHolder(binding.root)

    private fun getDrawableRes(context: Context, weather: String, def: Int): Int {
        return getRes(context, "drawable", weather, def)
    }

    private fun getRes(context: Context, type: String, weather: String, def: Int): Int {
        return try {
            val resId = context.resources.getIdentifier(weather, type, context.packageName)
            // getIdentifier returns 0 when no resource has that name, so the default id is used
            // instead of an invalid 0.
            if (resId == 0) def else resId
        } catch (e: Exception) {
            KLog.e("获取资源失败：$weather")
            return def
        }
    }

}
