/*
 * Negative-feedback listener whose complaint-success callback takes no action.
 */
package ads.ui;

import com.qq.e.comm.listeners.NegativeFeedbackListener;

public final class AdFeedbackListener implements NegativeFeedbackListener {
    @Override
    public void onComplainSuccess() {
    }
}
