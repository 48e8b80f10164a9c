/*
 * Pairs a list of GoodsPromotionUrl1 entries with the response's request_id string.
 */
package com.drasabex.app.news.spgtx.entity

data class GoodsPromotionUrlGenerateResponse1(
    val goods_promotion_url_list: List<GoodsPromotionUrl1>,
    val request_id: String
)
