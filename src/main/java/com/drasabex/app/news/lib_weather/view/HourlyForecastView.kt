/*
 * Shows a horizontal hourly forecast list. The constructor inflates the layout. Once this owner's
 * lifecycle reaches STARTED, it creates a Hourly24Adapter over the view's own mHourlyList and
 * attaches it. setData then replaces that list's contents and tells the adapter to redraw
 * everything.
 */
package com.drasabex.app.news.lib_weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasabex.app.news.lib_weather.adapter.Hourly24Adapter
import com.drasabex.app.news.lib_weather.base.BaseConstraintLayout
import com.drasabex.app.news.lib_weather.bean.Weathers24h
import com.drasabex.app.news.lib_weather.databinding.LayoutHourlyForecastBinding

class HourlyForecastView: BaseConstraintLayout, LifecycleOwner {
    private lateinit var binding: LayoutHourlyForecastBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = LayoutHourlyForecastBinding.inflate(LayoutInflater.from(context), this, true)
        // launchWhenStarted suspends the block until the lifecycle is at least STARTED, so the
        // adapter does not exist before then.
        lifecycleScope.launchWhenStarted {
            // The adapter is handed mHourlyList itself, which setData later clears and refills in
            // place.
            mAdapter = Hourly24Adapter(context,mHourlyList)
            binding.rvForecast24h.adapter = mAdapter
            binding.rvForecast24h.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    private val mHourlyList = mutableListOf<Weathers24h>()
    private lateinit var mAdapter: Hourly24Adapter

    /**
     * Requires the adapter to have been created by the started-lifecycle block. Before that, the
     * lateinit mAdapter is uninitialized and accessing it throws.
     */
    fun setData(hourlyList: List<Weathers24h>){
        mHourlyList.clear()
        mHourlyList.addAll(hourlyList)
        mAdapter.notifyDataSetChanged()
    }
}
