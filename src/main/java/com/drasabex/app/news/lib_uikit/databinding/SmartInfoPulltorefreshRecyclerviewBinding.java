/*
 * Binds the smart_info_pulltorefresh_recyclerview layout, inflating its views into a required
 * parent and using that parent as the root. bind finds the list, the refresh count hint and the
 * refreshing view, then builds the refreshing part as a SmartInfoHeaderLayoutBinding, so the
 * header's animation view, progress bar and text are checked as well. Any missing ID, at either
 * level, ends in a NullPointerException naming it, and no binding is returned.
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

public final class SmartInfoPulltorefreshRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SmartInfoRecyclerView list;

  @NonNull
  public final HeaderHintViewContainer refreshCountHint;

  @NonNull
  public final SmartInfoHeaderLayoutBinding refreshing;

  private SmartInfoPulltorefreshRecyclerviewBinding(@NonNull View rootView,
      @NonNull SmartInfoRecyclerView list, @NonNull HeaderHintViewContainer refreshCountHint,
      @NonNull SmartInfoHeaderLayoutBinding refreshing) {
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
  public static SmartInfoPulltorefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is caught explicitly, since @NonNull alone does not prevent one at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the views to parent, so the subsequent bind searches parent's
    // children.
    inflater.inflate(R.layout.smart_info_pulltorefresh_recyclerview, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoPulltorefreshRecyclerviewBinding bind(@NonNull View rootView) {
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
      // SmartInfoHeaderLayoutBinding.bind casts this view to LinearLayout and requires
      // animation_view, header_progressbar and header_text inside it. A missing child there throws
      // before this outer binding is constructed.
      SmartInfoHeaderLayoutBinding binding_refreshing = SmartInfoHeaderLayoutBinding.bind(refreshing);

      return new SmartInfoPulltorefreshRecyclerviewBinding(rootView, list, refreshCountHint,
          binding_refreshing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
