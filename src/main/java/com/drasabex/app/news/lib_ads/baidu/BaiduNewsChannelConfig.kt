/*
 * Does the same channel-to-code-id lookup as BaiduConfig, but for the news feed. Here every mapped
 * channel shares one id except vivoads.
 */
package com.drasabex.app.news.lib_ads.baidu

import com.drasabex.app.news.lib_ads.IAdChannelConfig
import com.drasabex.app.news.lib_base.utils.AppChannel

object BaiduNewsChannelConfig: IAdChannelConfig {
    private const val codeId_news_xiaomi = "9608888" //小米渠道-锁
    private const val codeId_news_xiaomi_ads = "9608888" //小米渠道-开屏
    private const val codeId_news_oppo = "9608888"  //oppo渠道-锁
    private const val codeId_news_oppo_ads = "9608888"  //oppo渠道-开屏
    private const val codeId_news_vivo = "9608888"  //vivo渠道-锁
    private const val codeId_news_vivo_ads = "9608890"  //vivo渠道-开屏
    private const val codeId_news_huawei = "9608888"  //华为-锁

    private val map: Map<String?, String> = mapOf(
        Pair("oppo", codeId_news_oppo),
        Pair("oppoads", codeId_news_oppo_ads),

        Pair("vivo", codeId_news_vivo),
        Pair("vivoads", codeId_news_vivo_ads),

        Pair("xiaomi", codeId_news_xiaomi),
        Pair("xiaomiads", codeId_news_xiaomi_ads),

        Pair("huawei", codeId_news_huawei)
    )

    override fun getChannelAdCodeId(): String {
        val channel = AppChannel.getChannel()
        // Unknown or null channels fall back to the oppo id, which matches every mapped entry
        // except vivoads. So only vivoads changes the result.
        return map[channel] ?: codeId_news_oppo
    }
}
