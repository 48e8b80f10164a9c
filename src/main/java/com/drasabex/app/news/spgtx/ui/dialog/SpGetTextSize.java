/*
 * Exposes the default font size held by the single FontSizeHelper instance, truncated toward zero
 * to an int.
 */
package com.drasabex.app.news.spgtx.ui.dialog;

import com.drasabex.app.news.spgtx.util.FontSizeHelper;

/**
 * 描述：获取字体大小
 */
public final class SpGetTextSize {

    /**
     * 获取默认的设置的字体大小
     */
    public final int getDefaultSize() {
        return (int) FontSizeHelper.INSTANCE.getDefaultSize();
    }


}
