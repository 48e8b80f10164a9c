/* Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog, not served by any registry): the
 * deep-link (ALink) listener IALinkListener, which ui/csj/SpAPPHolder.kt hands to AppLog.setALinkListener. */
package com.bytedance.applog.alink;

import java.util.Map;

public interface IALinkListener {
    void onALinkData(Map<String, String> params, Exception e);

    void onAttributionData(Map<String, String> params, Exception e);

    void onAttributionFailedCallback(Exception e);
}
