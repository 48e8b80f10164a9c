/*
 * Builds a Baidu content-feed request builder from stored preferences. It sets a persistent custom
 * user id, the sub-channel id, a landing-page font size and a locknews extra taken from the
 * recommend switch. Each call returns a new builder that callers can extend before building.
 */
package com.drasabex.app.news.lib_ads.baidu

import android.text.TextUtils
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.drasabex.app.news.lib_base.utils.SharedPreUtils
import me.goldze.mvvmhabit.utils.KLog
import java.util.UUID

/**
 * 百度信息流
 *
 */
object AdBuildFactory {
    fun create(): CPUAdRequest.Builder {
        val subchannelidString = SharedPreUtils.getInstance().getsubchannelidString()
        val builder = CPUAdRequest.Builder()
        //下载应用提示
        builder.setDownloadAppConfirmPolicy(1);
        //唯一的用户ID，首次生成后保存
        var outerId: String? = SharedPreUtils.getInstance().getString("outerId")
        // The id is generated once, when the stored value is missing or empty. It is a random UUID
        // with its dashes removed, cut to the first 16 characters and saved under outerId so later
        // calls reuse it.
        if (TextUtils.isEmpty(outerId)) {
            val uuid = UUID.randomUUID()
            outerId = uuid.toString().replace("-", "").substring(0, 16)
            SharedPreUtils.getInstance().putString("outerId", outerId)
        }
        builder.setCustomUserId(outerId)

        //自有主渠道下的子渠道
        builder.setSubChannelId(subchannelidString)
        val fontSize = SharedPreUtils.getInstance().getString("fontsize")
        // EXTRA_LARGE stays when fontsize is unset or unrecognised. Known keys override it: reg
        // gives SMALL, lrg gives REGULAR, xlg gives EXTRA_LARGE and xxl gives XX_LARGE.
        builder.setLpFontSize(CpuLpFontSize.EXTRA_LARGE)
        if (fontSize == "reg") {
            builder.setLpFontSize(CpuLpFontSize.SMALL)
        }
        if (fontSize == "lrg") {
            builder.setLpFontSize(CpuLpFontSize.REGULAR)
        }
        if (fontSize == "xlg") {
            builder.setLpFontSize(CpuLpFontSize.EXTRA_LARGE)
        }
        if (fontSize == "xxl") {
            builder.setLpFontSize(CpuLpFontSize.XX_LARGE)
        }
        builder.setLpDarkMode(false)

        //根据推荐开关设置 locknews
        val isRecommend = AdSettingSPUtils.getInstance().getBoolean("RECOMMEND_SWITCH", true)
        KLog.d(javaClass.simpleName,"init: $isRecommend")
        // locknews is "1" when the recommend switch is on or has never been set, and "0" only when
        // it is explicitly off.
        builder.addExtra("locknews", if (isRecommend) "1" else "0")
        return builder
    }
}
