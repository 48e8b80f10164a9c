/*
 * converter2Small takes a URL string, returns nothing and has an empty body.
 */
package com.drasabex.app.news.spgtx.util

object WebPictureConverter {
    fun converter2Small(url: String) {

    }
}
