/*
 * Shows a horizontal list of daily forecasts. setData copies the given entries into the view's own
 * list and computes a temperature range across all of them. It then builds a fresh
 * Forecast7dAdapter over that list, attaches it with a horizontal LinearLayoutManager and hands it
 * the range. The adapter must exist before setRange is called.
 */
package com.drasabex.app.news.lib_weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasabex.app.news.lib_weather.adapter.Forecast7dAdapter
import com.drasabex.app.news.lib_weather.base.BaseConstraintLayout
import com.drasabex.app.news.lib_weather.bean.Weathers7d
import com.drasabex.app.news.lib_weather.databinding.LayoutDay7ForecastBinding
import com.drasabex.app.news.lib_weather.util.findMax
import com.drasabex.app.news.lib_weather.util.findMin

class Day7ForecastView : BaseConstraintLayout, LifecycleOwner {
    private lateinit var binding: LayoutDay7ForecastBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = LayoutDay7ForecastBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Owned by this view and refilled on each setData call, so later changes to the caller's list
     * do not reach the adapter.
     */
    private val mWeatherList = mutableListOf<Weathers7d>()
    private lateinit var mAdapter: Forecast7dAdapter

    fun setData(hourlyList: List<Weathers7d>){
        mWeatherList.clear()
        mWeatherList.addAll(hourlyList)
        val range = calculateTempRange(hourlyList)
        // A new adapter and a new layout manager replace the previous ones on every call.
        mAdapter = Forecast7dAdapter(context,mWeatherList)
        binding.rvForecast7day.adapter = mAdapter
        binding.rvForecast7day.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mAdapter.setRange(range.first,range.second)
        mAdapter.notifyItemChanged(0, hourlyList.size)
    }

    /**
     * Returns the pair as (low, high). The first value is findMin over every tempMin and the
     * second is findMax over every tempMax, each converted with toInt first.
     */
    private fun calculateTempRange(hourlyList: List<Weathers7d>):Pair<Int,Int>{
        val maxList = hourlyList.map { it.tempMax.toInt() }
        val minList = hourlyList.map { it.tempMin.toInt() }
        val min = minList.findMin()
        val max = maxList.findMax()
        return Pair(min,max)
    }
}
