/*
 * Holds the views of activity_new_text_detail: a back icon, an image inside a rounded container, a
 * WebView and a refresh-wrapped list. inflate builds the tree from the layout and hands it to
 * bind, which casts the root to LinearLayout. The private constructor then looks up each field by
 * id under that root and keeps no other state.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.weight.refresh.layout.SmartRefreshLayout;

/**
 * View binding of activity_new_text_detail ("Mr" article detail).
 */
public final class ActivityNewTextDetailBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView back;
  @NonNull public final RelativeLayout roundLayout;
  @NonNull public final ImageView imageView;
  @NonNull public final WebView webView;
  @NonNull public final SmartRefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;

  /**
   * Only bind reaches this, so rootView is already known to be a LinearLayout; findViewById checks
   * rootView itself and then its descendants.
   */
  private ActivityNewTextDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    back = rootView.findViewById(R.id.back);
    roundLayout = rootView.findViewById(R.id.round_layout);
    imageView = rootView.findViewById(R.id.image_view);
    webView = rootView.findViewById(R.id.web_view);
    refreshLayout = rootView.findViewById(R.id.refresh_layout);
    recyclerView = rootView.findViewById(R.id.recycler_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTextDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTextDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_text_detail, parent, false);
    // parent is dereferenced only when attachToParent is true, and in that case it must be
    // non-null.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityNewTextDetailBinding bind(@NonNull View rootView) {
    return new ActivityNewTextDetailBinding((LinearLayout) rootView);
  }
}
