/*
 * Splits a full URL into a host part (scheme, host and optional port) and the remaining API path,
 * or takes both parts directly, and serves them as server and API config. toString joins them back
 * together.
 */
package com.hjq.http.config.impl;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;

import java.net.URI;
import java.net.URISyntaxException;

/**
 *    desc   : 请求地址简单实现封装类
 */
public final class SimpleRequestUrl implements IRequestServer, IRequestApi {

    /** 服务器域名 */
    @HttpIgnore
    private final String mHost;
    /** 接口地址 */
    @HttpIgnore
    private final String mApi;

    public SimpleRequestUrl(String url) {
        URI uri = null;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // When parsing fails, the whole string becomes the host and the API is empty, so toString
        // still returns the input.
        if (uri == null) {
            mHost = url;
            mApi = "";
            return;
        }

        StringBuilder baseUrlBuilder = new StringBuilder();

        String scheme = uri.getScheme();
        if (scheme != null) {
            baseUrlBuilder.append(scheme);
            baseUrlBuilder.append("://");
        }

        // 判断 URL 地址中是否有端口号
        if (uri.getPort() != -1) {
            baseUrlBuilder.append(uri.getHost());
            baseUrlBuilder.append(":");
            baseUrlBuilder.append(uri.getPort());
        } else {
            baseUrlBuilder.append(uri.getHost());
        }

        mHost = baseUrlBuilder.toString();
        int hostIndex = url.indexOf(mHost);
        mApi = hostIndex == -1 ? url : url.substring(0, hostIndex) + url.substring(hostIndex + mHost.length());
    }

    public SimpleRequestUrl(String host, String api) {
        mHost = host;
        mApi = api;
    }

    @Override
    public String getApi() {
        return mApi;
    }

    @Override
    public String getHost() {
        return mHost;
    }

    @Override
    public String toString() {
        return mHost + mApi;
    }
}
