/*
 * Inflates a list row that holds a divider and a FrameLayout container, requires both, and names
 * the first missing one in the thrown exception. The constructor only stores references, and
 * getRoot returns the ConstraintLayout root.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListitemBdAdExpressBinding implements ViewBinding {
    public final View adDivider;
    public final ConstraintLayout rootView;
    /**
     * Nothing in this class adds children to the FrameLayout, so it holds only what the layout
     * itself declares.
     */
    public final FrameLayout adContainer;

    public static ListitemBdAdExpressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131427607, viewGroup, false);
        // Example: if the divider exists but the container does not, missingId has advanced to
        // 2131231776, and that resource name is reported.
        int missingId = 2131231772;
        View adDivider = ViewBindings.findChildViewById(view, 2131231772);
        if (adDivider != null) {
            missingId = 2131231776;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131231776);
            if (adContainer != null) {
                return new ListitemBdAdExpressBinding((ConstraintLayout) view, adDivider, adContainer);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ListitemBdAdExpressBinding(ConstraintLayout rootView, View adDivider, FrameLayout adContainer) {
        this.rootView = rootView;
        this.adDivider = adDivider;
        this.adContainer = adContainer;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
