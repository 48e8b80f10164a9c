/*
 * Binds the smart_info_pulltorefresh_recyclerview2_mall_item layout by inflating its views into a
 * required parent and treating that parent as the binding's root. bind finds a
 * SmartInfoRecyclerView, a HeaderHintViewContainer and a refreshing view, and turns the refreshing
 * view into a nested SmartInfoHeaderLayout2Binding. It fails fast with a NullPointerException
 * naming the first ID that is missing. The fields and lookup order match the non-mall
 * recyclerview2 binding; only the inflated layout differs.
 */
package com.drasabex.app.news.lib_uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.R;
import com.drasabex.app.news.lib_uikit.pull2refresh.HeaderHintViewContainer;
import com.drasabex.app.news.lib_uikit.pull2refresh.SmartInfoRecyclerView;

public final class SmartInfoPulltorefreshRecyclerview2MallItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SmartInfoRecyclerView list;

  @NonNull
  public final HeaderHintViewContainer refreshCountHint;

  @NonNull
  public final SmartInfoHeaderLayout2Binding refreshing;

  private SmartInfoPulltorefreshRecyclerview2MallItemBinding(@NonNull View rootView,
      @NonNull SmartInfoRecyclerView list, @NonNull HeaderHintViewContainer refreshCountHint,
      @NonNull SmartInfoHeaderLayout2Binding refreshing) {
    this.rootView = rootView;
    this.list = list;
    this.refreshCountHint = refreshCountHint;
    this.refreshing = refreshing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoPulltorefreshRecyclerview2MallItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parameter annotation does not stop a null from arriving, so the method throws with the
    // message "parent" instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views land inside parent, parent is the view tree searched by bind. getRoot
    // later returns that same parent.
    inflater.inflate(R.layout.smart_info_pulltorefresh_recyclerview2_mall_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoPulltorefreshRecyclerview2MallItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = android.R.id.list;
      SmartInfoRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_count_hint;
      HeaderHintViewContainer refreshCountHint = ViewBindings.findChildViewById(rootView, id);
      if (refreshCountHint == null) {
        break missingId;
      }

      id = R.id.refreshing;
      View refreshing = ViewBindings.findChildViewById(rootView, id);
      if (refreshing == null) {
        break missingId;
      }
      // The refreshing view is bound as its own nested binding. Callers therefore reach the
      // header's children through the refreshing field, not through fields on this class.
      SmartInfoHeaderLayout2Binding binding_refreshing = SmartInfoHeaderLayout2Binding.bind(refreshing);

      return new SmartInfoPulltorefreshRecyclerview2MallItemBinding(rootView, list, refreshCountHint,
          binding_refreshing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
