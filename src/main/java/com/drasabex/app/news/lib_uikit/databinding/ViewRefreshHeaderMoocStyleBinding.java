/*
 * Wraps the view_refresh_header_mooc_style tree: a LinearLayout root holding one
 * BGAMoocStyleRefreshView. inflate builds the tree and calls bind, and bind builds the binding
 * only if that child is found; otherwise it throws a NullPointerException naming its ID.
 */
package com.drasabex.app.news.lib_uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.R;
import com.drasabex.app.news.lib_uikit.refreshlayout.BGAMoocStyleRefreshView;

public final class ViewRefreshHeaderMoocStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGAMoocStyleRefreshView moocView;

  private ViewRefreshHeaderMoocStyleBinding(@NonNull LinearLayout rootView,
      @NonNull BGAMoocStyleRefreshView moocView) {
    this.rootView = rootView;
    this.moocView = moocView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshHeaderMoocStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderMoocStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to it below when attachToParent is
    // true, which fails if parent is null.
    View root = inflater.inflate(R.layout.view_refresh_header_mooc_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshHeaderMoocStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, a failed lookup always leaves id equal to moocView for the
      // error message.
      id = R.id.moocView;
      BGAMoocStyleRefreshView moocView = ViewBindings.findChildViewById(rootView, id);
      if (moocView == null) {
        break missingId;
      }

      // bind throws ClassCastException if the tree's root is not a LinearLayout.
      return new ViewRefreshHeaderMoocStyleBinding((LinearLayout) rootView, moocView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
