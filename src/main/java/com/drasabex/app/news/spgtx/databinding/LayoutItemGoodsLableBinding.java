/*
 * Wraps a layout whose root is a single TextView and exposes it only through getRoot, with no
 * child lookups; both inflate paths end in bind, which casts the root to TextView.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasabex.app.news.spgtx.R;

/**
 * Has no public view fields, because the root is the only view in the layout.
 */
public final class LayoutItemGoodsLableBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutItemGoodsLableBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGoodsLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGoodsLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the TextView root; parent must be non-null if
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_item_goods_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGoodsLableBinding bind(@NonNull View rootView) {
    // The explicit check fails with a NullPointerException naming rootView before the cast; a root
    // that is not a TextView fails instead with a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutItemGoodsLableBinding((TextView) rootView);
  }
}
