/*
 * Shorthand extensions that set a View's visibility to visible, gone (no space kept) or invisible
 * (space kept).
 */
package com.drasabex.app.news.lib_uikit.ext

import android.view.View

/**
 * 显示View
 */
fun View.visible(){
    this.visibility = View.VISIBLE
}


/**
 * 隐藏View
 */
fun View.gone(){
    this.visibility = View.GONE
}


/**
 * 隐藏View，且会保留占位
 */
fun View.invisible(){
    this.visibility = View.INVISIBLE
}
