/*
 * Describes the news-list request for the EasyHttp library, whose getApi returns the path and
 * whose string fields hold the values sent with it. Callers build one object and chain setters,
 * each of which stores its argument and returns this; any field left unset stays null.
 */
package com.drasabex.app.news.spgtx.ui.http.model;

import com.hjq.http.config.IRequestApi;

public class GetNewListAPi implements IRequestApi {

    private String channel;
    private String channelId;
    private String city;
    /**
     * Count and expiry time are strings, not numbers, so callers must turn them into text before
     * setting them.
     */
    private String count;
    /**
     * Fields named with a leading capital keep that spelling, and their setters assign without
     * this. because the lower-case parameter name differs from the field.
     */
    private String DeviceBrand;
    private String Dt;
    private String expireTime;
    private String Os;
    private String OsVersion;
    private String Ouid;
    private String pkg;
    private String Uuid;
    private String version;


    @Override
    public String getApi() {
        return "api.uread.cn/router/content/getNewsList";
    }


    public GetNewListAPi setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public GetNewListAPi setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public GetNewListAPi setCity(String city) {
        this.city = city;
        return this;
    }

    public GetNewListAPi setCount(String count) {
        this.count = count;
        return this;
    }

    public GetNewListAPi setDeviceBrand(String deviceBrand) {
        DeviceBrand = deviceBrand;
        return this;
    }

    public GetNewListAPi setDt(String dt) {
        Dt = dt;
        return this;
    }

    public GetNewListAPi setExpireTime(String expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public GetNewListAPi setOs(String os) {
        Os = os;
        return this;
    }

    public GetNewListAPi setOsVersion(String osVersion) {
        OsVersion = osVersion;
        return this;
    }

    public GetNewListAPi setOuid(String ouid) {
        Ouid = ouid;
        return this;
    }

    public GetNewListAPi setPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }

    public GetNewListAPi setUuid(String uuid) {
        Uuid = uuid;
        return this;
    }

    public GetNewListAPi setVersion(String version) {
        this.version = version;
        return this;
    }
}
