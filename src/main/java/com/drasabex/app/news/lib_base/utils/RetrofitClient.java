package com.drasabex.app.news.lib_base.utils;

/**
 * The data-binding version's name for the app's one Retrofit client (api.RetrofitClient): creates
 * its service interfaces.
 */
public final class RetrofitClient {
    private static final RetrofitClient INSTANCE = new RetrofitClient();

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return api.RetrofitClient.INSTANCE.getRetrofit().create(service);
    }
}
