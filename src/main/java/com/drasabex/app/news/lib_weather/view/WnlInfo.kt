/*
 * A data class holding six optional, mutable strings about one day, all null by default.
 */
package com.drasabex.app.news.lib_weather.view

internal data class WnlInfo(
    var nongli: String? = null,
    var jiazi: String? = null,
    var gongli: String? = null,
    var week: String? = null,
    var yi: String? = null,
    var ji: String? = null
)
