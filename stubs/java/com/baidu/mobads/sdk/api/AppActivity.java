/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): the SDK's
 * landing-page activity. The stand-in never opens a landing page, so there is no current one. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    public static Activity getActivity() {
        return null;
    }
}
