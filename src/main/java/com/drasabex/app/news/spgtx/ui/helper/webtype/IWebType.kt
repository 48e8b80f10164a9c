/*
 * Sealed strategy contract for deriving a web page's address and title from an intent;
 * Serializable.
 */
package com.drasabex.app.news.spgtx.ui.helper.webtype

import android.content.Intent

import java.io.Serializable

sealed interface IWebType:Serializable {

    fun getUrl(intent: Intent):String?

    fun getTitle(intent: Intent):String?

    fun isShowTitleRight():Boolean
}
