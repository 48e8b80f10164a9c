/*
 * Holds the parameters for a resource URL generation request; only type is required, and every
 * other field is nullable or has a default, so callers set just what they need.
 */
package com.drasabex.app.news.spgtx.entity

/**
 * The generated equals and hashCode compare the Array fields by reference, so two requests with
 * equal list contents are not equal.
 */
data class PddResourceUrlGenReq(
    val type: String,
    val offset: Int? = null,
    val limit: Int? = null,
    val channel_type: Int? = null,
    val keyword: String? = null,
    val goods_sign_list: Array<String>? = null,
    val generate_authority_url: Boolean? = null,
    val p_id: String = "YOUR_PDD_PID",
    val pid: String = "YOUR_PDD_PID",
    val generate_schema_url: Boolean? = null,
    val custom_parameters: String? = null,
    val resource_type: Int? = null,
    val p_id_list: Array<String>? = null,
    var channelType: Int? = null
)
