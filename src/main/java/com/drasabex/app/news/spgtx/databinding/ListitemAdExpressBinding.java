/*
 * Holds the listitem_ad_express row: a FrameLayout root and an inner FrameLayout found once by id.
 * Instances come from inflate, which may attach the row to a parent, or from bind on an existing
 * root.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasabex.app.news.spgtx.R;

/**
 * View binding of listitem_ad_express (Pangle express ad row).
 */
public final class ListitemAdExpressBinding implements ViewBinding {
  @NonNull private final android.widget.FrameLayout rootView;
  @NonNull public final android.widget.FrameLayout listitemAdExpress;

  private ListitemAdExpressBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    // Searched in the root's whole subtree once. The view under this id must be a FrameLayout, or
    // the implicit cast throws.
    listitemAdExpress = rootView.findViewById(R.id.listitem_ad_express);
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAdExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the row rather than the parent, which bind
    // then casts to FrameLayout.
    View root = inflater.inflate(R.layout.listitem_ad_express, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ListitemAdExpressBinding bind(@NonNull View rootView) {
    return new ListitemAdExpressBinding((android.widget.FrameLayout) rootView);
  }
}
