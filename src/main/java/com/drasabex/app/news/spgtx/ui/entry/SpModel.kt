/*
 * Holds one list item as a type code, a text and an integer. The companion constants give names to
 * the type codes 0 to 7.
 */
package com.drasabex.app.news.spgtx.ui.entry

/**
 * Nothing in this class checks that type holds one of the companion constants.
 */
class SpModel(
    var type: Int,
    var text: String,
    var data: Int
) {
    companion object {
        /**
         * 一张图片
         */
        const val ONE_IMAGE_TYPE = 0

        /**
         * 三张图片
         */
        const val THREE_IMAGE_TYPE = 1

        /**
         * 视频
         */
        const val VIDEO_TYPE = 2

        /**
         * 视频广告
         */
        const val VIDEO_AD_TYPE = 3

        /**
         * 百度广告
         */
        const val BAIDU_AD_TYPE = 4

        /**
         * 穿山甲广告
         */
        const val CSJ_AD_TYPE = 5

        /**
         * 音频类型
         */
        const val AUDIO_TYPE = 6
        /**
         * 快手小视类型
         */
        const val KS_TYPE = 7
    }
}
