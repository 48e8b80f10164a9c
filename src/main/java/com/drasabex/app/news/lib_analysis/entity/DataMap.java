/*
 * A chainable string-to-string map used as an analytics payload: each append turns its value into
 * text, stores it and returns this map, so calls can be chained.
 */
package com.drasabex.app.news.lib_analysis.entity;

import java.util.HashMap;

import org.json.JSONObject;

public class DataMap extends HashMap<String, String> {

    public static DataMap get() {
        return new DataMap();
    }

    public DataMap append(String key, String value) {
        // A null string is stored as the text "null", so the key is always present; for example,
        // append("scene", null) stores scene=null.
        if (value == null) {
            value = "null";
        }
        put(key, value);
        return this;
    }

    public DataMap append(String key, int value) {
        put(key, String.valueOf(value));
        return this;
    }

    public DataMap append(String key, boolean value) {
        put(key, String.valueOf(value));
        return this;
    }

    public DataMap append(String key, long value) {
        put(key, String.valueOf(value));
        return this;
    }

    public JSONObject toJson() {
        return new JSONObject(this);
    }
}
