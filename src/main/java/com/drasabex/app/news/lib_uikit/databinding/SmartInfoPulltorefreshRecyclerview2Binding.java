/*
 * Binds the smart_info_pulltorefresh_recyclerview2 layout, whose views are inflated straight into
 * a caller-supplied parent instead of under a root of their own. inflate adds them to parent and
 * then binds parent, so getRoot returns that same parent. bind locates the list, the refresh count
 * hint and the refreshing header among rootView's children and wraps the header in a
 * SmartInfoHeaderLayout2Binding. If any of the three is absent, it throws a NullPointerException
 * that names the first missing ID.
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

public final class SmartInfoPulltorefreshRecyclerview2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SmartInfoRecyclerView list;

  @NonNull
  public final HeaderHintViewContainer refreshCountHint;

  @NonNull
  public final SmartInfoHeaderLayout2Binding refreshing;

  private SmartInfoPulltorefreshRecyclerview2Binding(@NonNull View rootView,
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
  public static SmartInfoPulltorefreshRecyclerview2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why parent itself,
    // not the view this call returns, is handed to bind.
    inflater.inflate(R.layout.smart_info_pulltorefresh_recyclerview2, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoPulltorefreshRecyclerview2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is found under the platform ID android.R.id.list rather than an ID from this
      // module's R.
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
      SmartInfoHeaderLayout2Binding binding_refreshing = SmartInfoHeaderLayout2Binding.bind(refreshing);

      return new SmartInfoPulltorefreshRecyclerview2Binding(rootView, list, refreshCountHint,
          binding_refreshing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
