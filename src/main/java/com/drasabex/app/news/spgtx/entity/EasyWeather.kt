/*
 * Bundles city info, a Weathers3d list and a WeathersNow reading.
 */
package com.drasabex.app.news.spgtx.entity

import com.drasabex.app.news.lib_weather.bean.WeathersNow

data class EasyWeather(
    val cityinfo: Cityinfo,
    val weathers_3d: List<Weathers3d>,
    val weathers_now: WeathersNow
)
