/*
 * A title bar inflated from a layout and configured by the TitleBar styled attributes titleText
 * and showRightImg. Its back and setting buttons call the onBackInvoke and onSettingInvoke
 * lambdas. These are read at click time, so they can be assigned after construction. The class
 * implements TitleBarCallbacks to hide buttons, set the title and change its size, and it exposes
 * the favorite and fullscreen views for callers to wire.
 */
package com.drasabex.app.news.spgtx.weight

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.util.FontSizeHelper
import com.drasabex.app.news.spgtx.util.TitleBarCallbacks
import app.ui.ViewVisibilityKt.gone
import app.ui.ViewVisibilityKt.show as visible

class SpTitleBarWhiteDetail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var onBackInvoke: (() -> Unit)? = null,
    var onSettingInvoke: (() -> Unit)? = null
) : ConstraintLayout(context, attrs), TitleBarCallbacks {

    /**
     * Replaced in init by the titleText attribute, which is null when that attribute is absent.
     */
    var mTitleText: String? = ""
    var mIsShowRightImg = false

    private val ivBack: View
    private val ivSetting: View
    private val ivFullscreen: View
    private val ivFavorite: View
    private val tvTitle: TextView

    private var onFavoriteClickListener: OnClickListener? = null

    val favoriteView: View
        get() = ivFavorite

    val fullScreenView: View
        get() = ivFullscreen

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_white_title_bar_detail, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        mTitleText = typedArray.getString(R.styleable.TitleBar_titleText)
        mIsShowRightImg = typedArray.getBoolean(R.styleable.TitleBar_showRightImg, false)
        // The TypedArray is recycled once both values are read; the views are looked up only after
        // inflate has attached the layout to this view.
        typedArray.recycle()

        ivBack = findViewById(R.id.iv_title_back)
        ivSetting = findViewById(R.id.iv_title_setting)
        ivFullscreen = findViewById(R.id.iv_title_fullscreen)
        ivFavorite = findViewById(R.id.iv_title_favorite)
        tvTitle = findViewById(R.id.tv_title)

        // Set the title text
        mTitleText?.let {
            tvTitle.text = it
        }

        // Show or hide the right image based on the attribute
        if (mIsShowRightImg) {
            // The setting icon is shown only when showRightImg is true, and it defaults to false.
            visible(ivSetting)
        } else {
            gone(ivSetting)
        }

        ivBack.setOnClickListener {
            onBackInvoke?.invoke()
        }

        ivSetting.setOnClickListener {
            onSettingInvoke?.invoke()
        }

        initFontSize()
    }

    override fun hideLeftImg() {
        try {
            ivBack.visibility = View.GONE
        } catch (throwable: Throwable) {
        }
    }

    override fun hideRightImg() {
        try {
            ivSetting.visibility = View.GONE
        } catch (throwable: Throwable) {
        }
    }

    override fun initFontSize() {
        // FontSizeHelper.defaultSize is applied as dip, the same unit resetFontSize uses.
        val textSize = FontSizeHelper.defaultSize
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
    }

    override fun resetFontSize(textSize: Float) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
    }

    override fun setTitle(title: String) {
        try {
            tvTitle.text = title
        } catch (throwable: Throwable) {
        }
    }

    fun showFullScreen() {
        try {
            visible(ivFullscreen)
        } catch (throwable: Throwable) {
        }
    }
}
