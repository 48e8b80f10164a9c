/*
 * A constraint layout view that inflates the real-time weather layout into itself and holds
 * optional back and settings callbacks that callers can set.
 */
package com.drasabex.app.news.lib_weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.lifecycle.LifecycleOwner

import com.drasabex.app.news.lib_weather.base.BaseConstraintLayout
import com.drasabex.app.news.lib_weather.databinding.LayoutRealTimeWeatherBinding

class WeatherIndexView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, var onBackInvoke: (() -> Unit)? = null,
    var onSettingInvoke: (() -> Unit)? = null
) : BaseConstraintLayout(context, attrs, defStyleAttr), LifecycleOwner {

    /**
     * The binding is inflated with this view as parent and attachToRoot true, so the layout's
     * views become children of this view when it is constructed.
     */
    private val binding =
        LayoutRealTimeWeatherBinding.inflate(LayoutInflater.from(context), this, true)
}
