/*
 * Binds Baidu content aggregation items into a ranked hot list, each row showing the item title
 * and a rank number. convert fills a row, colours the first three ranks distinctly, then registers
 * the row container with the item. The item then reports actions back through a callback. That
 * callback forwards impression and click actions to Umeng and TalkingData, and every event carries
 * the same channel parameters from commonParams.
 */
package com.drasabex.app.news.infostream.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.baidu.mobads.sdk.api.IBasicCPUAggregation
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.ui.brvah.base.BaseQuickAdapter
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder
import com.tendcloud.tenddata.TalkingDataSDK
import com.umeng.analytics.MobclickAgent

class HotAdapterV2(data: List<IBasicCPUAggregation>) :
    BaseQuickAdapter<IBasicCPUAggregation, BaseViewHolder>(R.layout.cpu_hot_item, data) {

    override fun convert(helper: BaseViewHolder, item: IBasicCPUAggregation) {
        val itemTitle = helper.getView<TextView>(R.id.item_title)
        val rlContent = helper.getView<View>(R.id.rl_content)
        val itemRank = helper.getView<TextView>(R.id.item_rank)
        itemTitle.text = item.title
        // adapterPosition is zero-based, so position 0 shows rank 1 and position 4 shows 5.
        itemRank.text = (helper.adapterPosition + 1).toString()
        // Highlight the top three ranks
        when (helper.adapterPosition) {
            // Row views are reused, so the else branch is needed to put the grey colour back on
            // any row that earlier showed a top-three rank.
            0 -> itemRank.setTextColor(ContextCompat.getColor(context, R.color.color_F23A18))
            1 -> itemRank.setTextColor(ContextCompat.getColor(context, R.color.color_FC791F))
            2 -> itemRank.setTextColor(ContextCompat.getColor(context, R.color.color_FFAA23))
            else -> itemRank.setTextColor(ContextCompat.getColor(context, R.color.color_969696))
        }
        // Only the title is listed as a click view, while rlContent is passed as the container the
        // item watches.
        val clickViews = ArrayList<View>()
        clickViews.add(itemTitle)
        // Exposure events are logged only for an "IMPRESSION".
        item.registerViewForInteraction(rlContent, clickViews) { act ->
            if (act == "IMPRESSION") {
                MobclickAgent.onEvent(context, "content_exp_hot", commonParams())
                TalkingDataSDK.onEvent(context, "内容展现-热点", commonParams())
            }
            // Only a "CLICK" action adds the click events.
            if (act == "CLICK") {
                com.drasabex.app.news.lib_base.utils.util.DebugLogUtil.d(TAG, "内容点击_hot")
                MobclickAgent.onEvent(context, "content_click_hot", commonParams())
                TalkingDataSDK.onEvent(context, "内容点击_热点", commonParams())
            }
        }
    }

    /**
     * Every event in convert gets these parameters: the DataMap with bd_channel_name set to the
     * hot channel label.
     */
    private fun commonParams(): Map<String, String> {
        return com.drasabex.app.news.lib_analysis.entity.DataMap.get().append(
            "bd_channel_name",
            "热点"
        )
    }

}
