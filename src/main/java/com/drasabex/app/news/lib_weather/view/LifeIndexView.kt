/*
 * Fills a layout from two sources: index categories that callers pass to setData, and today's row
 * from a bundled SQLite database that the view loads itself when it is built. The query runs on
 * the IO dispatcher of lifecycleScope, its columns become a WnlInfo, and fillData shows it on the
 * main thread. Both paths swallow errors, so bad input leaves the affected views unchanged.
 */
package com.drasabex.app.news.lib_weather.view

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.drasabex.app.news.lib_weather.base.BaseConstraintLayout
import com.drasabex.app.news.lib_weather.bean.WeathersIndice
import com.drasabex.app.news.lib_weather.databinding.LayoutLifeIndexBinding
import com.drasabex.app.news.lib_weather.util.RawDbUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.utils.KLog

class LifeIndexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseConstraintLayout(context, attrs, defStyle), LifecycleOwner {
    private val binding = LayoutLifeIndexBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Starts the database load at construction, so nothing outside has to trigger it.
     */
    init {
        loadHl()
    }


    /**
     * Each entry's type picks one text view for its category. Types not listed are ignored, and a
     * later entry with the same type overwrites an earlier one.
     */
    fun setData(data: List<WeathersIndice>) {
        try {
            data.forEach {
                when (it.type) {
                    "1" -> binding.tv51.text = it.category
                    "2" -> binding.tv21.text = it.category
                    "3" -> binding.tv41.text = it.category
                    "5" -> binding.tv71.text = it.category
                    "6" -> binding.tv61.text = it.category
                    "8" -> binding.tv11.text = it.category
                    "9" -> binding.tv31.text = it.category
                    "10" -> binding.tv81.text = it.category
                }
            }
        } catch (_: Throwable) {
        }
    }

    private fun loadHl() {
        lifecycleScope.launch(Dispatchers.IO) {
            var wnlInfo = WnlInfo()
            var db: SQLiteDatabase? = null
            runCatching {
                val open = RawDbUtil().writeDB(context)
                KLog.d("LifeIndexView", "DB uri : ${context.getDatabasePath("hl.db")}")
                // Matches riqi against today's date written as yyyyMMdd digits. The handle is kept
                // in db so it can be closed after runCatching.
                val rawQuery = context.openOrCreateDatabase(open, Context.MODE_PRIVATE, null).also { db = it }.rawQuery(
                    "SELECT * FROM 黄历万年历 WHERE riqi =${
                        android.text.format.DateFormat.format(
                            "yyyyMMdd", System.currentTimeMillis()
                        )
                    }",
                    null
                )
                // With no matching row, the empty WnlInfo() created above is returned and still
                // passed to fillData.
                if (rawQuery.count > 0) {
                    rawQuery.moveToFirst()
                    val nongliIndex = rawQuery.getColumnIndex("nongli")
                    val jiaZiShengXiaoIndex = rawQuery.getColumnIndex("jiaZiShengXiao")
                    val weekIndex = rawQuery.getColumnIndex("week")
                    val yiIndex = rawQuery.getColumnIndex("yi")
                    val jiIndex = rawQuery.getColumnIndex("ji")
                    val jiIndexNew = rawQuery.getColumnIndex("nongli_new")
                    val nongliValue = rawQuery.getString(nongliIndex)
                    val jiaZiShengXiaoNewValue = rawQuery.getString(jiIndexNew)
                    // Needs at least three dash-separated parts and joins the second and third, so
                    // "x-y-z" gives "yz". Fewer parts throw, runCatching records a failure, and
                    // nothing is shown.
                    val nongliArr = nongliValue.split("-")
                    var nongliResult = "${nongliArr[1]}${nongliArr[2]}"
                    // The marker comes from the nongli_new column, read through jiIndexNew. When
                    // it contains 润, 闰 is put in front of the joined text.
                    val jiaZiShengXiaoResult =
                        if (jiaZiShengXiaoNewValue.contains("润")) "闰$nongliResult" else nongliResult
                    val jiaZiShengXiaoValue = rawQuery.getString(jiaZiShengXiaoIndex) + "年"
                    val weekValue = rawQuery.getString(weekIndex)
                    val yiValue = rawQuery.getString(yiIndex)
                    val jiValue = rawQuery.getString(jiIndex)
                    val gonglishResult = android.text.format.DateFormat.format(
                        "MM月dd日", System.currentTimeMillis()
                    ).toString()
                    wnlInfo = WnlInfo(
                        jiaZiShengXiaoResult,
                        jiaZiShengXiaoValue,
                        gonglishResult,
                        weekValue,
                        yiValue,
                        jiValue
                    )
                }
                rawQuery.close()
                wnlInfo
            }.also { db?.close() }.onSuccess {
                KLog.i("天气", "农历 = $it")
                // Switches to the main thread because the views are changed here after a query on
                // the IO dispatcher.
                withContext(Dispatchers.Main){
                    fillData(it)
                }
            }.onFailure {
                KLog.i("天气", "农历出错$it")
            }
        }
    }

    private fun fillData(wnlInfo: WnlInfo) {
        binding.tvLunar.text = wnlInfo.nongli
        binding.tvLunarYear.text = wnlInfo.jiazi
        binding.tvCalendar.text = wnlInfo.gongli
        binding.tvWeek.text = wnlInfo.week
        binding.tvYi.text = wnlInfo.yi
        binding.tvJi.text = wnlInfo.ji
    }


}
