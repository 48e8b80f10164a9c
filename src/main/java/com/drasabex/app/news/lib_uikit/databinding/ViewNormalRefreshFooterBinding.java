/*
 * Wraps the view_normal_refresh_footer tree, a LinearLayout holding an image view and a status
 * text view. inflate builds the tree, optionally adds it to a parent, and hands it to bind. bind
 * looks up both children and creates the binding only when both are found; otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.drasabex.app.news.lib_uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.R;

public final class ViewNormalRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNormalRefreshFooterChrysanthemum;

  @NonNull
  public final TextView tvNormalRefreshFooterStatus;

  private ViewNormalRefreshFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNormalRefreshFooterChrysanthemum,
      @NonNull TextView tvNormalRefreshFooterStatus) {
    this.rootView = rootView;
    this.ivNormalRefreshFooterChrysanthemum = ivNormalRefreshFooterChrysanthemum;
    this.tvNormalRefreshFooterStatus = tvNormalRefreshFooterStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNormalRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNormalRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater does not attach the root to parent. Attaching is done
    // below only on request, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_normal_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNormalRefreshFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. A break out of this block therefore carries the ID of the
    // view that was not found down to the error message.
    missingId: {
      id = R.id.iv_normal_refresh_footer_chrysanthemum;
      ImageView ivNormalRefreshFooterChrysanthemum = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalRefreshFooterChrysanthemum == null) {
        break missingId;
      }

      id = R.id.tv_normal_refresh_footer_status;
      TextView tvNormalRefreshFooterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRefreshFooterStatus == null) {
        break missingId;
      }

      // If the tree given to bind has a root that is not a LinearLayout, this cast throws
      // ClassCastException.
      return new ViewNormalRefreshFooterBinding((LinearLayout) rootView,
          ivNormalRefreshFooterChrysanthemum, tvNormalRefreshFooterStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
