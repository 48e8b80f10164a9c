/*
 * Holds a response whose only content is one required ResourceUrlResponse value.
 */
package com.drasabex.app.news.spgtx.entity

data class PddResourceUrlGenResp(
    val resource_url_response: ResourceUrlResponse
)
