/*
 * Binds the ftlib_item_goodsdetailsview layout, a FrameLayout root holding a single ImageView.
 * bind finds that image by id and casts the root, throwing a NullPointerException that names the
 * id when the image is absent. inflate creates the tree, optionally adds it to the parent, and
 * then hands it to bind.
 */
package com.drasabex.app.news.lib_uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.R;

public final class FtlibItemGoodsdetailsviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ftlibItemGoodsdetailsviewImg;

  private FtlibItemGoodsdetailsviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ftlibItemGoodsdetailsviewImg) {
    this.rootView = rootView;
    this.ftlibItemGoodsdetailsviewImg = ftlibItemGoodsdetailsviewImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtlibItemGoodsdetailsviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtlibItemGoodsdetailsviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached; it is added by hand only when the flag
    // is set, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.ftlib_item_goodsdetailsview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtlibItemGoodsdetailsviewBinding bind(@NonNull View rootView) {
    int id;
    // Although there is only one lookup, the same labelled-block shape routes a miss to the shared
    // error path below.
    missingId: {
      id = R.id.ftlib_item_goodsdetailsview_img;
      ImageView ftlibItemGoodsdetailsviewImg = ViewBindings.findChildViewById(rootView, id);
      if (ftlibItemGoodsdetailsviewImg == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the child check, so a wrong root type surfaces as
      // ClassCastException.
      return new FtlibItemGoodsdetailsviewBinding((FrameLayout) rootView,
          ftlibItemGoodsdetailsviewImg);
    }
    // The message carries the full resource name of ftlib_item_goodsdetailsview_img, the only id
    // this method ever reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
