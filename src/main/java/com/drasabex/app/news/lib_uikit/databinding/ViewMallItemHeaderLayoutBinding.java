/*
 * Wraps the view_mall_item_header_layout tree, whose root is a ConstraintLayout. It holds a
 * Banner, a DrawableIndicator and four LinearLayout sections. The inflate overloads create the
 * tree and pass it to bind, and bind can also be called on a tree inflated elsewhere. bind looks
 * up all six children by ID in a fixed order and constructs the binding only if every one exists;
 * otherwise it throws a NullPointerException carrying the resource name of the first missing
 * child. All references are final and set once in the private constructor.
 */
package com.drasabex.app.news.lib_uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

public final class ViewMallItemHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerActivity;

  @NonNull
  public final DrawableIndicator indicator;

  @NonNull
  public final LinearLayout llActivity99;

  @NonNull
  public final LinearLayout llLimit;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llSubsidy;

  private ViewMallItemHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerActivity, @NonNull DrawableIndicator indicator,
      @NonNull LinearLayout llActivity99, @NonNull LinearLayout llLimit,
      @NonNull LinearLayout llRecharge, @NonNull LinearLayout llSubsidy) {
    this.rootView = rootView;
    this.bannerActivity = bannerActivity;
    this.indicator = indicator;
    this.llActivity99 = llActivity99;
    this.llLimit = llLimit;
    this.llRecharge = llRecharge;
    this.llSubsidy = llSubsidy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMallItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMallItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent's layout params on the root without adding
    // it yet. The optional addView below does the attaching, and fails with a NullPointerException
    // when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.view_mall_item_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMallItemHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so only one missing view is ever reported. For example, if
    // both ll_limit and ll_subsidy are absent, id still holds ll_limit when the block is exited,
    // and the message names ll_limit.
    missingId: {
      id = R.id.banner_activity;
      Banner bannerActivity = ViewBindings.findChildViewById(rootView, id);
      if (bannerActivity == null) {
        break missingId;
      }

      id = R.id.indicator;
      DrawableIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_activity_99;
      LinearLayout llActivity99 = ViewBindings.findChildViewById(rootView, id);
      if (llActivity99 == null) {
        break missingId;
      }

      id = R.id.ll_limit;
      LinearLayout llLimit = ViewBindings.findChildViewById(rootView, id);
      if (llLimit == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_subsidy;
      LinearLayout llSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (llSubsidy == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException on a tree with any
      // other root type.
      return new ViewMallItemHeaderLayoutBinding((ConstraintLayout) rootView, bannerActivity,
          indicator, llActivity99, llLimit, llRecharge, llSubsidy);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // message reads as a resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
