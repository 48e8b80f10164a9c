/*
 * Wraps the view_refresh_header_meituan tree, whose root is a LinearLayout. It holds two image
 * views and a BGAMeiTuanRefreshView. Instances come from inflate, which builds the tree and calls
 * bind, or from bind applied to an existing tree. bind finds the three children by ID in order and
 * returns a binding only if all are present. A missing child is reported as a NullPointerException
 * with its resource name.
 */
package com.drasabex.app.news.lib_uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.R;
import com.drasabex.app.news.lib_uikit.refreshlayout.BGAMeiTuanRefreshView;

public final class ViewRefreshHeaderMeituanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMeituanPullDown;

  @NonNull
  public final ImageView ivMeituanReleaseRefreshing;

  @NonNull
  public final BGAMeiTuanRefreshView meiTuanView;

  private ViewRefreshHeaderMeituanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMeituanPullDown, @NonNull ImageView ivMeituanReleaseRefreshing,
      @NonNull BGAMeiTuanRefreshView meiTuanView) {
    this.rootView = rootView;
    this.ivMeituanPullDown = ivMeituanPullDown;
    this.ivMeituanReleaseRefreshing = ivMeituanReleaseRefreshing;
    this.meiTuanView = meiTuanView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshHeaderMeituanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderMeituanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only lends layout params. addView attaches it
    // when requested, and throws if parent is null in that case.
    View root = inflater.inflate(R.layout.view_refresh_header_meituan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshHeaderMeituanBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id. After a break, id names the first absent view, for
    // example iv_meituan_release_refreshing if the pull-down image exists but that one does not.
    missingId: {
      id = R.id.iv_meituan_pull_down;
      ImageView ivMeituanPullDown = ViewBindings.findChildViewById(rootView, id);
      if (ivMeituanPullDown == null) {
        break missingId;
      }

      id = R.id.iv_meituan_release_refreshing;
      ImageView ivMeituanReleaseRefreshing = ViewBindings.findChildViewById(rootView, id);
      if (ivMeituanReleaseRefreshing == null) {
        break missingId;
      }

      id = R.id.meiTuanView;
      BGAMeiTuanRefreshView meiTuanView = ViewBindings.findChildViewById(rootView, id);
      if (meiTuanView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout makes bind throw ClassCastException for trees with a
      // different root class.
      return new ViewRefreshHeaderMeituanBinding((LinearLayout) rootView, ivMeituanPullDown,
          ivMeituanReleaseRefreshing, meiTuanView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
