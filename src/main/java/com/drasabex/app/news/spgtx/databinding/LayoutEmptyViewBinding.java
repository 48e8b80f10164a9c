/*
 * Wraps an already inflated root through bind alone, since no inflate method is offered. bind
 * checks that empty_view exists before building the binding.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;

/** Binding of layout_empty_view (the web pages' "no network" view), included by activity_common_web. */
public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyView;

  private LayoutEmptyViewBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's children and their subtrees, not the root itself. When
    // the id is absent, bind throws a NullPointerException that names the id's resource name.
    TextView emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
    if (emptyView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.empty_view)));
    }
    return new LayoutEmptyViewBinding((FrameLayout) rootView, emptyView);
  }
}
