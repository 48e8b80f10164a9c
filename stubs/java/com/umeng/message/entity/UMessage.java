/* Stand-in for the Umeng push SDK (not served): the message a vendor notification click carries,
 * read from its JSON ("after_open", "custom"). */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String after_open;
    public String custom;

    public UMessage(JSONObject json) throws JSONException {
        after_open = json.getString("after_open");
        custom = json.optString("custom", null);
    }
}
