/*
 * Holds the same fields as WeAppInfo without banner_url, so it has seven non-null strings compared
 * by value.
 */
package com.drasabex.app.news.spgtx.entity

data class WeAppInfo1(
    val app_id: String,
    val desc: String,
    val page_path: String,
    val source_display_name: String,
    val title: String,
    val user_name: String,
    val we_app_icon_url: String
)
