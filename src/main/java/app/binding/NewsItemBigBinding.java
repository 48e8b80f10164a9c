/*
 * Holds references to the views of one large news-item layout. inflate builds the layout from its
 * resource and passes the root to bind, which looks up ten children by id in a fixed order and
 * stops at the first one that is absent. Unlike the gallery, image and video bindings in this
 * package, contentLayout here is a separate child found by lookup, not the root itself. The root
 * is cast to ConstraintLayout only when the binding is built, after all the lookups have
 * succeeded.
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

public final class NewsItemBigBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    /**
     * Found as a child by id, so it is a different view from rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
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
    @NonNull
    public final TextView tourText;

    public NewsItemBigBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView sourceText,
        @NonNull TextView timeText,
        @NonNull TextView titleText,
        @NonNull ConstraintLayout contentLayout,
        @NonNull ShapeableImageView avatarImage,
        @NonNull ImageView imageFirst,
        @NonNull ImageView imageSecond,
        @NonNull ImageView imageThird,
        @NonNull View dividerView,
        @NonNull TextView tourText
    ) {
        this.rootView = rootView;
        this.sourceText = sourceText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.dividerView = dividerView;
        this.tourText = tourText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true it must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(2131427419, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemBigBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // The order of lookups decides which view is reported when several are missing,
            // because the first null breaks out and later ids are never tried.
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
            id = 2131230863;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = 2131230917;
            // A nested ConstraintLayout found among the children; findChildViewById would not
            // return the root itself, since it searches only children.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = 2131231052;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = 2131231076;
            // The three image lookups that follow use three distinct ids, so each field binds its
            // own view.
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }
            id = 2131231128;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }
            id = 2131231129;
            ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) {
                break missingId;
            }
            id = 2131231152;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = 2131231529;
            TextView tourText = ViewBindings.findChildViewById(rootView, id);
            if (tourText == null) {
                break missingId;
            }

            // The root is cast only here, so a root of another type throws ClassCastException even
            // though every child was found.
            return new NewsItemBigBinding((ConstraintLayout) rootView, sourceText, timeText,
                titleText, contentLayout, avatarImage, imageFirst, imageSecond, imageThird,
                dividerView, tourText);
        }
        // Reached only through a break; getResourceName converts the stored id into the name shown
        // in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
