/*
 * Receives interaction callbacks for a Baidu native ad that AdViewBinder registers: exposure and
 * click each log a Umeng event labelled "baidu", and a status change refreshes the header's
 * progressButton. Exposure failures, union logo clicks and reward callbacks are left without
 * action.
 */
package ads.ui

import com.baidu.mobads.sdk.api.NativeResponse
import com.umeng.analytics.MobclickAgent

/**
 * 事件监听类
 */
class NativeInteractionHandler(
    private val holder: ArticleDetailViewHolder
) : NativeResponse.AdInteractionListener {

    override fun onADExposed() {
        MobclickAgent.onEvent(holder.activity, "fill_ads_exp", "baidu")
    }

    override fun onADExposureFailed(reason: Int) {}

    override fun onADStatusChanged() {
        holder.binding.headerBinding.progressButton.setProgress()
    }

    override fun onAdUnionClick() {}

    override fun onAdClick() {
        MobclickAgent.onEvent(holder.activity, "fill_ads_click", "baidu")
    }

    override fun adActReward(rewardAmount: Int) {}
    override fun adActRewardSuccess() {}
}
