package com.drasabex.app.news.spgtx.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.entity.SuggestionData

/** The search suggestions under the goods search box: one keyword per row. */
class GoodsSearchListAdapter(layoutRes: Int) :
    BaseQuickAdapter<SuggestionData, BaseViewHolder>(layoutRes) {

    override fun convert(helper: BaseViewHolder, item: SuggestionData) {
        helper.setText(R.id.tv_goods_name, item.kw)
    }
}
