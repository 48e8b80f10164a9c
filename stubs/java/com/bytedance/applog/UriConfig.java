/* Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog, not served by any registry): the report
 * region (nothing is ever reported). */
package com.bytedance.applog;

public class UriConfig {
    private final int region;

    private UriConfig(int region) {
        this.region = region;
    }

    public static UriConfig createUriConfig(int region) {
        return new UriConfig(region);
    }
}
