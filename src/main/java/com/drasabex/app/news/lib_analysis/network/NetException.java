package com.drasabex.app.news.lib_analysis.network;

/** A failed analytics request, with its error code (1 no network/IO, 2 HTTP status, 5 bad answer). */
public class NetException extends Exception {
    private final int errorCode;

    public NetException(int errorCode) {
        super("net error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
