package com.drasabex.app.news.spgtx.util;

/**
 * 布尔值回调接口。
 */
public interface BooleanCallback {
    /**
     * 回调布尔结果。
     */
    void onResult(boolean success);
}
