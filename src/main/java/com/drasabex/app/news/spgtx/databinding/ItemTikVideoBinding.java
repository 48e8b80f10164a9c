/*
 * Builds a binding for a RelativeLayout row that holds a VideoView, either from existing views or
 * by inflating the layout and optionally attaching it.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.drasabex.app.news.spgtx.R;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * View binding of item_tik_video; the constructor stores the RelativeLayout root and the VideoView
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

    public static ItemTikVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView lets the inflater take layout params from
        // parent in both cases; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_tik_video, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemTikVideoBinding((RelativeLayout) root, root.findViewById(R.id.video_view));
    }
}
