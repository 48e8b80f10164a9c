package listener

import android.content.Intent
import android.view.View
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.drasabex.app.news.spgtx.ui.home.HomeActivityMr
import com.drasabex.app.news.spgtx.ui.home.NewTextDetailActivityMr
import com.drasabex.app.news.spgtx.ui.home.NewVideoDetailActivityMr
import com.umeng.analytics.MobclickAgent

/**
 * Tap on a content row of the "Mr" feed (type 0 one picture, 1 three pictures, 2 video): the
 * content's page opens in the Mr detail screen (video rows in NewVideoDetailActivityMr, the others
 * in NewTextDetailActivityMr) with the extras they read (URL, TITLE, ID = current channel), and the
 * click is counted as in the older adapters (content_click with content_type and content_channel).
 */
class ContentClickListener(private val data: IBasicCPUData, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        val contentType = when (type) {
            0 -> "a_picture"
            1 -> "three_picture"
            else -> "video"
        }
        val screen = if (type == 2) NewVideoDetailActivityMr::class.java else NewTextDetailActivityMr::class.java
        val intent = Intent(context, screen)
            .putExtra("URL", data.contentClickUrl)
            .putExtra("TITLE", data.title)
            .putExtra("ID", HomeActivityMr.currentChannelCode)
        MobclickAgent.onEvent(
            context, "content_click",
            hashMapOf("content_type" to contentType, "content_channel" to HomeActivityMr.currentChannelCode.toString())
        )
        context.startActivity(intent)
    }
}
