package com.drasabex.app.news.spgtx.entity

// Response DTO for PDD goods list API
data class PddGoodsListResp(
    val goods_basic_detail_response: GoodsBasicDetailResponse?
)
