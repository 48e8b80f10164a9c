/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): the request
 * settings of the web content view (CpuAdView). */
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    private CPUWebAdRequestParam() {
    }

    public static class Builder {
        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam();
        }
    }
}
