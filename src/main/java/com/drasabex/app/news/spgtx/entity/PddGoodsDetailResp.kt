/*
 * Wraps a single GoodsDetailResponse under one snake_case response field.
 */
package com.drasabex.app.news.spgtx.entity

data class PddGoodsDetailResp(
    val goods_detail_response: GoodsDetailResponse
)
