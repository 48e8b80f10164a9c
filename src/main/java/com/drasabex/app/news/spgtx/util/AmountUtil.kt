/*
 * Converts integer amounts in fen into yuan text with at most two decimals, and takes out the
 * whole-yuan or fractional part. getFen works on the string that fenToYuan builds through format.
 */
package com.drasabex.app.news.spgtx.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object AmountUtil {

    /**
     * 分  转     元
     */
    fun fenToYuan(amount: Int): String {
        // Example: 1234 becomes 12.34, and 1200 becomes 12.0, which format prints as 12.
        val doubleAmount = amount.toDouble() / 100
        return format(doubleAmount)
    }

    fun getYuan(amount: Int): Int {
        return amount / 100
    }

    fun getFen(amount: Int): String {
        val yuan = fenToYuan(amount)
        var fen = ""
        // This splits on the default locale's separator, the one DecimalFormat also uses. With no
        // fraction, as for 1200, there is one part and "" is returned. Trailing zeros are dropped,
        // so 1250 gives 5, not 50.
        val amountList = yuan.split(DecimalFormatSymbols.getInstance().decimalSeparator)
        if (amountList.size == 2) {
            fen = amountList[1]
        }
        return fen
    }

    /**
     * 0.000 保留两位存整数的处理
     */
    fun format(money: Double): String {
        // The pattern #.## keeps at most two fraction digits, drops trailing zeros and rounds with
        // DecimalFormat's default HALF_EVEN mode.
        val format = DecimalFormat("#.##")
        return format.format(money)
    }


}
