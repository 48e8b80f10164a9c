/*
 * Gives typed access to a hot-list screen under a ConstraintLayout root: a search EditText with a
 * delete icon and a search label, a refresh-and-load-more list, a top banner image and a container
 * LinearLayout. Inflation feeds the root to bind, which resolves the six children by id in order
 * and builds the binding only when all are present; the first missing id ends the lookup with an
 * exception naming it.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.ResizableImageView;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.RefreshAndLoadMoreView;

public final class CpuHotlistBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText hotEt;

    @NonNull
    public final RefreshAndLoadMoreView hotLv;

    @NonNull
    public final TextView hotSearch;

    @NonNull
    public final ImageView hotTextDelete;

    @NonNull
    public final ResizableImageView ivTopbanner;

    @NonNull
    public final LinearLayout llHotContainer;

    /**
     * Private; instances come only from bind, once every view has been found.
     */
    private CpuHotlistBinding(@NonNull ConstraintLayout rootView, @NonNull EditText hotEt,
            @NonNull RefreshAndLoadMoreView hotLv, @NonNull TextView hotSearch,
            @NonNull ImageView hotTextDelete, @NonNull ResizableImageView ivTopbanner,
            @NonNull LinearLayout llHotContainer) {
        this.rootView = rootView;
        this.hotEt = hotEt;
        this.hotLv = hotLv;
        this.hotSearch = hotSearch;
        this.hotTextDelete = hotTextDelete;
        this.ivTopbanner = ivTopbanner;
        this.llHotContainer = llHotContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CpuHotlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpuHotlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root itself and the parent serves
        // only for layout params; the manual attach below needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.cpu_hotlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpuHotlistBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search so that, after a break, it still holds the id that
        // failed; if hot_search is absent, for example, hot_text_delete and the two later views
        // are never looked up.
        missingId: {
            id = R.id.hot_et;
            EditText hotEt = ViewBindings.findChildViewById(rootView, id);
            if (hotEt == null) {
                break missingId;
            }

            id = R.id.hot_lv;
            RefreshAndLoadMoreView hotLv = ViewBindings.findChildViewById(rootView, id);
            if (hotLv == null) {
                break missingId;
            }

            id = R.id.hot_search;
            TextView hotSearch = ViewBindings.findChildViewById(rootView, id);
            if (hotSearch == null) {
                break missingId;
            }

            id = R.id.hot_text_delete;
            ImageView hotTextDelete = ViewBindings.findChildViewById(rootView, id);
            if (hotTextDelete == null) {
                break missingId;
            }

            id = R.id.iv_topbanner;
            ResizableImageView ivTopbanner = ViewBindings.findChildViewById(rootView, id);
            if (ivTopbanner == null) {
                break missingId;
            }

            id = R.id.ll_hotContainer;
            LinearLayout llHotContainer = ViewBindings.findChildViewById(rootView, id);
            if (llHotContainer == null) {
                break missingId;
            }

            // Casting fails with ClassCastException when the bound root is not a ConstraintLayout.
            return new CpuHotlistBinding((ConstraintLayout) rootView, hotEt, hotLv, hotSearch,
                    hotTextDelete, ivTopbanner, llHotContainer);
        }
        // The missing id's resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
