/*
 * Holds eight non-null link strings for one promotion URL; data class equality compares all eight.
 */
package com.drasabex.app.news.spgtx.entity

data class GoodsPromotionUrl1(
    val mobile_short_url: String,
    val mobile_url: String,
    val schema_url: String,
    val short_url: String,
    val tz_schema_url: String,
    val url: String,
    val we_app_web_view_short_url: String,
    val we_app_web_view_url: String
)
