/*
 * Contract for objects that resolve an ad code id for the current app channel.
 */
package com.drasabex.app.news.lib_ads

interface IAdChannelConfig {
    fun getChannelAdCodeId():String
}
