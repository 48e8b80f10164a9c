package com.drasabex.app.news.lib_weather.util

import android.content.Context

/** The drawable of this name in the app, else [def]. */
fun getDrawableRes(context: Context, name: String, def: Int): Int {
    val resId = context.resources.getIdentifier(name, "drawable", context.packageName)
    return if (resId == 0) def else resId
}

fun List<Int>.findMin(): Int = minOrNull() ?: 0

fun List<Int>.findMax(): Int = maxOrNull() ?: 0
