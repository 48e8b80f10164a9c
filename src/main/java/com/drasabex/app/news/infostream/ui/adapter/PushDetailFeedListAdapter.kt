package com.drasabex.app.news.infostream.ui.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.baidu.mobads.sdk.api.NativeResponse
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.model.entity.YilanNewsItemWrap
import com.drasabex.app.news.infostream.ui.activity.CustomVideoActivity

/**
 * The related list under the push video (CustomVideoActivity): a video row shows the cover and
 * title and opens that video's page (the item as "video_info"); a Baidu feed-ad row shows the ad's
 * image and title with the ad tag and hands its taps and impression to the ad.
 */
class PushDetailFeedListAdapter(private val context: Context, data: MutableList<YilanNewsItemWrap>) :
    BaseQuickAdapter<YilanNewsItemWrap, BaseViewHolder>(R.layout.item_push_detail_feed, data) {

    override fun convert(helper: BaseViewHolder, wrap: YilanNewsItemWrap) {
        val ad = wrap.nativeResponse
        val row = helper.itemView
        helper.setGone(R.id.tv_ad_tag, ad != null)
        if (ad != null) {
            helper.setText(R.id.tv_title, ad.title)
            load(helper.getView(R.id.iv_cover), ad.imageUrl)
            row.setOnClickListener(null)
            ad.registerViewForInteraction(row, listOf(row), emptyList(), AD_EVENTS)
            return
        }
        val item = wrap.item ?: return
        helper.setText(R.id.tv_title, item.title)
        load(helper.getView(R.id.iv_cover), item.cover)
        row.setOnClickListener {
            context.startActivity(Intent(context, CustomVideoActivity::class.java).putExtra("video_info", item))
        }
    }

    private fun load(view: ImageView, url: String?) {
        Glide.with(view.context).load(url).centerCrop().into(view)
    }

    private companion object {
        /** The ad SDK opens the ad's page and counts the impression itself. */
        val AD_EVENTS = object : NativeResponse.AdInteractionListener {
            override fun onADExposed() {}

            override fun onADExposureFailed(reason: Int) {}

            override fun onADStatusChanged() {}

            override fun onAdClick() {}

            override fun onAdUnionClick() {}
        }
    }
}
