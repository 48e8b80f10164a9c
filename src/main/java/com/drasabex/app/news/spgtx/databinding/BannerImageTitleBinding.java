/*
 * Holds typed references to a banner layout's root ConstraintLayout, three rounded images and nine
 * text views. Either inflate overload inflates the layout and hands the root to bind, which looks
 * up each child by id in a fixed order and builds the instance only when every lookup succeeds;
 * otherwise it throws, naming the first id it could not find. Instances keep no other state, so
 * every field stays as bound.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BannerImageTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView iv1;

    @NonNull
    public final RoundedImageView iv2;

    @NonNull
    public final RoundedImageView iv3;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv11;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv21;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv31;

    @NonNull
    public final TextView tvTip11;

    @NonNull
    public final TextView tvTip21;

    @NonNull
    public final TextView tvTip31;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private BannerImageTitleBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView iv1,
            @NonNull RoundedImageView iv2, @NonNull RoundedImageView iv3, @NonNull TextView tv1,
            @NonNull TextView tv11, @NonNull TextView tv2, @NonNull TextView tv21, @NonNull TextView tv3,
            @NonNull TextView tv31, @NonNull TextView tvTip11, @NonNull TextView tvTip21,
            @NonNull TextView tvTip31) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.tv1 = tv1;
        this.tv11 = tv11;
        this.tv2 = tv2;
        this.tv21 = tv21;
        this.tv3 = tv3;
        this.tv31 = tv31;
        this.tvTip11 = tvTip11;
        this.tvTip21 = tvTip21;
        this.tvTip31 = tvTip31;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerImageTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params, but attachment stays false so the inflater
        // returns the layout's own root rather than the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.banner_image_title, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerImageTitleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break out of this labeled block
        // leaves id pointing at the missing view. For example, if iv1 and iv2 are found but iv3 is
        // not, the break runs with id equal to R.id.iv3 and the later lookups are skipped.
        missingId: {
            id = R.id.iv1;
            RoundedImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            RoundedImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            RoundedImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_11;
            TextView tv11 = ViewBindings.findChildViewById(rootView, id);
            if (tv11 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_21;
            TextView tv21 = ViewBindings.findChildViewById(rootView, id);
            if (tv21 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_31;
            TextView tv31 = ViewBindings.findChildViewById(rootView, id);
            if (tv31 == null) {
                break missingId;
            }

            id = R.id.tv_tip_11;
            TextView tvTip11 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip11 == null) {
                break missingId;
            }

            id = R.id.tv_tip_21;
            TextView tvTip21 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip21 == null) {
                break missingId;
            }

            id = R.id.tv_tip_31;
            TextView tvTip31 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip31 == null) {
                break missingId;
            }

            // The cast requires the root of the bound tree to be a ConstraintLayout; any other
            // root type throws ClassCastException here.
            return new BannerImageTitleBinding((ConstraintLayout) rootView, iv1, iv2, iv3, tv1, tv11,
                    tv2, tv21, tv3, tv31, tvTip11, tvTip21, tvTip31);
        }
        // Reached only through a break; the failing id's resource name goes into the message so
        // the missing view can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
