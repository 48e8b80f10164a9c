/*
 * Binds the activity_goods_search_result layout. inflate builds a tree rooted at a
 * ConstraintLayout, and bind finds seven child views by id, among them a FragmentContainerView,
 * and stores them in final fields. The first id bind cannot find stops the lookups and is reported
 * in a NullPointerException, so no partly filled binding is ever returned.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;

public final class ActivityGoodsSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Typed as FragmentContainerView; bind only finds the view and does not add any fragment to it.
   */
  @NonNull
  public final FragmentContainerView fcContainer;

  @NonNull
  public final ConstraintLayout flSearchBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchBack;

  /**
   * Typed TextView, so an EditText placed under R.id.tv_search would also bind, since EditText
   * extends TextView.
   */
  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Called only from bind, once all seven lookups have returned non-null views.
   */
  private ActivityGoodsSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull FragmentContainerView fcContainer,
      @NonNull ConstraintLayout flSearchBack, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchBack, @NonNull TextView tvSearch, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.fcContainer = fcContainer;
    this.flSearchBack = flSearchBack;
    this.ivSearch = ivSearch;
    this.ivSearchBack = ivSearchBack;
    this.tvSearch = tvSearch;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attaching happens in the next step and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the lookup.
    int id;
    // A failed lookup exits this block with id still naming the missing view. For example, a
    // missing R.id.fc_container is reported after the second lookup, before the other five are
    // tried.
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.fc_container;
      FragmentContainerView fcContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcContainer == null) {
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

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has passed; a root of another
      // class throws ClassCastException here.
      return new ActivityGoodsSearchResultBinding((ConstraintLayout) rootView, clSearch,
          fcContainer, flSearchBack, ivSearch, ivSearchBack, tvSearch, viewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract of bind: callers either get every view or no binding at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
