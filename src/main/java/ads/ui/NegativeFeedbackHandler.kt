/*
 * Receives the complaint-success callback for native ad negative feedback and does nothing with
 * it.
 */
package ads.ui

import com.qq.e.comm.listeners.NegativeFeedbackListener

/**
 * 优量汇负反馈监听类
 */
class NegativeFeedbackHandler() : NegativeFeedbackListener {

    override fun onComplainSuccess() {}
}
