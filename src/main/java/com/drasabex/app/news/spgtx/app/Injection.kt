/*
 * Builds a new MainRepository each time it is called, combining a local source with an HTTP
 * source.
 */
package com.drasabex.app.news.spgtx.app

import com.drasabex.app.news.lib_base.utils.RetrofitClient
import com.drasabex.app.news.spgtx.model.IApiService
import com.drasabex.app.news.spgtx.model.MainRepository
import com.drasabex.app.news.spgtx.model.source.local.ILocalDataSource
import com.drasabex.app.news.spgtx.model.source.local.LocalDataSourceImpl
import com.drasabex.app.news.spgtx.model.source.net.HttpDataSourceImpl
import com.drasabex.app.news.spgtx.model.source.net.IHttpDataSource

//注入全局的数据仓库
class Injection {

    companion object {

        //提供DemoRepository
        fun provideDemoRepository(): MainRepository {
            // The HTTP source wraps an IApiService created by the shared RetrofitClient.
            val httpDataSource: IHttpDataSource =
                HttpDataSourceImpl(RetrofitClient.getInstance().create(IApiService::class.java))
            val localDataSource: ILocalDataSource = LocalDataSourceImpl()
            return MainRepository(localDataSource, httpDataSource)
        }
    }
}
