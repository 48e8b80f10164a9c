package com.drasabex.app.news.spgtx.ui.push

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.drasabex.app.news.infostream.ui.activity.CustomVideoActivity
import com.drasabex.app.news.spgtx.KxApplication
import com.drasabex.app.news.spgtx.util.push.PushJumpUtil

/**
 * Opens the video of a custom push message (MfrMessageActivity) in the push video page, which
 * reads the message's video_id and title from the query of the intent's data; a message without
 * video_id opens nothing.
 */
object CustomVideoLauncher {

    fun startCustomVideoActivity(event: UmengCustomEvent) {
        val context = KxApplication.context ?: return
        if (TextUtils.isEmpty(event.video_id)) {
            return
        }
        val intent = Intent(context, CustomVideoActivity::class.java)
        intent.data = Uri.Builder().appendQueryParameter("video_id", event.video_id)
            .appendQueryParameter("title", event.title).build()
        // Starts the launch screen first when the app is not in the foreground.
        PushJumpUtil.startDetailActivity(context, intent)
    }
}
