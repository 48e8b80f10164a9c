/*
 * Holds references to the views of a text news-item layout. inflate builds it from its resource,
 * and bind finds seven children by id and throws NullPointerException naming the first one
 * missing. The cast root fills both rootView and detailLayout. The child ids are ones that other
 * bindings in this package use under different field names, such as coverText, which takes the id
 * stored as sourceText elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class NewsItemTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView coverText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final ShapeableImageView pictureImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View dividerView;
    /**
     * Filled from the id that other bindings in this package store as tourText, not the one they
     * store as titleText.
     */
    @NonNull
    public final TextView titleText;
    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout detailLayout;

    public NewsItemTextBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView coverText,
        @NonNull TextView dateText,
        @NonNull TextView likeText,
        @NonNull ShapeableImageView pictureImage,
        @NonNull ImageView iconImage,
        @NonNull View dividerView,
        @NonNull TextView titleText,
        @NonNull ConstraintLayout detailLayout
    ) {
        this.rootView = rootView;
        this.coverText = coverText;
        this.dateText = dateText;
        this.likeText = likeText;
        this.pictureImage = pictureImage;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.detailLayout = detailLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true it must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(2131427412, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemTextBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // Lookups stop at the first null, so when several views are missing only the earliest
            // in this order is named.
            id = 2131230858;
            TextView coverText = ViewBindings.findChildViewById(rootView, id);
            if (coverText == null) {
                break missingId;
            }
            id = 2131230860;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = 2131230863;
            // likeText is found with the id that other bindings store as titleText; the field name
            // does not change which view is bound.
            TextView likeText = ViewBindings.findChildViewById(rootView, id);
            if (likeText == null) {
                break missingId;
            }
            id = 2131231052;
            ShapeableImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
            if (pictureImage == null) {
                break missingId;
            }
            id = 2131231076;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = 2131231152;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = 2131231529;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The root is cast rather than looked up because findChildViewById searches only
            // children; a root of another type throws ClassCastException here.
            ConstraintLayout detailLayout = (ConstraintLayout) rootView;

            // detailLayout is passed as both the first and the last argument.
            return new NewsItemTextBinding(detailLayout, coverText, dateText, likeText,
                pictureImage, iconImage, dividerView, titleText, detailLayout);
        }
        // Reached only through a break; getResourceName converts the stored id into the name in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
