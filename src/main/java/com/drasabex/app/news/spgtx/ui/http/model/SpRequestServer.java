package com.drasabex.app.news.spgtx.ui.http.model;

import com.hjq.http.config.IRequestServer;

/**
 * Base URL is only the scheme. Each API path begins with its host, and the two are joined into the
 * full URL.
 */
public class SpRequestServer implements IRequestServer {
    @Override
    public String getHost() {
        return AppServer.map("https://");
    }
}
