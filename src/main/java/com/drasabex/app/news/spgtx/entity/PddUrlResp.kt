/*
 * Wraps a single GoodsPromotionUrlGenerateResponse1 that is non-null whenever an instance exists.
 */
package com.drasabex.app.news.spgtx.entity

data class PddUrlResp(
    val goods_promotion_url_generate_response: GoodsPromotionUrlGenerateResponse1
)
