/*
 * Declares an empty base class that CpuNativeDataWrapper extends; it adds no fields or behavior.
 */
package com.drasabex.app.news.spgtx.ui.widget.newscard.cache;

public class InfoStreamNewsBean {
}
