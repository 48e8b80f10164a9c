/*
 * Binds each PddGoods item to a goods row: the title, a thumbnail loaded with Glide, the price
 * after the coupon discount split across two text views, and the undiscounted group price shown
 * struck through.
 */
package com.drasabex.app.news.spgtx.ui.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.entity.PddGoods
import com.drasabex.app.news.spgtx.util.AmountUtil

class GoodsListAdapter(layoutRes: Int) :
    BaseQuickAdapter<PddGoods, BaseViewHolder>(layoutRes) {

    override fun convert(helper: BaseViewHolder, item: PddGoods) {
        helper.setText(R.id.tv_title, item.goods_name)
        helper.getView<ImageView>(R.id.iv_goods)?.let {
            Glide.with(it.context).load(item.goods_thumbnail_url)
                .into(it)
        }
        // Price after the coupon. For example, a min_group_price of 1990 minus a coupon_discount
        // of 500 gives 1490, which AmountUtil then splits into the two price views.
        val coupon = item.min_group_price - item.coupon_discount
        val price1 = helper.getView<TextView>(R.id.tv_amount1).apply {
            text = AmountUtil.getYuan(coupon).toString() + ""
            paint.isFakeBoldText = true
        }
        val subs = AmountUtil.getFen(coupon)
        // In this library's setGone, false hides the view, so when getFen yields no text only the
        // whole part shows. Otherwise tv_amount2 shows the fractional part after a dot.
        if (subs == "") {
            helper.setGone(R.id.tv_amount2, false)
        } else {
            helper.setGone(R.id.tv_amount2, true)
            helper.setText(R.id.tv_amount2, "." + subs)
        }
        val price2 = helper.getView<TextView>(R.id.tv_src_price).apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            text = "¥" + AmountUtil.fenToYuan(item.min_group_price)
        }
    }

}
