package com.drasabex.app.news.lib_uikit

import android.content.Context
import android.util.AttributeSet

/** The return-top button as the news card layouts name it. */
class ReturnTopView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ReturnTopView(context, attrs, defStyle)
