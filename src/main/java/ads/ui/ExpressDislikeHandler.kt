/*
 * Hides the header's innerCard as soon as any dislike reason is picked on a Baidu express ad,
 * ignoring the item id; showing or closing the dislike window does nothing.
 */
package ads.ui

import android.view.View
import com.baidu.mobads.sdk.api.ExpressResponse

/**
 * 百度拓展广告事件监听类
 */
class ExpressDislikeHandler(
    private val holder: ArticleDetailViewHolder
) : ExpressResponse.ExpressDislikeListener {

    override fun onDislikeItemClick(id: String?) {
        holder.binding.headerBinding.innerCard.visibility = View.GONE
    }

    override fun onDislikeWindowClose() {}
    override fun onDislikeWindowShow() {}
}
