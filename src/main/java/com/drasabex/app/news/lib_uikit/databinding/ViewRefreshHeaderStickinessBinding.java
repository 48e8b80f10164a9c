/*
 * Wraps the inflated sticky refresh-header layout, whose LinearLayout root holds a single
 * BGAStickinessRefreshView. Both inflate overloads go through bind, which looks that child up by
 * ID and throws a NullPointerException naming the resource if it is absent.
 */
package com.drasabex.app.news.lib_uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.R;
import com.drasabex.app.news.lib_uikit.refreshlayout.BGAStickinessRefreshView;

public final class ViewRefreshHeaderStickinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGAStickinessRefreshView stickinessRefreshView;

  private ViewRefreshHeaderStickinessBinding(@NonNull LinearLayout rootView,
      @NonNull BGAStickinessRefreshView stickinessRefreshView) {
    this.rootView = rootView;
    this.stickinessRefreshView = stickinessRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshHeaderStickinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderStickinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a non-null parent only contributes layout params; attachment
    // happens explicitly below when requested.
    View root = inflater.inflate(R.layout.view_refresh_header_stickiness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshHeaderStickinessBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block carries the ID of the missing view to the error below, where
    // getResourceName turns it into its full package:type/name form.
    missingId: {
      id = R.id.stickinessRefreshView;
      BGAStickinessRefreshView stickinessRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (stickinessRefreshView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ViewRefreshHeaderStickinessBinding((LinearLayout) rootView, stickinessRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
