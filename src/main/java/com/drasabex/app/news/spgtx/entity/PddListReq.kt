package com.drasabex.app.news.spgtx.entity

/**
 * 多多进宝商品列表
 */
data class PddListReq(
    val type: String,
    val offset: Int? = null,
    val limit: Int? = null,
    val channel_type: Int? = null,
    val keyword: String? = null,
    val goods_sign: String? = null,
    val goods_sign_list: Array<String>? = null,
    val p_id: String = "YOUR_PDD_PID",
    val pid: String = "YOUR_PDD_PID",
    val generate_schema_url: Boolean? = null,
    val cat_id: Long? = null
)
