package com.drasabex.app.news.spgtx.entity

/**
 * 相似图商品列表类
 */
data class SimilarBean(
    val title: String,
    val imgUrl: String,
    val amount: String,
    val goodsSign: String
)
