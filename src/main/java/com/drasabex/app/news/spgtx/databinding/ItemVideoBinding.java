/*
 * Inflates a video-style row with a ConstraintLayout root, binds nine child views, and throws a
 * NullPointerException naming the first missing child. inflate walks a fixed nested chain of
 * lookups, updating missingId before each one. Only a complete chain reaches the constructor,
 * which stores the references, and getRoot returns the root for the caller to attach.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemVideoBinding implements ViewBinding {
    public final ShapeableImageView coverImage;
    public final TextView commentCount;
    public final ImageView badgeIcon;
    public final View divider;
    public final TextView sourceView;
    public final ConstraintLayout rootView;
    public final ImageView playIcon;
    public final TextView timeView;
    public final TextView titleView;
    public final ShapeableImageView videoCover;

    public static ItemVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Because attachToRoot is false, viewGroup only shapes the row's layout params, and the
        // caller must add the returned root itself.
        View view = layoutInflater.inflate(2131427409, viewGroup, false);
        // If every lookup succeeds this value goes unused; otherwise it holds the ID of the failed
        // lookup, because each branch overwrites it before searching.
        int missingId = 2131230851;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131230851);
        if (titleView != null) {
            missingId = 2131230853;
            TextView sourceView = (TextView) ViewBindings.findChildViewById(view, 2131230853);
            if (sourceView != null) {
                missingId = 2131230856;
                TextView timeView = (TextView) ViewBindings.findChildViewById(view, 2131230856);
                if (timeView != null) {
                    missingId = 2131231016;
                    ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131231016);
                    if (coverImage != null) {
                        missingId = 2131231038;
                        ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231038);
                        if (badgeIcon != null) {
                            missingId = 2131231085;
                            // playIcon and videoCover are fetched back to back and both are
                            // required, so the layout must hold a play ImageView and a second
                            // ShapeableImageView alongside coverImage.
                            ImageView playIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231085);
                            if (playIcon != null) {
                                missingId = 2131231086;
                                ShapeableImageView videoCover = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131231086);
                                if (videoCover != null) {
                                    missingId = 2131231772;
                                    View divider = ViewBindings.findChildViewById(view, 2131231772);
                                    if (divider != null) {
                                        missingId = 2131232108;
                                        TextView commentCount = (TextView) ViewBindings.findChildViewById(view, 2131232108);
                                        if (commentCount != null) {
                                            // The root cast requires a ConstraintLayout top view.
                                            // The arguments follow the constructor's order, which
                                            // places badgeIcon before playIcon and videoCover; a
                                            // mismatch between same-typed parameters would still
                                            // compile.
                                            return new ItemVideoBinding((ConstraintLayout) view, titleView, sourceView, timeView, coverImage, badgeIcon, playIcon, videoCover, divider, commentCount);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if everything up to videoCover resolves but the divider is absent, missingId is
        // 2131231772, and that ID's resource name is appended to the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ItemVideoBinding(ConstraintLayout rootView, TextView titleView, TextView sourceView, TextView timeView, ShapeableImageView coverImage, ImageView badgeIcon, ImageView playIcon, ShapeableImageView videoCover, View divider, TextView commentCount) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.sourceView = sourceView;
        this.timeView = timeView;
        this.coverImage = coverImage;
        this.badgeIcon = badgeIcon;
        this.playIcon = playIcon;
        this.videoCover = videoCover;
        this.divider = divider;
        this.commentCount = commentCount;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
