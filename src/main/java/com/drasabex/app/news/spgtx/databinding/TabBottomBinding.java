/*
 * Binds a bottom bar layout whose root is a LinearLayout holding three LinearLayout children found
 * by ID. Both inflate overloads build the view tree and pass its root to bind. bind collects the
 * children in a fixed order and throws an exception naming the first ID it cannot find.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;

public final class TabBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so ll and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llService;

  private TabBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull LinearLayout llCategory, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llService) {
    this.rootView = rootView;
    this.ll = ll;
    this.llCategory = llCategory;
    this.llHome = llHome;
    this.llService = llService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent without
    // adding the view; the addView below does any attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if rootView is not a LinearLayout, before any child
      // lookup runs.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      return new TabBottomBinding((LinearLayout) rootView, ll, llCategory, llHome, llService);
    }
    // Reached only through a break, when id holds the first ID in lookup order that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
