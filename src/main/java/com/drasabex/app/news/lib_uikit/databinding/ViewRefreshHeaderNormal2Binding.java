/*
 * Wraps the view_refresh_header_normal2 tree, a LinearLayout holding a progress bar, two image
 * views and a status text view. inflate creates the tree, optionally adds it to a parent and
 * passes it to bind. bind can also be applied to a tree inflated elsewhere. It looks up the four
 * children by ID in a fixed order and constructs the binding only when all four exist. Otherwise
 * it throws a NullPointerException that names the first missing ID.
 */
package com.drasabex.app.news.lib_uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.R;

public final class ViewRefreshHeaderNormal2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar headerProgressbar;

  @NonNull
  public final ImageView ivNormalRefreshHeaderArrow;

  @NonNull
  public final ImageView ivNormalRefreshHeaderChrysanthemum;

  @NonNull
  public final TextView tvNormalRefreshHeaderStatus;

  private ViewRefreshHeaderNormal2Binding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar headerProgressbar, @NonNull ImageView ivNormalRefreshHeaderArrow,
      @NonNull ImageView ivNormalRefreshHeaderChrysanthemum,
      @NonNull TextView tvNormalRefreshHeaderStatus) {
    this.rootView = rootView;
    this.headerProgressbar = headerProgressbar;
    this.ivNormalRefreshHeaderArrow = ivNormalRefreshHeaderArrow;
    this.ivNormalRefreshHeaderChrysanthemum = ivNormalRefreshHeaderChrysanthemum;
    this.tvNormalRefreshHeaderStatus = tvNormalRefreshHeaderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshHeaderNormal2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderNormal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false gives the root parent's layout params without attaching
    // it. The explicit addView below attaches on request, and throws a NullPointerException if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_refresh_header_normal2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshHeaderNormal2Binding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first missing view, so at most one ID is reported. For example, if
    // both the arrow and the status text are absent, id still holds iv_normal_refresh_header_arrow
    // at the break, and that is the name in the message.
    missingId: {
      id = R.id.header_progressbar;
      ProgressBar headerProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (headerProgressbar == null) {
        break missingId;
      }

      id = R.id.iv_normal_refresh_header_arrow;
      ImageView ivNormalRefreshHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalRefreshHeaderArrow == null) {
        break missingId;
      }

      id = R.id.iv_normal_refresh_header_chrysanthemum;
      ImageView ivNormalRefreshHeaderChrysanthemum = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalRefreshHeaderChrysanthemum == null) {
        break missingId;
      }

      id = R.id.tv_normal_refresh_header_status;
      TextView tvNormalRefreshHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRefreshHeaderStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Passing a tree with another root type makes bind throw
      // ClassCastException after all four lookups have succeeded.
      return new ViewRefreshHeaderNormal2Binding((LinearLayout) rootView, headerProgressbar,
          ivNormalRefreshHeaderArrow, ivNormalRefreshHeaderChrysanthemum,
          tvNormalRefreshHeaderStatus);
    }
    // The numeric ID is converted to its full resource name, so a layout mismatch is reported by
    // name rather than as an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
