package com.drasabex.app.news.spgtx.ui.http.model;

import com.hjq.http.config.IRequestServer;

/**
 *    desc   : 请求服务器
 */
public class RequestServer implements IRequestServer {

    /**
     * Returns only the scheme; each request's getApi supplies the host and path.
     */
    @Override
    public String getHost() {
        return AppServer.map("https://");
    }
}
