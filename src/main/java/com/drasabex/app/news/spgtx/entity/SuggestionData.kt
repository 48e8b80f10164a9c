package com.drasabex.app.news.spgtx.entity

/**
 * One suggestion entry; the keyword text is its only field.
 */
data class SuggestionData(
    val kw: String//搜索关键词条  提示词
)
