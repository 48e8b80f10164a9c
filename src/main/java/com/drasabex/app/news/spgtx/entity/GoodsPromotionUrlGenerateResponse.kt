/*
 * Wraps a list of GoodsPromotionUrl entries as its only field.
 */
package com.drasabex.app.news.spgtx.entity

data class GoodsPromotionUrlGenerateResponse(
    val goods_promotion_url_list: List<GoodsPromotionUrl>
)
