/*
 * Exposes a local and a remote data source through one object by Kotlin interface delegation, so
 * each member forwards to the source that implements it.
 */
package com.drasabex.app.news.spgtx.model

import com.drasabex.app.news.spgtx.entity.Config
import com.drasabex.app.news.spgtx.model.source.local.ILocalDataSource
import com.drasabex.app.news.spgtx.model.source.net.IHttpDataSource
import me.goldze.mvvmhabit.base.BaseModel

class MainRepository(
    private val mLocalDataSource: ILocalDataSource,
    private val mHttpDataSource: IHttpDataSource
) : BaseModel(), ILocalDataSource by mLocalDataSource, IHttpDataSource by mHttpDataSource {

    // Both sources provide getChannel; the remote one is used
    override suspend fun getChannel(): Config? {
        // Kotlin requires this explicit override because both delegates inherit getChannel from
        // the same interface.
        return mHttpDataSource.getChannel()
    }
}
