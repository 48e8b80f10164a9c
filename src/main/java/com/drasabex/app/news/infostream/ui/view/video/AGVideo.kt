package com.drasabex.app.news.infostream.ui.view.video

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videoplayer.player.VideoView

/**
 * The player of the push video page (CustomVideoActivity's header): a DKPlayer VideoView, which
 * plays, pauses, resumes, releases and takes Back for full screen. VideoActionListener is what the
 * page implements for the player's events.
 */
class AGVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

    interface VideoActionListener {
        fun onPlayStart()

        fun onPlayPause()

        fun onPlayComplete()

        fun onBackClick()

        fun onPlayError()
    }
}
