/*
 * Reads the stored "fontsize" key (reg, lrg, xlg or xxl) and maps it to a text size from
 * FontScaleSetting.FONT_SIZE_VALUES, to a FontSizeEnum, or to a scale factor. Each method reads
 * the key on its own. A missing or unknown key falls back to index 1 for the size, XLG for the
 * enum and 1.4f for the scale.
 */
package com.drasabex.app.news.spgtx.util.font

import com.drasabex.app.news.lib_base.utils.SharedPreUtils
import me.goldze.mvvmhabit.utils.KLog

object FontSizeUtil {


    fun getDefaultSize(): Int {
        //获取用户设置的字体大小
        var mDefaultTextSize: Int = 0
        val key = SharedPreUtils.getInstance().getString("fontsize")
        KLog.i("key = $key")
        // The if/else picks index 0 for reg and index 1 for anything else. The checks below then
        // override it for lrg (index 1 again), xlg and xxl, so an unknown key stays at index 1.
        mDefaultTextSize = if (key == "reg") {
            FontScaleSetting.FONT_SIZE_VALUES[0]
        } else {
            FontScaleSetting.FONT_SIZE_VALUES[1]
        }
        if (key == "lrg") {
            mDefaultTextSize = FontScaleSetting.FONT_SIZE_VALUES[1]
        }
        if (key == "xlg") {
            mDefaultTextSize = FontScaleSetting.FONT_SIZE_VALUES[2]
        }
        if (key == "xxl") {
            mDefaultTextSize = FontScaleSetting.FONT_SIZE_VALUES[3]
        }
        KLog.i("mDefaultTextSize key = $mDefaultTextSize")
        return mDefaultTextSize

    }

    fun getDefaultSizeEnum(): FontSizeEnum {
        // XLG stays when the key matches none of the four values, and also when it is missing.
        var fontSize = FontSizeEnum.XLG
        val key = SharedPreUtils.getInstance().getString("fontsize")
        if (key == "reg") {
            fontSize = FontSizeEnum.REG
        }
        if (key == "lrg") {
            fontSize = FontSizeEnum.LRG
        }
        if (key == "xlg") {
            fontSize = FontSizeEnum.XLG
        }
        if (key == "xxl") {
            fontSize = FontSizeEnum.XXL
        }

        return fontSize

    }


    fun fontScale(fontsize: String): Float {
        //根据字体设置获取对应的缩放比
        if (fontsize == "reg") {
            return 1.0f
        }
        if (fontsize == "lrg") {
            return 1.2f
        }
        if (fontsize == "xlg") {
            return 1.4f
        }
        if (fontsize == "xxl") {
            return 1.6f
        }
        // Any other string, empty included, gets 1.4f, the same as xlg.
        return 1.4f
    }


    enum class FontSizeEnum {
        REG, LRG, XLG, XXL
    }

}
