/*
 * Custom title bar that inflates its layout into itself and reads the title and setting-icon
 * visibility from the TitleBar styleable. It wires back and setting clicks to the nullable
 * callbacks and sizes the title from FontSizeResolver. Click listeners read the callback
 * properties at click time, so the callbacks can be assigned after construction.
 */
package com.drasabex.app.news.spgtx.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ViewVisibilityKt
import network.gone
import network.visible as show
import app.aldatec.FontSizeResolver
import com.drasabex.app.news.spgtx.R

class TitleBarWhiteDetail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var onBackInvoke: (() -> Unit)? = null,
    var onSettingInvoke: (() -> Unit)? = null
) : ConstraintLayout(context, attrs)  {
    private val backView: View
    private val settingView:View
    val fullScreenView:View
    val favoriteView:View
    private val titleTextView:TextView
    var mTitleText: String? = ""
    var mIsShowRightImg = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_base_top_white_detail, this, true)
        // When built from code, attrs may be null. The styleable defaults then apply: no title and
        // a hidden setting icon.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, 0, 0)

        mTitleText = ta.getString(R.styleable.TitleBar_title)
        mIsShowRightImg = ta.getBoolean(R.styleable.TitleBar_show_setting_image,false)
        ta.recycle()

        backView = findViewById(R.id.imageBack)
        settingView = findViewById(R.id.imageSetting)
        fullScreenView = findViewById(R.id.imageFullScreen)
        favoriteView = findViewById(R.id.imageFavorite)
        titleTextView = findViewById(R.id.textTitle)
        // Only a non-null attribute title replaces the text in the inflated layout.
        mTitleText?.let { titleTextView.text = it }
        if(mIsShowRightImg){
            ViewVisibilityKt.show(settingView)
        }else{
            ViewVisibilityKt.gone(settingView)
        }
        backView.setOnClickListener { onBackInvoke?.invoke() }
        settingView.setOnClickListener { onSettingInvoke?.invoke() }

        // 应用字体大小设置
        applyTitleTextSize()
    }

    /**
     * Hides the setting icon at runtime, overriding the show_setting_image attribute.
     */
    fun hideSettingView(){
        runCatching {
            settingView.visibility = GONE
        }
    }

    /**
     * 应用标题字体大小
     */
    fun applyTitleTextSize() {
        // Reads the resolver's current size and applies it in sp. Only init calls this, so call it
        // again after the size setting changes.
        val textSize = FontSizeResolver.getTitleFontSize()
        titleTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }

    /**
     * 设置标题字体大小
     */
    fun setTitleTextSize(fontSize: Float) {
        // This size stays until applyTitleTextSize or this method is called again.
        titleTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, fontSize)
    }

    fun setTitle(title: String) {
        runCatching {
            titleTextView.text = title
        }
    }
}
