/*
 * Holds a suggestion string alongside untyped query_list and tag_list entries.
 */
package com.drasabex.app.news.spgtx.entity

/**
 * List<Any> leaves element types unchecked, so readers must cast each entry themselves.
 */
data class ItemData(
    val query_list: List<Any>,
    val suggestion: String,
    val tag_list: List<Any>
)
