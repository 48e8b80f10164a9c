/*
 * Inflates one list-row layout, binds its children to typed fields, and fails fast when any
 * required child is absent. The static inflate walks a fixed chain of ID lookups, each nested
 * inside the previous success. Only a complete chain reaches the constructor, while a break
 * anywhere falls through to one shared exception. The constructor stores the references, and
 * getRoot returns the LinearLayout root for the caller to attach.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemArticleBinding implements ViewBinding {
    public final ShapeableImageView coverImage;
    public final TextView commentCount;
    public final View divider;
    public final TextView sourceView;
    public final ImageView tagIcon;
    public final LinearLayout rootView;
    public final TextView timeView;
    public final TextView titleView;

    public static ItemArticleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // viewGroup without adding the row, so the caller decides when and where it is attached.
        View view = layoutInflater.inflate(2131427401, viewGroup, false);
        // missingId is set before each lookup, so when the chain stops it holds the ID of the
        // first child that came back null.
        int missingId = 2131230851;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131230851);
        if (titleView != null) {
            missingId = 2131230853;
            TextView sourceView = (TextView) ViewBindings.findChildViewById(view, 2131230853);
            if (sourceView != null) {
                missingId = 2131230854;
                // This LinearLayout child must exist, but the binding has no field for it and does
                // not keep the reference.
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131230854) != null) {
                    missingId = 2131230856;
                    TextView timeView = (TextView) ViewBindings.findChildViewById(view, 2131230856);
                    if (timeView != null) {
                        missingId = 2131231016;
                        ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131231016);
                        if (coverImage != null) {
                            missingId = 2131231038;
                            ImageView tagIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231038);
                            if (tagIcon != null) {
                                missingId = 2131231772;
                                View divider = ViewBindings.findChildViewById(view, 2131231772);
                                if (divider != null) {
                                    missingId = 2131232108;
                                    TextView commentCount = (TextView) ViewBindings.findChildViewById(view, 2131232108);
                                    if (commentCount != null) {
                                        // The inflated root is cast to LinearLayout, so a layout
                                        // whose top view is another type throws ClassCastException
                                        // here.
                                        return new ItemArticleBinding((LinearLayout) view, titleView, sourceView, timeView, coverImage, tagIcon, divider, commentCount);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if titleView and sourceView resolve but the LinearLayout lookup returns null,
        // missingId is 2131230854 and the message carries that ID's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ItemArticleBinding(LinearLayout rootView, TextView titleView, TextView sourceView, TextView timeView, ShapeableImageView coverImage, ImageView tagIcon, View divider, TextView commentCount) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.sourceView = sourceView;
        this.timeView = timeView;
        this.coverImage = coverImage;
        this.tagIcon = tagIcon;
        this.divider = divider;
        this.commentCount = commentCount;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
