/*
 * Enumerates the network states the app tells apart, each bound to a display label that toString()
 * returns, so string concatenation and logging show "WiFi" or "No network" rather than the
 * constant name.
 */
package com.drasabex.app.news.spgtx.util;

/**
 * 网络类型枚举，统一抽象网络状态与展示标签。
 */
public enum NetworkType {
    NET_WIFI("WiFi"),
    NET_4G("4G"),
    NET_3G("3G"),
    NET_2G("2G"),
    NET_UNKNOWN("Unknown"),
    NET_NO("No network");

    public final String label;

    /**
     * 构造网络类型并绑定展示标签。
     */
    NetworkType(String label) {
        this.label = label;
    }

    /**
     * 获取全部网络类型。
     */
    public static NetworkType[] allTypes() {
        return NetworkType.values();
    }

    @Override
    /**
     * 返回统一展示标签。
     */
    public String toString() {
        return label;
    }
}
