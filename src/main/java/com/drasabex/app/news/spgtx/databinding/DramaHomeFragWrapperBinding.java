/*
 * Binds the drama_home_frag_wrapper layout, a LinearLayout root holding a FrameLayout container
 * and a placeholder view. bind looks up both children by id and throws a NullPointerException
 * naming the first one absent. Each inflate overload routes through bind after any attachment.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;

public final class DramaHomeFragWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewPlaceholder;

  private DramaHomeFragWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DramaHomeFragWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramaHomeFragWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only contributes layout params until addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.drama_home_frag_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaHomeFragWrapperBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return with its id still set.
    int id;
    // fl_container is checked before view_placeholder, so when both are missing only fl_container
    // is named.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new DramaHomeFragWrapperBinding((LinearLayout) rootView, flContainer, viewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
