/*
 * Generic response envelope whose fields are never assigned inside the class; SpRequestHandler
 * fills them by parsing the response text with Gson, and callers then judge the reply through
 * isRequestSucceed or isTokenFailure.
 */
package com.drasabex.app.news.spgtx.ui.http.model;

public class SpHttpData<T> {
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
        // Only code 0 counts as success, whatever ret holds; a reply with no code field also
        // parses to the int default 0 and so passes.
        return 0 == code;
    }

    /**
     * 是否 Token 失效
     */
    public boolean isTokenFailure() {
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
