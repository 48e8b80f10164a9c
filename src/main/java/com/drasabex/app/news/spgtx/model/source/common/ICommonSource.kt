/*
 * Declares the channel config lookup that both the local and network source interfaces inherit.
 */
package com.drasabex.app.news.spgtx.model.source.common

import com.drasabex.app.news.spgtx.entity.Config

interface ICommonSource {

    suspend fun getChannel(): Config?

}
