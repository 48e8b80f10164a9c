/*
 * Binds return_top_layout_mall into a caller-supplied parent that doubles as the root. bind then
 * looks inside that parent for an ImageView with id iv_return_top_refresh and fails with a
 * NullPointerException naming the id when it cannot be found.
 */
package com.drasabex.app.news.lib_uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.R;

public final class ReturnTopLayoutMallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivReturnTopRefresh;

  private ReturnTopLayoutMallBinding(@NonNull View rootView,
      @NonNull ImageView ivReturnTopRefresh) {
    this.rootView = rootView;
    this.ivReturnTopRefresh = ivReturnTopRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnTopLayoutMallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent, and a null parent is rejected here before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated content is attached immediately; bind is given the parent, so getRoot later
    // returns that parent.
    inflater.inflate(R.layout.return_top_layout_mall, parent);
    return bind(parent);
  }

  @NonNull
  public static ReturnTopLayoutMallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id searched for has the same name as in the non-mall variant, so either binding can
      // find the image in a parent containing that id.
      id = R.id.iv_return_top_refresh;
      ImageView ivReturnTopRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnTopRefresh == null) {
        break missingId;
      }

      return new ReturnTopLayoutMallBinding(rootView, ivReturnTopRefresh);
    }
    // The failing id's resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
