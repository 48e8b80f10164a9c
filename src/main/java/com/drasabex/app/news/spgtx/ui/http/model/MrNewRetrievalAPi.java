/*
 * Describes the retrieval request for the EasyHttp library; getApi gives the path and the fields
 * hold the values sent with it, filled by chained setters that return this.
 */
package com.drasabex.app.news.spgtx.ui.http.model;

import com.hjq.http.config.IRequestApi;

public class MrNewRetrievalAPi implements IRequestApi {

    /**
     * appType, channel and dataType are ints, so unlike string fields they default to 0 when never
     * set; timestamp likewise defaults to 0.
     */
    private int appType;
    private int channel;
    private int dataType;
    private String imei;
    private String ouId;
    private String pkg;
    private long timestamp;
    private String version;
    /**
     * _ouId_ and _imei_ are separate fields from ouId and imei, each written only by its own
     * setter, so the two pairs must be set independently.
     */
    private String _ouId_;
    private String _imei_;



    @Override
    public String getApi() {
        return "api.uread.cn/router/retrieval/retrieval";
    }

    public MrNewRetrievalAPi setAppType(int appType) {
        this.appType = appType;
        return this;
    }

    public MrNewRetrievalAPi setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    public MrNewRetrievalAPi setDataType(int dataType) {
        this.dataType = dataType;
        return this;
    }

    public MrNewRetrievalAPi setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public MrNewRetrievalAPi setOuId(String ouId) {
        this.ouId = ouId;
        return this;
    }

    public MrNewRetrievalAPi setPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }

    public MrNewRetrievalAPi setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public MrNewRetrievalAPi setVersion(String version) {
        this.version = version;
        return this;
    }

    public MrNewRetrievalAPi set_imei_(String _imei_) {
        this._imei_ = _imei_;
        return this;
    }

    public MrNewRetrievalAPi set_ouId_(String _ouId_) {
        this._ouId_ = _ouId_;
        return this;
    }
}
