package com.drasabex.app.news.lib_uikit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drasabex.app.news.lib_uikit.databinding.ReturnTopLayoutMallBinding

/** The return-top button of the mall lists (return_top_layout_mall). */
class ReturnTopViewMall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ReturnTopView(context, attrs, defStyle) {

    override fun inflateContent() {
        ReturnTopLayoutMallBinding.inflate(LayoutInflater.from(context), this)
    }
}
