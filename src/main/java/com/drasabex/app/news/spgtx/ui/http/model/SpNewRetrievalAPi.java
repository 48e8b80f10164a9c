/*
 * Request description for the retrieval endpoint, built by chaining setters that each store one
 * parameter and return the same instance.
 */
package com.drasabex.app.news.spgtx.ui.http.model;

import com.hjq.http.config.IRequestApi;

public class SpNewRetrievalAPi implements IRequestApi {
    @Override
    public String getApi() {
        return "api.uread.cn/router/retrieval/retrieval";
    }
    public SpNewRetrievalAPi setAppType(int appType) {
        this.appType = appType;
        return this;
    }
    public SpNewRetrievalAPi setChannel(int channel) {
        this.channel = channel;
        return this;
    }
    public SpNewRetrievalAPi setDataType(int dataType) {
        this.dataType = dataType;
        return this;
    }
    public SpNewRetrievalAPi setOuId(String ouId) {
        this.ouId = ouId;
        return this;
    }
    /**
     * Stored separately from ouId; setting one leaves the other untouched.
     */
    public SpNewRetrievalAPi set_ouId_(String _ouId_) {
        this._ouId_ = _ouId_;
        return this;
    }

    public SpNewRetrievalAPi setPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }
    /**
     * Callers supply the timestamp; nothing here reads the clock.
     */
    public SpNewRetrievalAPi setTimestamp(long timestamp){
        this.timestamp = timestamp;
        return this;
    }



    /**
     * The int and long parameters stay 0 when their setter is never called, while the String ones
     * stay null.
     */
    private int appType;
    //渠道标识
    private int channel;
    //数据类型
    private int dataType;
    //Android设备 OUID：String
    private String ouId;
    private String _ouId_;
    //pkg
    private String pkg;
    //时间戳
    private long timestamp;
}
