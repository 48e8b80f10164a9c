/*
 * Request description for the config endpoint: getApi supplies the path, and each setter stores
 * one parameter and returns this, so pkg, channel, version and oaid can be chained onto one
 * instance before it is sent.
 */
package com.drasabex.app.news.spgtx.ui.http.model;

import com.hjq.http.config.IRequestApi;

/**
 * 获取配置信息接口
 */
public class SpNewConfigAPi implements IRequestApi {
    @Override
    public String getApi() {
        return "api.uread.cn/router/config/getConfig";
    }

    public SpNewConfigAPi setPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }
    public SpNewConfigAPi setChannel(String channel) {
        this.channel = channel;
        return this;
    }
    public SpNewConfigAPi setVersion(String version) {
        this.version = version;
        return this;
    }

    public SpNewConfigAPi setOaid(String oaid) {
        this.oaid = oaid;
        return this;
    }

    private String pkg;
    private String channel;
    private String version;
    private String oaid;
}
