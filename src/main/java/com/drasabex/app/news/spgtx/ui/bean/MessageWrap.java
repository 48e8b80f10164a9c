/*
 * Immutable event value carrying an int message code plus either a refresh flag or an int
 * parameter. It is built only through the three static factories, and the unused extra stays false
 * or 0.
 */
package com.drasabex.app.news.spgtx.ui.bean;

public class MessageWrap {
    public final boolean isRefresh;
    public final int message;
    public final int parameter;

    public static MessageWrap getInstance(int message) {
        return new MessageWrap(message);
    }

    public static MessageWrap getInstanceBoolean(int message, boolean isRefresh) {
        return new MessageWrap(message, isRefresh);
    }

    public static MessageWrap getInstanceInt(int message, int parameter) {
        return new MessageWrap(message, parameter);
    }

    /**
     * For example, getInstance(7) leaves isRefresh false and parameter 0, while getInstanceInt(7,
     * 3) gives message 7 and parameter 3.
     */
    private MessageWrap(int message) {
        this.message = message;
        this.isRefresh = false;
        this.parameter = 0;
    }

    private MessageWrap(int message, boolean isRefresh) {
        this.message = message;
        this.isRefresh = isRefresh;
        this.parameter = 0;
    }

    private MessageWrap(int message, int parameter) {
        this.message = message;
        this.parameter = parameter;
        this.isRefresh = false;
    }
}
