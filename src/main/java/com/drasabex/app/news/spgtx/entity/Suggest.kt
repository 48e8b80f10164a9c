/*
 * Pairs one suggestion's ItemData and QSearch with an integer item_type.
 */
package com.drasabex.app.news.spgtx.entity

data class Suggest(
    val item_data: ItemData,
    val item_type: Int,
    val q_search: QSearch
)
