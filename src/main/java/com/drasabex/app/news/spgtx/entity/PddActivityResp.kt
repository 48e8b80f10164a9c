/*
 * Wraps a list of Data entries as the response's only field.
 */
package com.drasabex.app.news.spgtx.entity

data class PddActivityResp(
    val data: List<Data>
)
