/*
 * Generic envelope for a server reply: a numeric code, a message, a result string and a typed data
 * payload, read through getters.
 */
package com.drasabex.app.news.spgtx.ui.http.model;

/**
 * 应用网络请求数据协议结构
 */
public class HttpContentDetailConfig<T> {

    private int code;
    private T data;
    private String msg;
    private String result;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    /**
     * Code 0 means success; 1001 is the only code reported as a token failure, and toString leaves
     * out result.
     */
    public boolean isRequestSucceed() {
        return code == 0;
    }

    public boolean isTokenFailure() {
        return code == 1001;
    }

    @Override
    public String toString() {
        return "HttpData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
