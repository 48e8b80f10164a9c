/*
 * Shows a white title bar for detail screens by inflating its layout into itself and reading the
 * title text and whether to show the setting icon from TitleBar styled attributes. Back and
 * setting clicks are forwarded to the optional lambdas given to the constructor. The title size is
 * taken from TextSizeManager when the bar is built; applyTextSize reapplies it and setTextSize
 * overrides it. fullScreenView and favoriteView are exposed so callers can attach their own
 * behaviour.
 */
package com.drasabex.app.news.infostream.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.util.ViewUtils
import textsize.TextSizeManager

/**
 * 详情通用标题栏
 */
class TitleBarWhiteDetail @JvmOverloads constructor(
    context: Context, attribute: AttributeSet? = null,
    var onBackInvoke: (() -> Unit)? = null,
    var onSettingInvoke: (() -> Unit)? = null
) :
    ConstraintLayout(context, attribute) {
    /**
     * Replaced in init by the attribute value, which is null when titleText is not set; the
     * layout's own title text is then kept.
     */
    var mTitleText: String? = ""
    var mIsShowRightImg = false
    private val backView: View
    private val settingView: View
    val fullScreenView: View
    val favoriteView: View
    private val titleView: TextView

    init {
        // Inflating must come before the findViewById calls below, because those views only exist
        // once the layout is attached to this bar.
        LayoutInflater.from(context).inflate(R.layout.layout_white_title_bar_detail, this, true)

        val titleTypedArray =
            context.obtainStyledAttributes(attribute, R.styleable.TitleBar)
        mTitleText = titleTypedArray.getString(R.styleable.TitleBar_titleText)
        mIsShowRightImg = titleTypedArray.getBoolean(R.styleable.TitleBar_showRightImg, false)
        // The TypedArray is recycled only after both attributes are read, since it cannot be used
        // after recycle.
        titleTypedArray.recycle()

        backView = findViewById(R.id.iv_title_back)
        settingView = findViewById(R.id.iv_title_setting)
        fullScreenView = findViewById(R.id.iv_title_fullscreen)
        favoriteView = findViewById(R.id.iv_title_favorite)
        titleView = findViewById(R.id.tv_title)

        mTitleText?.let {
            titleView.text = it
        }

        if (mIsShowRightImg) {
            ViewUtils.show(settingView)
        } else {
            ViewUtils.hide(settingView)
        }

        // These lambdas read onBackInvoke and onSettingInvoke when the click happens, so callbacks
        // assigned after construction still take effect.
        backView.setOnClickListener { onBackClick(it) }
        settingView.setOnClickListener { onSettingClick(it) }
        applyTextSize()
    }

    /**
     * 返回点击回调
     */
    private fun onBackClick(view: View) {
        onBackInvoke?.invoke()
    }

    /**
     * 设置点击回调
     */
    private fun onSettingClick(view: View) {
        onSettingInvoke?.invoke()
    }
    fun hideBackView() {
        try {
            backView.visibility = View.GONE
        } catch (t: Throwable) {
        }
    }
    fun hideSettingView() {
        try {
            settingView.visibility = View.GONE
        } catch (t: Throwable) {
        }
    }
    fun applyTextSize() {
        val textSize = TextSizeManager.getTextSize()
        // The value from TextSizeManager is treated as sp, so the title follows the user's font
        // scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }

    fun setTextSize(size: Float) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
    fun setTitle(text: String) {
        try {
            titleView.text = text
        } catch (t: Throwable) {
        }
    }
}
