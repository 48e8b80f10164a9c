/*
 * Binds hourly forecast entries to RecyclerView rows, showing hour, description, icon and
 * temperature, and gives the first row a highlighted background. Icon names are built as "a" plus
 * the entry's icon code. They are resolved through the shared getDrawableRes helper, with a999
 * passed as the fallback.
 */
package com.drasabex.app.news.lib_weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drasabex.app.news.lib_weather.R
import com.drasabex.app.news.lib_weather.bean.Weathers24h
import com.drasabex.app.news.lib_weather.databinding.ItemHourlyForecastBinding
import com.drasabex.app.news.lib_weather.util.getDrawableRes

/**
 * 24小时内天气信息
 *
 */
class Hourly24Adapter(val context: Context, private val datas: List<Weathers24h>) : RecyclerView.Adapter<Hourly24Adapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemHourlyForecastBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The transparent branch is needed because rows are recycled, and without it a reused
        // holder would keep the first row's highlight.
        if (position == 0) holder.itemView.setBackgroundResource(R.drawable.selector_bg_item_7day)
        else holder.itemView.setBackgroundResource(R.color.transparent)
        val data = datas[position]
        with(holder.binding) {
            // The hour is the two characters 11 and 10 places from the end, so a time ending
            // 13:00+08:00 gives 13.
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


}
