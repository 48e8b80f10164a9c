package com.drasabex.app.news.spgtx.entity

/**
 * Body of pdd.ddk.goods.promotion.url.generate: the goods to link and whether a WeChat web-view
 * link is wanted; pid falls back to its default.
 */
data class PddUrlReq(
    val type: String,
    val goodsSignList: Array<String>? = null,
    val generateWeAppWebView: Boolean? = null,
    val pid: String = "YOUR_PDD_PID"
)
