package com.drasabex.app.news.lib_weather.bean

/** Reply of weather/getWeathers: city, current weather, 7 days, 24 hours, air and life indices. */
data class WeatherDetail(
    val cityinfo: Cityinfo,
    val weathers_now: WeathersNow,
    val weathers_7d: List<Weathers7d>,
    val weathers_24h: List<Weathers24h>,
    val weathers_air: WeathersAir,
    val weathers_indices: List<WeathersIndice>
)

data class Cityinfo(
    val adcode: Int,
    val city: String,
    val district: String,
    val province: String
)

data class WeathersNow(
    val temp: String,
    val icon: String,
    val text: String,
    val windDir: String,
    val windScale: String,
    val humidity: String
)

data class Weathers7d(
    val fxDate: String,
    val tempMax: String,
    val tempMin: String,
    val iconDay: String,
    val iconNight: String,
    val textDay: String,
    val textNight: String,
    val windDirDay: String,
    val windScaleDay: String
)

data class Weathers24h(
    val fxTime: String,
    val temp: String,
    val icon: String,
    val text: String
)

data class WeathersAir(
    val aqi: String,
    val category: String,
    val pm10: String,
    val pm2p5: String,
    val no2: String,
    val so2: String,
    val co: String,
    val o3: String
)

data class WeathersIndice(
    val type: String,
    val name: String,
    val category: String,
    val text: String
)
