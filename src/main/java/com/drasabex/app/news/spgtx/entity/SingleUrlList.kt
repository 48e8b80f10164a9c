/*
 * Holds one link in several forms: full, short, mobile, and we_app page and web-view URLs.
 */
package com.drasabex.app.news.spgtx.entity

data class SingleUrlList(
    val mobile_short_url: String,
    val mobile_url: String,
    val short_url: String,
    val url: String,
    val we_app_page_path: String,
    val we_app_web_view_short_url: String,
    val we_app_web_view_url: String
)
