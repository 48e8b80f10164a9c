package com.drasabex.app.news.spgtx.ui.http.model;

/**
 * The envelope of the current version's answers (code, ret, msg, count, data): the same protocol
 * as the older version's SpHttpDataConfig.
 */
public class HttpDataConfig<T> extends SpHttpDataConfig<T> {
}
