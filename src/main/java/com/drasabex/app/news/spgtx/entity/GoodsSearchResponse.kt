/*
 * Carries a PddGoods list with list, request and search ids and total_count.
 */
package com.drasabex.app.news.spgtx.entity

data class GoodsSearchResponse(
    val goods_list: List<PddGoods>,
    val list_id: String,
    val request_id: String,
    val search_id: String,
    val total_count: Int
)
