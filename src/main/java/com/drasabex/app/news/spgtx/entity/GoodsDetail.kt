package com.drasabex.app.news.spgtx.entity

/** The goods of a detail reply: gallery, prices (fen), coupon period (seconds), store and tags. */
data class GoodsDetail(
    val goods_sign: String,
    val goods_name: String,
    val goods_gallery_urls: List<String>,
    val min_group_price: Int,
    val coupon_discount: Int,
    val coupon_start_time: Long,
    val coupon_end_time: Long,
    val sales_tip: String,
    val mall_name: String,
    val mall_img_url: String,
    val merchant_type: Int,
    val desc_txt: String,
    val serv_txt: String,
    val lgst_txt: String,
    val activity_tags: List<Int>,
    val service_tags: List<Int>
)
