package com.drasabex.app.news.spgtx.ui.bean

/**
 * The row types run 1000–1009 and the ad style types run 0–4. They are separate ranges, so any new
 * row type needs a value unused by the other row types.
 */
object ModelDetail {

    // 头条多类型展示
    const val HANDER_TYPE = 1000

    // 展示一条文章
    const val ONE_ARTICLE_TYPE = 1001

    // 展示视频
    const val VIDEO_TYPE = 1002

    // 三张图片
    const val THREE_IMAGE_TYPE = 1003

    // 一张图片
    const val ONE_IMAGE_TYPE = 1004

    // 穿山甲
    const val CSJ_AD_TYPE = 1005

    // 百度
    const val BD_AD_TYPE = 1006

    // 快手
    const val KS_AD_TYPE = 1007

    // 优量汇
    const val YLH_AD_TYPE = 1008

    // 一条语音
    const val AUDIO_TYPE = 1009

    // ---------------------------
    /**
     *  ⭐️⭐️⭐️⭐️⭐️广告控件样式类型 start⭐️⭐️⭐️⭐️⭐️
     */
    // 视频
    const val AD_TYPE_VIDEO = 0

    // 多图
    const val AD_TYPE_THREE_IMG = 1

    // 大图
    const val AD_TYPE_BIG_IMG = 2

    // 小图
    const val AD_TYPE_SMALL_IMG = 3

    // 无图
    const val AD_TYPE_NO_IMG = 4

    /**
     *  ⭐️⭐️⭐️⭐️⭐️广告控件样式类型 end⭐️⭐️⭐️⭐️⭐️
     */

}
