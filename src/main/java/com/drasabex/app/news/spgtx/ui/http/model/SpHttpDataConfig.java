/*
 * Response envelope with the same fields and code checks as SpHttpData, kept as a separate type;
 * its fields have no setters and take their values from JSON parsing, and its toString also labels
 * it HttpData.
 */
package com.drasabex.app.news.spgtx.ui.http.model;

public class SpHttpDataConfig<T> {
    private int code;

    private boolean ret;

    private String msg;

    private int count;

    private T data;

    public int getCount() {
        return count;
    }
    public boolean getRet(){
        return ret;
    }
    public String getMessage(){
        return msg;
    }
    /**
     * 是否请求成功
     */
    public boolean isRequestSucceed() {
        return 0 == code;
    }

    /**
     * 是否 Token 失效
     */
    public boolean isTokenFailure() {
        // Token failure is the single code 1001; any other non-zero code is neither success nor
        // token failure.
        return 1001 == code;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HttpData{" +
                "code=" + code +
                ", ret=" + ret +
                ", msg='" + msg + '\'' +
                ", count=" + count +
                ", data=" + data +
                '}';
    }
}
