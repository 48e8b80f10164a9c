package listener

import android.view.View
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.drasabex.app.news.spgtx.ui.home.HomeActivityMr
import com.umeng.analytics.MobclickAgent

/**
 * Tap on a content row of the "Mr" feed: the content opens through the Baidu content SDK and the
 * click is counted like the row's exposure (type 0 one picture, 1 three pictures, 2 video).
 */
class ContentClickListener(private val data: IBasicCPUData, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val map = HashMap<String, String>()
        map["content_type"] = when (type) {
            0 -> "a_picture"
            1 -> "three_picture"
            else -> "video"
        }
        map["content_channel"] = HomeActivityMr.currentChannelCode.toString()
        MobclickAgent.onEvent(view.context, "content_click", map)
        data.handleClick(view)
    }
}
