/* Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog, not served by any registry): the data
 * observer IDataObserver, which ui/csj/SpAPPHolder.kt hands to AppLog.addDataObserver. */
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    void onIdLoaded(String did, String iid, String ssid);

    void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid,
                       String oldSsid, String newSsid);

    void onRemoteConfigGet(boolean changed, JSONObject config);

    void onRemoteAbConfigGet(boolean changed, JSONObject abConfig);

    void onAbVidsChange(String vids, String extVids);
}
