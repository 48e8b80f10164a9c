/*
 * Gives typed access to a list item laid out in a RelativeLayout: a title row, an icon, rank,
 * title and heat-level text, and a top container. inflate builds the layout and passes its root to
 * bind, which finds all six children by id and either returns the filled binding or throws, naming
 * the first missing one.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.drasabex.app.news.spgtx.R;

public final class CpuHotItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemHotlevel;

    @NonNull
    public final ShapeableImageView itemIcon;

    @NonNull
    public final LinearLayout itemLlTitle;

    @NonNull
    public final TextView itemRank;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final LinearLayout top;

    /**
     * Only bind calls this, after checking that none of the views is null.
     */
    private CpuHotItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemHotlevel,
            @NonNull ShapeableImageView itemIcon, @NonNull LinearLayout itemLlTitle,
            @NonNull TextView itemRank, @NonNull TextView itemTitle, @NonNull LinearLayout top) {
        this.rootView = rootView;
        this.itemHotlevel = itemHotlevel;
        this.itemIcon = itemIcon;
        this.itemLlTitle = itemLlTitle;
        this.itemRank = itemRank;
        this.itemTitle = itemTitle;
        this.top = top;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CpuHotItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: no layout params from a container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpuHotItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater call never attaches, so the returned view is the item's own root; a
        // requested attach happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.cpu_hot_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpuHotItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order and id is updated before each one, so a break leaves it
        // set to the first id not found; for example, a missing item_rank leaves item_title and
        // top unchecked.
        missingId: {
            id = R.id.item_hotlevel;
            TextView itemHotlevel = ViewBindings.findChildViewById(rootView, id);
            if (itemHotlevel == null) {
                break missingId;
            }

            id = R.id.item_icon;
            ShapeableImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.item_ll_title;
            LinearLayout itemLlTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemLlTitle == null) {
                break missingId;
            }

            id = R.id.item_rank;
            TextView itemRank = ViewBindings.findChildViewById(rootView, id);
            if (itemRank == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.top;
            LinearLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            // Binding fails with ClassCastException if the root view is not a RelativeLayout.
            return new CpuHotItemBinding((RelativeLayout) rootView, itemHotlevel, itemIcon,
                    itemLlTitle, itemRank, itemTitle, top);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
