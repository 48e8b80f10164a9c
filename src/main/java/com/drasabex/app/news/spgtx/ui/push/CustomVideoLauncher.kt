package com.drasabex.app.news.spgtx.ui.push

import android.content.Intent
import android.text.TextUtils
import com.drasabex.app.news.spgtx.KxApplication
import com.drasabex.app.news.spgtx.ui.home.NewVideoDetailActivity
import com.drasabex.app.news.spgtx.util.push.PushJumpUtil

/**
 * Opens the video of a custom push message (MfrMessageActivity). The message's video_url plays in
 * the app's video page under the message's title; a message without video_url opens nothing.
 */
object CustomVideoLauncher {

    fun startCustomVideoActivity(event: UmengCustomEvent) {
        val context = KxApplication.context ?: return
        if (TextUtils.isEmpty(event.video_url)) {
            return
        }
        val intent = Intent(context, NewVideoDetailActivity::class.java)
        intent.putExtra("URL", event.video_url)
        intent.putExtra("TITLE", event.title)
        // Starts the launch screen first when the app is not in the foreground.
        PushJumpUtil.startDetailActivity(context, intent)
    }
}
