/*
 * Location lookup result with region code, names, status and info fields.
 */
package com.drasabex.app.news.spgtx.entity

data class Cityinfo(
    val adcode: Int,
    val city: String,
    val district: String,
    val info: String,
    val infocode: String,
    val province: String,
    val status: String
)
