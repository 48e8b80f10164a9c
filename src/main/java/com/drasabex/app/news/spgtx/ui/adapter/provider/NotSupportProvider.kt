/*
 * Fallback list item for feed entries that have no dedicated style: it inflates
 * R.layout.cpu_item_not_support under view type -1 and binds no data from the entry.
 */
package com.drasabex.app.news.spgtx.ui.adapter.provider

import android.annotation.SuppressLint
import android.content.Context

import com.baidu.mobads.sdk.api.IBasicCPUData
import com.chad.library.adapter.base.BaseViewHolder
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.entity.Config
import com.drasabex.app.news.spgtx.util.DetailActivityHelper

class NotSupportProvider(
    context: Context,
    val mdetailActivityHelper: DetailActivityHelper,
    configData: Config.Data
) : BaseNewsItemProvider(context, configData) {
    var TAG = javaClass.simpleName
    @SuppressLint("CheckResult")
    override fun setData(helper: BaseViewHolder, nrAd: IBasicCPUData) {
        runCatching {

        }
    }

    /**
     * item的布局
     */
    override fun layout(): Int {
        return R.layout.cpu_item_not_support
    }

    override fun viewType(): Int {
        // -1 keeps this provider apart from the three-picture provider (0) and the one-picture
        // provider (2).
        return -1
    }
}
