/*
 * An abstract subtype of InfoStreamNewsBean with no members of its own.
 */
package com.drasabex.app.news.spgtx.ui.widget.newscard.cache;

public abstract class CpuNativeDataWrapper extends InfoStreamNewsBean {
}
