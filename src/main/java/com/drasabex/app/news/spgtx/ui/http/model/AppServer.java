package com.drasabex.app.news.spgtx.ui.http.model;

/**
 * The server setting: with the system property app.server (e.g. http://127.0.0.1:8765) set, every
 * URL of the app's backends goes to that one server, the original host kept as the first path
 * segment ("https://api.uread.cn/a/b" -> "http://127.0.0.1:8765/api.uread.cn/a/b"). Unset, URLs
 * stay as they are.
 */
public final class AppServer {

    private AppServer() {
    }

    public static String map(String url) {
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty() || url.startsWith(server)) {
            return url;
        }
        int scheme = url.indexOf("://");
        return server + "/" + (scheme < 0 ? url : url.substring(scheme + 3));
    }
}
