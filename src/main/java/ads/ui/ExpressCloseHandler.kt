/*
 * Hides the article header's innerCard when a Baidu express ad reports that it was closed; the
 * response passed in is not used.
 */
package ads.ui

import android.view.View
import com.baidu.mobads.sdk.api.ExpressResponse

/**
 * 百度拓展广告事件监听类
 */
class ExpressCloseHandler(
    private val holder: ArticleDetailViewHolder
) : ExpressResponse.ExpressCloseListener {

    override fun onAdClose(proxy: ExpressResponse?) {
        holder.binding.headerBinding.innerCard.visibility = View.GONE
    }
}
