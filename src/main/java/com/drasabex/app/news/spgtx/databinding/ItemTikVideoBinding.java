package com.drasabex.app.news.spgtx.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Built only through its constructor, which stores the RelativeLayout root and the VideoView
 * exactly as given.
 */
public final class ItemTikVideoBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final VideoView videoView;

    public ItemTikVideoBinding(RelativeLayout rootView, VideoView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
