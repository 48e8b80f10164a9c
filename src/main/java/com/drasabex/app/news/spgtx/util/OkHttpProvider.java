/*
 * Provides one shared OkHttpClient built on first use through a Kotlin lazy holder; getClient and
 * getLazyClient both return that same instance.
 */
package com.drasabex.app.news.spgtx.util;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpProvider {

    public static final OkHttpProvider instance = new OkHttpProvider();

    /**
     * 初始化
     * 创建日志拦截器
     * 设置应用拦截器
     */
    public static final Lazy clientLazy = LazyKt.lazy(OkHttpProvider::createClient);

    public final OkHttpClient getClient() {
        return getLazyClient();
    }

    public final OkHttpClient getLazyClient() {
        return (OkHttpClient) clientLazy.getValue();
    }


    /**
     * Each call builds a fresh client with 15-second connect, read and write timeouts, no
     * automatic retry on connection failure, and BODY-level logging, which prints headers and full
     * bodies of every request and response.
     */
    public static final OkHttpClient createClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.level(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false);
        clientBuilder.addInterceptor(logging);
        return clientBuilder
                .build();
    }

}
