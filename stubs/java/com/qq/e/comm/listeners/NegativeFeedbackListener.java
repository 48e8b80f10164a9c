/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e, not served by any registry): the
 * complaint (negative feedback) callback of a native ad. */
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
