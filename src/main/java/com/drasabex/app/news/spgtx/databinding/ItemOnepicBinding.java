/*
 * Inflates a single-row layout with a RelativeLayout root, binds nine child views plus the root,
 * and throws an exception naming the first required child it cannot find. inflate checks twelve
 * IDs in a fixed nested order. Three of them are RelativeLayout children that are only checked for
 * presence and never stored. Control reaches the constructor only when every lookup succeeds; the
 * constructor stores the references unchanged, and getRoot returns the root for the caller to
 * attach.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemOnepicBinding implements ViewBinding {
    public final ShapeableImageView coverImage;
    public final TextView commentCount;
    public final ImageView badgeIcon;
    public final View divider;
    public final TextView sourceView;
    public final RelativeLayout rootView;
    public final ImageView tagIcon;
    public final TextView timeView;
    public final ShapeableImageView secondImage;
    public final TextView titleView;

    public static ItemOnepicBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // viewGroup only supplies layout params here; attachToRoot false leaves the row detached,
        // so the caller must add getRoot() itself.
        View view = layoutInflater.inflate(2131427406, viewGroup, false);
        // Each branch first records the ID it is about to look up, so after a failed lookup
        // missingId names exactly that child and no later one.
        int missingId = 2131230851;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131230851);
        if (titleView != null) {
            missingId = 2131230853;
            TextView sourceView = (TextView) ViewBindings.findChildViewById(view, 2131230853);
            if (sourceView != null) {
                missingId = 2131230854;
                // This is a presence check only: the RelativeLayout must exist in the layout, but
                // its reference is dropped after the test.
                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131230854) != null) {
                    missingId = 2131230856;
                    TextView timeView = (TextView) ViewBindings.findChildViewById(view, 2131230856);
                    if (timeView != null) {
                        missingId = 2131231016;
                        ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131231016);
                        if (coverImage != null) {
                            missingId = 2131231038;
                            ImageView tagIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231038);
                            if (tagIcon != null) {
                                missingId = 2131231036;
                                // Besides coverImage, the row needs a second ShapeableImageView,
                                // and both are required, so a layout with only one of them fails
                                // at this step.
                                ShapeableImageView secondImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131231036);
                                if (secondImage != null) {
                                    missingId = 2131231060;
                                    ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231060);
                                    if (badgeIcon != null) {
                                        missingId = 2131231772;
                                        View divider = ViewBindings.findChildViewById(view, 2131231772);
                                        if (divider != null) {
                                            missingId = 2131231783;
                                            // Two more RelativeLayout containers are checked in
                                            // sequence and, like the earlier one, are not kept;
                                            // removing either from the layout makes inflate throw.
                                            if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131231783)) != null) {
                                                missingId = 2131231977;
                                                if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131231977)) != null) {
                                                    missingId = 2131232108;
                                                    TextView commentCount = (TextView) ViewBindings.findChildViewById(view, 2131232108);
                                                    if (commentCount != null) {
                                                        // The root is cast to RelativeLayout. The argument
                                                        // order must match the constructor's parameter
                                                        // order, because several parameters share a type and
                                                        // a swap would still compile.
                                                        return new ItemOnepicBinding((RelativeLayout) view, titleView, sourceView, timeView, coverImage, tagIcon, secondImage, badgeIcon, divider, commentCount);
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
            }
        }
        // Example: if every lookup through the divider succeeds but the container with ID
        // 2131231783 is absent, missingId is still 2131231783 when control falls through, so that
        // resource's name appears in the NullPointerException message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ItemOnepicBinding(RelativeLayout rootView, TextView titleView, TextView sourceView, TextView timeView, ShapeableImageView coverImage, ImageView tagIcon, ShapeableImageView secondImage, ImageView badgeIcon, View divider, TextView commentCount) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.sourceView = sourceView;
        this.timeView = timeView;
        this.coverImage = coverImage;
        this.tagIcon = tagIcon;
        this.secondImage = secondImage;
        this.badgeIcon = badgeIcon;
        this.divider = divider;
        this.commentCount = commentCount;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
