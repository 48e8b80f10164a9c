/*
 * Holds a banner page whose whole item view is the image; the constructor casts it, so a
 * non-ImageView view throws.
 */
package com.drasabex.app.news.lib_uikit.mallitemheader;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        imageView = (ImageView) view;
    }
}
