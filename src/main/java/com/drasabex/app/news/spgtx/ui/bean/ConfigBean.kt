/*
 * Carries app, ad and channel configuration as a mutable Kotlin data class that Gson can fill from
 * JSON.
 */
package com.drasabex.app.news.spgtx.ui.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson reads time and count from the capitalised JSON keys "Time" and "Count"; every other field
 * uses its own name as its key.
 */
data class ConfigBean(
    var pkg: String,
    @SerializedName("Time") var time: Int,
    @SerializedName("Count") var count:Int,
    var mode: Int, // 控制应用
    var ad: Int ,
    var ad_mode:String ,// 广告状态 ,
    var appid:String,
    var platform_id:String,
    var version_name:String,
    var channel_code: String,
    var audit_mode: Boolean,
    var channel: MutableList<Channel>,
    var max_version:Int ,
    var type:String,
    var name: String,
    var ad_pop: Int=3, // 插屏间隔时间
    var ad_splash: Int=1, // 开屏广告间隔时间
    var ad_banner: Int=1, // banner广告间隔时间
    var timestamp: Long,
    var city: String,
    var ad_click:Int=2 ,// 累计点击广告次数
)
