/*
 * Lets the user pick one of four font levels in a dialog, saves the pick as a short description
 * under the "fontsize" preference and logs it to analytics. The description, scale and ad
 * font-size arrays share one 0–3 index, and each FONT_TYPE constant is that index plus one.
 * showDialog turns the stored description into an index and passes live picks to
 * FontScaleListener. On confirm or an outside dismissal, showDialog2IfFontChanged saves the pick,
 * and it posts an event only when the level changed.
 */
package com.drasabex.app.news.spgtx.util

import android.app.Activity
import android.view.View
import android.widget.RadioGroup

import androidx.annotation.Keep

import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.dialog.SpYongCustomDialog
import com.drasabex.app.news.spgtx.ui.entry.SpAnalysisHashMap

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

import event.MessageEvent

@Keep
object SpFontSettingUtil {

    /**
     * 字体级别（下标 0 到 3）：
     * reg
     * lrg
     * xlg（默认）
     * xxl
     */
    val FONT_SCALE_VALUES = floatArrayOf(1.0f, 1.2f, 1.4f, 1.6f)
    val FONT_SCALE_DES = arrayOf("reg", "lrg", "xlg", "xxl")

    /**
     * Ad landing-page font sizes in the same index order as FONT_SCALE_VALUES, so index 2 pairs
     * with 1.4f and "xlg".
     */
    val CPU_LP_FONT_SIZE = arrayOf(
        CpuLpFontSize.REGULAR.value,
        CpuLpFontSize.LARGE.value,
        CpuLpFontSize.EXTRA_LARGE.value,
        CpuLpFontSize.XX_LARGE.value,
    )

    private val TAG = "FontScaleSetting"
    val FONT_SIZE_VALUES = intArrayOf(18, 22, 25, 28)
    const val FONT_TYPE_SMALL = 1
    const val FONT_TYPE_NORMAL = 2
    const val FONT_TYPE_LARGE = 3
    const val FONT_TYPE_LARGE_1 = 4
    const val SCENE_SETTING = "setting"
    const val SCENE_BROWSER = "browser"
    const val SCENE_BROWSER_SUSPENDED = "browser_suspended"

    /**
     * 默认字体缩放
     */
    val DEFAULT_FONT_SCALE = "1.4".toFloat()


    private var sFontScale = -1f

    /**
     * onFontScaleChanged fires on every radio change with the picked scale; onDismiss is called
     * only by the cancel button.
     */
    interface FontScaleListener {
        fun onFontScaleChanged(fontScale: Float)

        fun onDismiss()
    }

