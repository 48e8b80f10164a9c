package com.drasabex.app.news.spgtx.entity

// Root response wrapper for promotion URL
data class PddPromotionUrlResp(
    val goods_promotion_url_generate_response: GoodsPromotionUrlGenerateResponse
)
