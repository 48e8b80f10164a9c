/*
 * Data-class equality over these fields compares two rows; adIdentity defaults to 0.
 */
package com.drasabex.app.news.spgtx.ui.bean

data class DiffItemSnapshot(
    val title: String?,
    val groupId: String?,
    val coverMode: Int,
    /** 广告行可比的标识 */
    val adIdentity: Int = 0,
)
