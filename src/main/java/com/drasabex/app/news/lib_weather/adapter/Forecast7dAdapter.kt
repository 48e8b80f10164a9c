/*
 * Binds daily forecast entries to RecyclerView rows with weekday, date, day and night weather,
 * wind and temperature range. Each row's temperature chart gets the shared min and max from
 * setRange, plus the previous, current and next entries. The caller should call setRange once the
 * range is known. Until then both bounds are 0, and setRange rebinds every row so the charts
 * redraw with the new bounds.
 */
package com.drasabex.app.news.lib_weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drasabex.app.news.lib_weather.R
import com.drasabex.app.news.lib_weather.bean.Weathers7d
import com.drasabex.app.news.lib_weather.databinding.ItemForecastDay7Binding
import com.drasabex.app.news.lib_weather.util.getDrawableRes

import java.util.Calendar

/**
 * 7天天气预报
 *
 */
class Forecast7dAdapter(val context: Context, val datas: List<Weathers7d>) : RecyclerView.Adapter<Forecast7dAdapter.ViewHolder>() {
    val weeks = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    private var mMin: Int = 0
    private var mMax: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemForecastDay7Binding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both branches set a background because holders are recycled, and a reused row would
        // otherwise keep the first row's highlight.
        if (position == 0) holder.itemView.setBackgroundResource(R.drawable.selector_bg_item_7day)
        else holder.itemView.setBackgroundResource(R.color.transparent)

        val data = datas[position]
        with(holder.binding) {
            tvWeek.text = getWeekDay(position)
            // Drops the first five characters (year and dash) of a yyyy-MM-dd date and swaps
            // dashes for slashes, which leaves MM/dd.
            tvDate.text = data.fxDate.removeRange(0..4).toString().replace("-", "/")
            tvDayDesc.text = data.textDay
            ivDay.setImageResource(getDrawableRes(context, "a" + data.iconDay, R.drawable.a999))
            ivNight.setImageResource(getDrawableRes(context, "a" + data.iconNight, R.drawable.a999))
            tvNightDesc.text = data.textNight
            tvWind.text = data.windDirDay
            tvWindScale.text = data.windScaleDay + "级"
            tvTempMin.text = data.tempMin + "°"
            tvTempMax.text = data.tempMax + "°"
            // The neighbours are null at either end, so the first and last rows draw without a
            // previous or next point.
            tempChart.setData(mMin, mMax, if (position == 0) null else datas[position - 1], data, if (position == datas.size - 1) null else datas[position + 1])
        }
    }


    private fun getWeekDay(position: Int): String {
        if (position == 0) return "今天"
        val calendar = Calendar.getInstance()
        with(datas[position].fxDate.split("-")) {
            calendar[get(0)
                .toInt(), get(1)
                .toInt() - 1] = get(2)
                .toInt()
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weeks:
        // Monday gives 2 - 1 = 1, which is 周一.
        var dateIndex = calendar[Calendar.DAY_OF_WEEK] - 1
        if (dateIndex < 0) dateIndex = 0
        return weeks[dateIndex]
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    fun setRange(min: Int, max: Int) {
        mMin = min
        mMax = max
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemForecastDay7Binding) : RecyclerView.ViewHolder(binding.root)
}
