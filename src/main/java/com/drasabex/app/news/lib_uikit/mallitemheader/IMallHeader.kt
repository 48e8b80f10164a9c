/*
 * Contract for a mall header that can hide itself and take parallel banner lists.
 */
package com.drasabex.app.news.lib_uikit.mallitemheader

interface IMallHeader {
    fun gone()
    fun setData(imageUrls: List<String>, titles: List<String>, urls: List<String>)

}
