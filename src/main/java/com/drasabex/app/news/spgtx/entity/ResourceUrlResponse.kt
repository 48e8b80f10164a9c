/*
 * Pairs a request id and sign with a SingleUrlList and a WeAppInfo1, all required.
 */
package com.drasabex.app.news.spgtx.entity

data class ResourceUrlResponse(
    val request_id: String,
    val sign: String,
    val single_url_list: SingleUrlList,
    val we_app_info: WeAppInfo1
)