    @JvmStatic
    fun showDialog(
        activity: Activity?, scene: String?,
        listener: FontScaleListener?
    ) {
        val builder = SpYongCustomDialog.Builder(activity)
        val v = View.inflate(activity, R.layout.layout_dialog_font_setting, null)
        val radioGroup = v.findViewById<RadioGroup>(R.id.rg_radio)
        // One-element array so the click lambdas can update the pick that the dismiss paths read
        // later.
        val selectIndex = IntArray(1)
        // default index: normal
        val s = SpSharedPreferenceUtil.getInstance()!!.getString("fontsize", "xlg").toString()
        // A stored "lrg" becomes 1.2f and then index 1, which checks rb_normal; an unknown string
        // becomes 1.4f and index 2.
        val initIndex = getFontLv(getFontScaleF(s))
        selectIndex[0] = initIndex
        radioGroup.check(
            when (initIndex) {
                FONT_TYPE_SMALL - 1 -> R.id.rb_small
                FONT_TYPE_NORMAL - 1 -> R.id.rb_normal
                FONT_TYPE_LARGE - 1 -> R.id.rb_big
                FONT_TYPE_LARGE_1 - 1 -> R.id.rb_oversize
                else -> R.id.rb_big
            }
        )
        radioGroup.setOnCheckedChangeListener { group, _ ->
            val checkedRadioButtonId = group.checkedRadioButtonId
            val index = when (checkedRadioButtonId) {
                R.id.rb_small -> FONT_TYPE_SMALL - 1
                R.id.rb_normal -> FONT_TYPE_NORMAL - 1
                R.id.rb_big -> FONT_TYPE_LARGE - 1
                R.id.rb_oversize -> FONT_TYPE_LARGE_1 - 1
                else -> FONT_TYPE_SMALL - 1
            }
            selectIndex[0] = index
            listener?.onFontScaleChanged(FONT_SCALE_VALUES[index])
        }

        val dialog = builder.setContentView(v).create()

        val positiveView = v.findViewById<View>(R.id.positiveTextView)
        val negativeView = v.findViewById<View>(R.id.negativeTextView)
        /**
         * 是否已点击按钮（确定或取消）
         */
        val isBtnPositive = Ref.BooleanRef()
        negativeView.setOnClickListener {
            isBtnPositive.element = true
            listener?.onDismiss()
            dialog.dismiss()
        }
        positiveView.setOnClickListener {
            isBtnPositive.element = true
            showDialog2IfFontChanged(selectIndex, initIndex, activity, scene, listener)
            dialog.dismiss()
        }
        // Without a button press, for example after a touch outside, the current pick is saved as
        // if confirmed.
        dialog.setOnDismissListener {
            // 已通过按钮处理
            if (isBtnPositive.element) {
                return@setOnDismissListener
            }
            showDialog2IfFontChanged(selectIndex, initIndex, activity, scene, listener)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    private fun showDialog2IfFontChanged(selectIndex: IntArray, initIndex: Int, activity: Activity?, scene: String?, listener: FontScaleListener?) {
        val finalIndex = selectIndex[0]
        val isFontChange = finalIndex != initIndex

        // If the dialog opened at 2 and the user picked 0, final is "xlg", current is "reg" and
        // the change flag is true; activity and scene must be non-null.
        val final = FONT_SCALE_DES[initIndex]
        val current = FONT_SCALE_DES[finalIndex]

        if (isFontChange) {
            changeFontScale(activity!!, scene!!, final, current, true)
            EventBus.getDefault().post(MessageEvent.getInstance(1554))
        } else {
            changeFontScale(activity!!, scene!!, final, current, false)
        }
    }

    /**
     * The pick is written even when unchanged, and change is sent as 1 or 0.
     */
    private fun changeFontScale(activity: Activity, scene: String, final: String, current: String, changed: Boolean) {
        //字号调整
        SpSharedPreferenceUtil.getInstance()!!.putString("fontsize", current) //全局字体
        AnalysisAgent.INSTANCE.uploadEvent(activity, "change_font", SpAnalysisHashMap.get().append("scene", scene).append("final", final).append("current", current).append("change", if (changed) 1 else 0))
    }

    /**
     * @return from 0 to 3
     */
    private fun getFontLv(font: Float): Int {
        // The exact float match works for values from getFontScaleF; any other value, such as
        // 1.3f, gives 1.
        FONT_SCALE_VALUES.forEachIndexed { index, fl ->
            if (font == fl) {
                return index
            }
        }
        return 1
    }

    fun getFontScaleF(fontSpDes: String): Float {
        for (i in FONT_SCALE_DES.indices) {
            if (fontSpDes == FONT_SCALE_DES[i]) {
                return FONT_SCALE_VALUES[i]
            }
        }
        return DEFAULT_FONT_SCALE
    }


    //14(AAA)=信息流的 3（大）
    //16(AAAA)=信息流的 4 （特大）
    fun getInfoStreamFontLv(font: Float): Int {
        // Adds one to the level: 1.6f gives 3 and then 4, while level 1 or an unmatched scale
        // gives 2.
        val fontLv = getFontLv(font)
        return when (fontLv) {
            0 -> 1
            2 -> 3
            3 -> 4
            else -> 2
        }

    }
}
