package com.drasabex.app.news.lib_weather.base

/** The weather module's name for lib_base's lifecycle-aware ConstraintLayout. */
typealias BaseConstraintLayout = com.drasabex.app.news.lib_base.utils.BaseConstraintLayout
