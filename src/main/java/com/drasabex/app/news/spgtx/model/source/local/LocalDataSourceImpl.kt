/*
 * Implements the local source with fixed behaviour: getChannel builds a new default Config on each
 * call, and fontSize reads a constant and discards every write.
 */
package com.drasabex.app.news.spgtx.model.source.local

import com.drasabex.app.news.spgtx.entity.Config

class LocalDataSourceImpl : ILocalDataSource {
    override suspend fun getChannel(): Config? {
        return Config()
    }

    override var fontSize: String
        get() = ""
        set(value) {}

}
