/*
 * Inflates a multi-image row with a ConstraintLayout root, binds ten child views, and fails with a
 * named exception when any of them is absent. inflate looks up each ID in a fixed nested chain,
 * assigning missingId just before each lookup. It reaches the constructor only once all ten views
 * are found. Every view it looks up is stored; none is checked for presence alone.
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

public final class ItemThreepicsBinding implements ViewBinding {
    /**
     * These are four ShapeableImageView slots, and inflate requires all four, so the layout must
     * declare each of their IDs.
     */
    public final ShapeableImageView imageOne;
    public final ShapeableImageView imageTwo;
    public final ShapeableImageView imageThree;
    public final ShapeableImageView imageFour;
    public final TextView commentCount;
    public final View divider;
    public final TextView sourceView;
    public final ImageView tagIcon;
    public final ConstraintLayout rootView;
    public final TextView timeView;
    public final TextView titleView;

    public static ItemThreepicsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the row is built with viewGroup's layout params but is not
        // added, leaving attachment to the caller.
        View view = layoutInflater.inflate(2131427407, viewGroup, false);
        // missingId always holds the ID of the lookup in progress; when any step returns null,
        // control skips straight to the throw below with that ID.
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
                    ShapeableImageView imageOne = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131231016);
                    if (imageOne != null) {
                        missingId = 2131231038;
                        ImageView tagIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231038);
                        if (tagIcon != null) {
                            missingId = 2131231039;
                            // The further images are looked up in ascending ID order, each nested
                            // inside the previous one, so a gap at one image stops the chain
                            // before the later images are tried.
                            ShapeableImageView imageTwo = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131231039);
                            if (imageTwo != null) {
                                missingId = 2131231040;
                                ShapeableImageView imageThree = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131231040);
                                if (imageThree != null) {
                                    missingId = 2131231041;
                                    ShapeableImageView imageFour = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131231041);
                                    if (imageFour != null) {
                                        missingId = 2131231772;
                                        View divider = ViewBindings.findChildViewById(view, 2131231772);
                                        if (divider != null) {
                                            missingId = 2131232108;
                                            TextView commentCount = (TextView) ViewBindings.findChildViewById(view, 2131232108);
                                            if (commentCount != null) {
                                                // Casting the root to ConstraintLayout means the
                                                // layout's top view must be that type. The argument
                                                // order mirrors the constructor and must stay
                                                // aligned with it, because several parameters share
                                                // types.
                                                return new ItemThreepicsBinding((ConstraintLayout) view, titleView, sourceView, timeView, imageOne, tagIcon, imageTwo, imageThree, imageFour, divider, commentCount);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if imageOne through imageThree exist but imageFour does not, missingId is
        // 2131231041 when the chain ends, and its resource name goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ItemThreepicsBinding(ConstraintLayout rootView, TextView titleView, TextView sourceView, TextView timeView, ShapeableImageView imageOne, ImageView tagIcon, ShapeableImageView imageTwo, ShapeableImageView imageThree, ShapeableImageView imageFour, View divider, TextView commentCount) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.sourceView = sourceView;
        this.timeView = timeView;
        this.imageOne = imageOne;
        this.tagIcon = tagIcon;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.divider = divider;
        this.commentCount = commentCount;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
