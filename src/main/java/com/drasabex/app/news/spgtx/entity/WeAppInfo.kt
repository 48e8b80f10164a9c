/*
 * Immutable holder of eight non-null strings, with equality, hashing and copy generated by the
 * data class over every field.
 */
package com.drasabex.app.news.spgtx.entity

data class WeAppInfo(
    val app_id: String,
    val banner_url: String,
    val desc: String,
    val page_path: String,
    val source_display_name: String,
    val title: String,
    val user_name: String,
    val we_app_icon_url: String
)
