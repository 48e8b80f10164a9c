/*
 * Inflates a white detail-page title bar into itself, sets its title and right-icon visibility
 * from XML attributes, and forwards back and settings taps to optional lambdas. The title text and
 * font size can be changed later through the title-bar interface.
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

/**
 * The lambdas are read at click time, not at construction, so setting them after XML inflation
 * (which passes only context and attrs) still takes effect.
 */
class TitleBarWhiteDetail @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
	var onBackInvoke: (() -> Unit)? = null, var onSettingInvoke: (() -> Unit)? = null) : ConstraintLayout(context, attrs), ITitleBar {
	var mTitleText: String? = ""
	var mIsShowRightImg = false

	// view
	private val tvTitle : TextView
	private val ivSetting : View

	init {
		val view = LayoutInflater.from(context).inflate(R.layout.layout_white_title_bar_detail, this, true)
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
		// Attributes are read by styleable position; getString yields null when the attribute is
		// absent, and then the layout's own text is kept.
		mTitleText = typedArray.getString(4)
		mIsShowRightImg = typedArray.getBoolean(3, false)
		typedArray.recycle()

		val ivBack = view.findViewById<View>(R.id.iv_title_back)
		ivSetting = view.findViewById<View>(R.id.iv_title_setting)
		tvTitle = view.findViewById<TextView>(R.id.tv_title)

		mTitleText?.let {
			tvTitle.text = it
		}

		if (mIsShowRightImg) {
			ivSetting.visible()
		}else{
			ivSetting.gone()
		}

		ivBack.setOnClickListener { onBackInvoke?.invoke() }

		ivSetting.setOnClickListener { onSettingInvoke?.invoke() }

		initFontSize()
	}

	/**
	 * Changes only the view; mTitleText keeps the XML value.
	 */
	override fun setTitle(title: String) {
		tvTitle.text = title
	}

	override fun hideRightImg() {
		ivSetting.gone()
	}

	override fun initFontSize() {
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getDefaultSize().toFloat())
	}

	override fun resetFontSize(fontSize: Float) {
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
	}

}
