/*
 * Maps the app's build channel to a Baidu ad code id, with one id per vendor channel and another
 * for its "ads" variant.
 */
package com.drasabex.app.news.lib_ads.baidu

import com.drasabex.app.news.lib_ads.IAdChannelConfig
import com.drasabex.app.news.lib_base.utils.AppChannel

object BaiduConfig:IAdChannelConfig {
    private const val codeId_weather_xiaomi = "9075093" //小米渠道-锁
    private const val codeId_weather_xiaomi_ads = "9075095" //小米渠道-开屏
    private const val codeId_weather_oppo = "9075083"  //oppo渠道-锁
    private const val codeId_weather_oppo_ads = "9075086"  //oppo渠道-开屏
    private const val codeId_weather_vivo = "9075089"  //vivo渠道-锁
    private const val codeId_weather_vivo_ads = "9075091"  //vivo渠道-开屏
    private const val codeId_weather_huawei = "9086627"  //华为-锁

    /**
     * Keys are nullable, so a null channel can be looked up directly and simply misses.
     */
    private val map: Map<String?, String> = mapOf(
        Pair("oppo", codeId_weather_oppo),
        Pair("oppoads", codeId_weather_oppo_ads),

        Pair("vivo", codeId_weather_vivo),
        Pair("vivoads", codeId_weather_vivo_ads),

        Pair("xiaomi", codeId_weather_xiaomi),
        Pair("xiaomiads", codeId_weather_xiaomi_ads),

        Pair("huawei", codeId_weather_huawei)
    )

    override fun getChannelAdCodeId(): String {
        val channel = AppChannel.getChannel()
        // Any channel absent from the map, including null, falls back to the oppo id. For example,
        // huaweiads has no entry and returns 9075083.
        return map[channel] ?: codeId_weather_oppo
    }
}
