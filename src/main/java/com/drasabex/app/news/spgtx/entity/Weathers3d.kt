package com.drasabex.app.news.spgtx.entity

/** One day of getEasyWeather's three-day forecast. */
data class Weathers3d(
    val fxDate: String,
    val tempMax: String,
    val tempMin: String,
    val iconDay: String,
    val textDay: String
)
