/*
 * Gives typed access to a feed item whose root LinearLayout holds a header icon, several bottom
 * text views and an ad logo image. Either inflate path passes the root to bind, which looks up
 * seven children by id in order and uses the root itself for the bottom info container, then
 * returns the binding or throws, naming the first id it could not find. As a result, getRoot and
 * bottomInfoContainer return the same view object.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.drasabex.app.news.spgtx.R;

public final class CpuItemComboxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bottom00firstText;

    @NonNull
    public final ImageView bottomContainerAdlogo;

    @NonNull
    public final TextView bottomContainerMislike;

    @NonNull
    public final TextView bottomContainerPitLocation;

    @NonNull
    public final TextView bottomFirstText;

    /**
     * Refers to the root LinearLayout itself, not to a child, so layout changes made through it
     * apply to the whole item.
     */
    @NonNull
    public final LinearLayout bottomInfoContainer;

    @NonNull
    public final TextView bottomSecondText;

    @NonNull
    public final ShapeableImageView headerIconUrl;

    /**
     * Only bind calls this, after every looked-up view is known to be non-null.
     */
    private CpuItemComboxBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bottom00firstText, @NonNull ImageView bottomContainerAdlogo,
            @NonNull TextView bottomContainerMislike, @NonNull TextView bottomContainerPitLocation,
            @NonNull TextView bottomFirstText, @NonNull LinearLayout bottomInfoContainer,
            @NonNull TextView bottomSecondText, @NonNull ShapeableImageView headerIconUrl) {
        this.rootView = rootView;
        this.bottom00firstText = bottom00firstText;
        this.bottomContainerAdlogo = bottomContainerAdlogo;
        this.bottomContainerMislike = bottomContainerMislike;
        this.bottomContainerPitLocation = bottomContainerPitLocation;
        this.bottomFirstText = bottomFirstText;
        this.bottomInfoContainer = bottomInfoContainer;
        this.bottomSecondText = bottomSecondText;
        this.headerIconUrl = headerIconUrl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CpuItemComboxBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpuItemComboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the item root; when attachToParent is
        // true the root is added to the parent by hand, and the parent must not be null.
        View root = inflater.inflate(R.layout.cpu_item_combox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpuItemComboxBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it naming the failing view; for
        // example, if bottom_container_mislike is missing, the lookups of the later ids do not
        // run.
        missingId: {
            id = R.id.bottom_00first_text;
            TextView bottom00firstText = ViewBindings.findChildViewById(rootView, id);
            if (bottom00firstText == null) {
                break missingId;
            }

            id = R.id.bottom_container_adlogo;
            ImageView bottomContainerAdlogo = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainerAdlogo == null) {
                break missingId;
            }

            id = R.id.bottom_container_mislike;
            TextView bottomContainerMislike = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainerMislike == null) {
                break missingId;
            }

            id = R.id.bottom_container_PitLocation;
            TextView bottomContainerPitLocation = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainerPitLocation == null) {
                break missingId;
            }

            id = R.id.bottom_first_text;
            TextView bottomFirstText = ViewBindings.findChildViewById(rootView, id);
            if (bottomFirstText == null) {
                break missingId;
            }

            // No lookup is needed because this container is the root view, so this step can never
            // break out; the cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout bottomInfoContainer = (LinearLayout) rootView;

            id = R.id.bottom_second_text;
            TextView bottomSecondText = ViewBindings.findChildViewById(rootView, id);
            if (bottomSecondText == null) {
                break missingId;
            }

            id = R.id.headerIconUrl;
            ShapeableImageView headerIconUrl = ViewBindings.findChildViewById(rootView, id);
            if (headerIconUrl == null) {
                break missingId;
            }

            return new CpuItemComboxBinding((LinearLayout) rootView, bottom00firstText,
                    bottomContainerAdlogo, bottomContainerMislike, bottomContainerPitLocation,
                    bottomFirstText, bottomInfoContainer, bottomSecondText, headerIconUrl);
        }
        // The failing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
