/*
 * Binds the activity_goods_search layout. inflate builds the view tree with a ConstraintLayout
 * root, and bind resolves its nine child views by id into final fields, including an EditText, a
 * RecyclerView and several ImageViews. A caller either inflates through this class or passes an
 * already-inflated root to bind. Both paths end in the same lookup sequence and throw the same
 * exception when an id is absent.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;

public final class ActivityGoodsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Bound as EditText, so a view of another class under R.id.et_search makes bind throw
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ConstraintLayout flSearchBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvCancel;

  /**
   * Declared as a plain View, so no particular widget class is required under
   * R.id.view_placeholder.
   */
  @NonNull
  public final View viewPlaceholder;

  /**
   * Private: bind is the only way to get an instance, and it calls this only with non-null views.
   */
  private ActivityGoodsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etSearch,
      @NonNull ConstraintLayout flSearchBack, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchBack, @NonNull ImageView ivSearchClear,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvCancel, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.flSearchBack = flSearchBack;
    this.ivSearch = ivSearch;
    this.ivSearchBack = ivSearchBack;
    this.ivSearchClear = ivSearchClear;
    this.rvGoods = rvGoods;
    this.tvCancel = tvCancel;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller adds getRoot() to a container
    // or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout attributes resolve against parent while
    // leaving attachment to the explicit addView below. If attachToParent is true and parent is
    // null, that call fails.
    View root = inflater.inflate(R.layout.activity_goods_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the lookup.
    int id;
    // On a failed lookup, control skips the return and reaches the throw with id naming that view.
    // For example, a tree lacking only R.id.iv_search_clear reports that id after six lookups, and
    // the last three are never tried.
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search_back;
      ConstraintLayout flSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (flSearchBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only check on the root's own class and runs after all
      // nine lookups pass.
      return new ActivityGoodsSearchBinding((ConstraintLayout) rootView, clSearch, etSearch,
          flSearchBack, ivSearch, ivSearchBack, ivSearchClear, rvGoods, tvCancel, viewPlaceholder);
    }
    // getResourceName converts the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
