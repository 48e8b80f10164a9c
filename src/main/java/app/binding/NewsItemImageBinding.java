/*
 * Holds references to the views of an image news-item layout with three images. inflate builds the
 * layout and passes the root to bind, which looks up eleven children by id in a fixed order and
 * throws on the first one absent. The root is cast and stored as both rootView and contentLayout.
 * The fields and lookup order match NewsItemVideoBinding, and of the child ids only the one used
 * for imageSecond differs between the two.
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

public final class NewsItemImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView timeText;
    /**
     * A nested ConstraintLayout found by lookup, distinct from the root and from contentLayout.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final View dividerView;
    /**
     * Another nested ConstraintLayout child, looked up just before tourText.
     */
    @NonNull
    public final ConstraintLayout tourLayout;
    @NonNull
    public final TextView tourText;
    /**
     * Same object as rootView, since bind fills both from one cast.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    public NewsItemImageBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView sourceText,
        @NonNull TextView timeText,
        @NonNull ConstraintLayout bottomLayout,
        @NonNull TextView titleText,
        @NonNull ShapeableImageView avatarImage,
        @NonNull ImageView imageFirst,
        @NonNull ImageView imageSecond,
        @NonNull ImageView imageThird,
        @NonNull View dividerView,
        @NonNull ConstraintLayout tourLayout,
        @NonNull TextView tourText,
        @NonNull ConstraintLayout contentLayout
    ) {
        this.rootView = rootView;
        this.sourceText = sourceText;
        this.timeText = timeText;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.dividerView = dividerView;
        this.tourLayout = tourLayout;
        this.tourText = tourText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true it must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(2131427413, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemImageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // The first null result breaks out and later ids are never tried, so only the earliest
            // missing view in this order is reported.
            id = 2131230858;
            TextView sourceText = ViewBindings.findChildViewById(rootView, id);
            if (sourceText == null) {
                break missingId;
            }
            id = 2131230860;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = 2131230861;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = 2131230863;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = 2131231052;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = 2131231076;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }
            // This id differs from the one NewsItemVideoBinding uses for imageSecond, so a video
            // item root passed here fails at this lookup unless it also holds this id.
            id = 2131231074;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }
            id = 2131231105;
            ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) {
                break missingId;
            }
            id = 2131231152;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = 2131231162;
            ConstraintLayout tourLayout = ViewBindings.findChildViewById(rootView, id);
            if (tourLayout == null) {
                break missingId;
            }
            id = 2131231529;
            TextView tourText = ViewBindings.findChildViewById(rootView, id);
            if (tourText == null) {
                break missingId;
            }
            // findChildViewById searches only children, so the root is cast directly; a
            // non-ConstraintLayout root throws ClassCastException here, after all eleven lookups
            // succeeded.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // contentLayout fills both the root and the last parameter, so the two fields are one
            // object.
            return new NewsItemImageBinding(contentLayout, sourceText, timeText, bottomLayout,
                titleText, avatarImage, imageFirst, imageSecond, imageThird, dividerView,
                tourLayout, tourText, contentLayout);
        }
        // Reached only through a break, with id still naming the missing view; getResourceName
        // turns it into the text of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
