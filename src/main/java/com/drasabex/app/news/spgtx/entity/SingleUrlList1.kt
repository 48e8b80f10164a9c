/*
 * Holds one link as plain, schema, tz_schema and we_app web-view URLs.
 */
package com.drasabex.app.news.spgtx.entity

data class SingleUrlList1(
    val schema_url: String,
    val tz_schema_url: String,
    val url: String,
    val we_app_web_view_url: String
)
