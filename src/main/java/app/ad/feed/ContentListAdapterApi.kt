package app.ad.feed

import com.drasabex.app.news.spgtx.ui.bean.ContentListBean

/**
 * The list operations of the detail-page list adapters (ContentListAdapter, FeedAdapter2) that
 * AdInserter drives: read the items, append a batch, or replace them all (diffed).
 */
interface ContentListAdapterApi {
    fun getData(): List<ContentListBean.ResultDTO.ListDTO1>

    fun appendItems(newList: List<ContentListBean.ResultDTO.ListDTO1>)

    fun updateItems(newList: List<ContentListBean.ResultDTO.ListDTO1>)
}
