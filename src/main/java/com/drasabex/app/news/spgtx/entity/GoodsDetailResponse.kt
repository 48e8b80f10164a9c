/*
 * Pairs a request id with GoodsDetail entries that may be null.
 */
package com.drasabex.app.news.spgtx.entity

data class GoodsDetailResponse(
    val goods_details: List<GoodsDetail?>,
    val request_id: String
)
