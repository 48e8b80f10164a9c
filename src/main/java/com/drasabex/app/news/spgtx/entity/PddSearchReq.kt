/*
 * Describes a search query where page and page_size may be null and pid falls back to a fixed
 * default.
 */
package com.drasabex.app.news.spgtx.entity

data class PddSearchReq(
    val type:String,
    val page:Int?,
    val page_size:Int?,
    val keyword:String,
    val pid:String = "YOUR_PDD_PID"
)
