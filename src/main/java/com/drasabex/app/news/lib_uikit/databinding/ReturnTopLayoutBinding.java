/*
 * Binds return_top_layout, which is always inflated straight into a parent supplied by the caller.
 * That parent, not a separately inflated view, becomes the binding's root, and bind searches it
 * for iv_return_top_refresh. No inflate overload without a parent exists.
 */
package com.drasabex.app.news.lib_uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.R;

public final class ReturnTopLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivReturnTopRefresh;

  private ReturnTopLayoutBinding(@NonNull View rootView,
      @NonNull ImageView ivReturnTopRefresh) {
    this.rootView = rootView;
    this.ivReturnTopRefresh = ivReturnTopRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is always attached to it and then serves as the
    // root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and bind then receives parent rather
    // than the value returned by inflate.
    inflater.inflate(R.layout.return_top_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ReturnTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_return_top_refresh;
      ImageView ivReturnTopRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnTopRefresh == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view containing the id can be bound.
      return new ReturnTopLayoutBinding(rootView, ivReturnTopRefresh);
    }
    // The exception names iv_return_top_refresh, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
