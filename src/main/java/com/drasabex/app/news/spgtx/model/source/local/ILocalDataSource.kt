/*
 * Adds a readable and writable font size string to the shared channel lookup.
 */
package com.drasabex.app.news.spgtx.model.source.local

import com.drasabex.app.news.spgtx.model.source.common.ICommonSource

interface ILocalDataSource : ICommonSource {

    var fontSize: String

}
