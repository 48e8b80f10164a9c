/*
 * A title bar that inflates the common layout and reads its title text and a show-settings-icon
 * flag from TitleBar styled attributes. Back and settings clicks go to optional callbacks. Title
 * text size comes from FontSizeUtil in sp at construction and can be changed later through
 * resetFontSize.
 */
package com.drasabex.app.news.spgtx.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.drasabex.app.news.lib_uikit.ext.gone
import com.drasabex.app.news.lib_uikit.ext.visible
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.widget.interf.ITitleBar
import com.drasabex.app.news.spgtx.util.font.FontSizeUtil

class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var onBackInvoke: (() -> Unit)? = null,
    var onSettingInvoke: (() -> Unit)? = null
) : ConstraintLayout(context, attrs), ITitleBar {
    /**
     * These are read only during init; changing them afterwards does not update the views.
     */
    var mTitleText: String? = ""
    var mIsShowRightImg = false
    private val tvTitle: TextView
    private val ivSetting: View

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_title_bar, this, true)
        // Index 4 gives the title and index 3 the right-icon flag, defaulting to hidden; recycle
        // must come after both reads.
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        // 标题文字
        mTitleText = array.getString(4)
        // 是否显示右侧图标
        mIsShowRightImg = array.getBoolean(3, false)
        array.recycle()
        tvTitle = findViewById(R.id.tv_title)
        // A null title, when the attribute is absent, leaves the layout's own text.
        mTitleText?.let {
            tvTitle.text = it
        }
        ivSetting = findViewById(R.id.iv_title_setting)
        if (mIsShowRightImg) {
            ivSetting.visible()
        } else {
            ivSetting.gone()
        }
        // The callback is looked up at click time, so one assigned after construction still fires;
        // while null, the click does nothing.
        ivSetting.setOnClickListener {
            onSettingInvoke?.invoke()
        }
        findViewById<View>(R.id.iv_title_back).setOnClickListener {
            onBackInvoke?.invoke()
        }
        initFontSize()
    }

    override fun setTitle(title: String) {
        tvTitle.text = title
    }

    /**
     * Reads the TextView, so it reflects setTitle rather than mTitleText.
     */
    fun getTitle() = tvTitle.text.toString()
    override fun hideRightImg() {
        ivSetting.gone()
    }

    override fun initFontSize() {
        // Sp units make the default size scale with the system font setting.
        FontSizeUtil.getDefaultSize().let { size ->
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        }
    }

    override fun resetFontSize(fontSize: Float) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
    }

}
