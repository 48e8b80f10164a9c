/* Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog, not served by any registry): the report
 * region (nothing is ever reported). */
package com.bytedance.applog;

public class UriConfig {
    public static UriConfig createUriConfig(int region) {
        return new UriConfig();
    }
}
