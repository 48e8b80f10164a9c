/*
 * Holds link forms as strings (full, short, mobile and schema URLs plus weixin variants),
 * alongside QqAppInfo and WeAppInfo.
 */
package com.drasabex.app.news.spgtx.entity

data class GoodsPromotionUrl(
    val mobile_short_url: String,
    val mobile_url: String,
    val qq_app_info: QqAppInfo,
    val schema_url: String,
    val short_url: String,
    val tz_schema_url: String,
    val url: String,
    val we_app_info: WeAppInfo,
    val weixin_code: String,
    val weixin_short_link: String
)
