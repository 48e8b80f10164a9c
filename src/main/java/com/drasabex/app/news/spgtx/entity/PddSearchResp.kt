/*
 * Wraps a goods search result that may be null, so readers must check it before use.
 */
package com.drasabex.app.news.spgtx.entity

data class PddSearchResp(
    val goods_search_response: GoodsSearchResponse?
)
