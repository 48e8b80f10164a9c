/* Stand-in for the Umeng common SDK (not served): the OAID callback of UMConfigure.getOaid. */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
