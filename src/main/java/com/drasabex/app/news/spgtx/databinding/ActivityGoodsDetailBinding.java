/*
 * Binds the activity_goods_detail layout: inflate creates the tree under a ConstraintLayout root,
 * and bind looks up its five child views by id. bind fails with a NullPointerException that names
 * the first id it cannot find, and the result keeps references into that same tree.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHome;

  /**
   * Declared ConstraintLayout here, while ActivityGoodsDetail2Binding declares its flBottom a
   * FrameLayout; each binding matches its own layout, and a view of another class under
   * R.id.fl_bottom makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flBottom;

  @NonNull
  public final ImageView ivHome;

  /**
   * A plain RecyclerView, unlike the SmartInfoRecyclerView that ActivityGoodsDetail2Binding binds
   * under R.id.list.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvBuy;

  private ActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHome, @NonNull ConstraintLayout flBottom,
      @NonNull ImageView ivHome, @NonNull RecyclerView list, @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.clHome = clHome;
    this.flBottom = flBottom;
    this.ivHome = ivHome;
    this.list = list;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    // parent must be non-null when attachToParent is true. The root is added before bind runs, so
    // it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the lookup.
    int id;
    // A failed lookup leaves id at the missing view's id and jumps past the return to the throw
    // below.
    missingId: {
      id = R.id.cl_home;
      ConstraintLayout clHome = ViewBindings.findChildViewById(rootView, id);
      if (clHome == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      ConstraintLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups succeed; a root of another
      // type throws ClassCastException here.
      return new ActivityGoodsDetailBinding((ConstraintLayout) rootView, clHome, flBottom, ivHome,
          list, tvBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
