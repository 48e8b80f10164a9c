package com.drasabex.app.news.spgtx.util

/**
 * Text size of the "Sp" lists and title bars, from the "fontsize" setting (reg/lrg/xlg/xxl) of
 * SpSharedPreferenceUtil; any other value gives the "lrg" size.
 */
object FontSizeHelper {
    val defaultSize: Float
        get() {
            val key = SpSharedPreferenceUtil.getInstance()?.getString("fontsize", "")
            val index = SpFontSettingUtil.FONT_SCALE_DES.indexOf(key)
            return SpFontSettingUtil.FONT_SIZE_VALUES[if (index < 0) 1 else index].toFloat()
        }
}
