package com.drasabex.app.news.spgtx.entity

/**
 * Groups the identifiers, texts, image URLs and page path of a QQ app entry, all of them required
 * non-null strings.
 */
data class QqAppInfo(
    val app_id: String,
    val banner_url: String,
    val desc: String,
    val page_path: String,
    val qq_app_icon_url: String,
    val source_display_name: String,
    val title: String,
    val user_name: String
)
