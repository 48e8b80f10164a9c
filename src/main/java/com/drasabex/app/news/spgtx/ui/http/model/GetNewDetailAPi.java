/*
 * Describes the news-detail request for the EasyHttp library: getApi supplies the path, and the
 * four string fields hold the values sent with it, filled through chained setters that each return
 * this.
 */
package com.drasabex.app.news.spgtx.ui.http.model;

import com.hjq.http.config.IRequestApi;

public class GetNewDetailAPi implements IRequestApi {

    private String channel;
    private String id;
    private String pkg;
    private String version;


    @Override
    public String getApi() {
        return "push.uread.cn/news/url";
    }


    public GetNewDetailAPi setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public GetNewDetailAPi setID(String id) {
        this.id = id;
        return this;
    }

    public GetNewDetailAPi setPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }

    public GetNewDetailAPi setVersion(String version) {
        this.version = version;
        return this;
    }
}
