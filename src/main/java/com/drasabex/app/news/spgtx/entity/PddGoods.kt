package com.drasabex.app.news.spgtx.entity

/** One goods row of the recommend and search lists (prices in fen). */
data class PddGoods(
    val goods_sign: String,
    val goods_name: String,
    val goods_thumbnail_url: String,
    val goods_image_url: String,
    val min_group_price: Int,
    val coupon_discount: Int,
    val sales_tip: String
)
