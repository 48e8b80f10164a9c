/*
 * Captures the List<Channel?> type at runtime so Gson can deserialize channel JSON into it.
 */
package com.drasabex.app.news.spgtx.ui.home

import com.google.gson.reflect.TypeToken
import com.drasabex.app.news.spgtx.ui.entry.Channel

class ChannelListType : TypeToken<List<Channel?>?>()
