package ads.ui

import com.baidu.mobads.sdk.api.NativeResponse

/**
 * 事件监听类
 */
class NativeInteractionHandler(
    private val holder: ArticleDetailViewHolder
) : NativeResponse.AdInteractionListener {

    /**
     * Exposure and click each report one event, both tagged baidu.
     */
    override fun onADExposed() {
        holder.actionCallback.onEvent("fill_ads_exp", "baidu")
    }

    override fun onADExposureFailed(reason: Int) {}

    /**
     * Refreshes the download progress button whenever the ad's status changes.
     */
    override fun onADStatusChanged() {
        holder.binding.headerBinding.nativeProgressBtn.setProgress()
    }

    /**
     * Union clicks, failed exposures and rewards are ignored.
     */
    override fun onAdUnionClick() {}

    override fun onAdClick() {
        holder.actionCallback.onEvent("fill_ads_click", "baidu")
    }

    override fun adActReward(rewardAmount: Int) {}
    override fun adActRewardSuccess() {}
}
