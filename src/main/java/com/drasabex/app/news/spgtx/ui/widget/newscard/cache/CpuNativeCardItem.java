/*
 * Declares an empty class with no fields or methods.
 */
package com.drasabex.app.news.spgtx.ui.widget.newscard.cache;

public class CpuNativeCardItem {
}
