/* Stand-in for the Heytap (OPPO) push SDK (not served): the callback of HeytapPushManager.register. */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    /** responseCode 0 = success, with the registration id. */
    void onRegister(int responseCode, String registerID);
}
