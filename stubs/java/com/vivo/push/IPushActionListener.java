/* Stand-in for the vivo push SDK (not served): the callback of PushClient actions (state 0 = success). */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
