/*
 * Keeps the user's channel list as a JSON array in PrefsCache under one key, written and parsed
 * with Gson. getChannels prefers a remote list, but fetchRemoteChannels always returns null, so it
 * returns the saved list.
 */
package com.drasabex.app.news.spgtx.util;

import com.google.gson.Gson;
import com.drasabex.app.news.spgtx.ui.bean.Channel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ChannelCache {

    public final ArrayList<Channel> getChannels() {
        ArrayList<Channel> savedChannels = getSavedChannels();
        ArrayList<Channel> remoteChannels = fetchRemoteChannels();
        if (remoteChannels == null || remoteChannels.isEmpty()) {
            return savedChannels;
        }
        return remoteChannels;
    }

    /**
     * Gson returns null for null or empty stored text; that case becomes an empty, modifiable list
     * rather than null.
     */
    public final ArrayList<Channel> getSavedChannels() {
        Channel[] channels = new Gson().fromJson(PrefsCache.holder.getInstance().getString("KEY_NEW_USER_HEAD_INFORMATION"), Channel[].class);
        if (channels == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(channels));
    }

    // There is no remote channel source; callers fall back to the saved channels.
    public final ArrayList<Channel> fetchRemoteChannels() {
        return null;
    }

    /**
     * Failures in serialising or storing are printed and swallowed, so callers get no signal that
     * saving failed.
     */
    public final void saveChannels(List<Channel> list) {
        try {
            String json = new Gson().toJson(list);
            PrefsCache.holder.getInstance().putString("KEY_NEW_USER_HEAD_INFORMATION", json);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
