/*
 * Wraps a single CmsPromotionUrlGenerateResponse under one snake_case response field.
 */
package com.drasabex.app.news.spgtx.entity

data class PddCmsUrlGenResp(
    val cms_promotion_url_generate_response: CmsPromotionUrlGenerateResponse
)
