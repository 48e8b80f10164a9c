/* Stand-in for GsonFactory (com.hjq.gson.factory, not served): the one shared Gson instance. */
package com.hjq.gson.factory;

import com.google.gson.Gson;

public final class GsonFactory {
    private static final Gson GSON = new Gson();

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        return GSON;
    }
}
