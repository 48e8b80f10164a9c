/*
 * Describes the configuration request for the EasyHttp library: getApi gives the path and four
 * string fields hold channel, oaid, package and version, each set by a chained setter that returns
 * this; unset fields stay null.
 */
package com.drasabex.app.news.spgtx.ui.http.model;

import com.hjq.http.config.IRequestApi;

public class MrNewConfigAPi implements IRequestApi {

    private String channel;
    private String oaid;
    private String pkg;
    private String version;




    @Override
    public String getApi() {
        return "api.uread.cn/router/config/getConfig";
    }


    public MrNewConfigAPi setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public MrNewConfigAPi setOaid(String oaid) {
        this.oaid = oaid;
        return this;
    }

    public MrNewConfigAPi setPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }

    public MrNewConfigAPi setVersion(String version) {
        this.version = version;
        return this;
    }
}
