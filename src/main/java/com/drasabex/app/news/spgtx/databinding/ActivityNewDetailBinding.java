/*
 * Collects the views of activity_new_detail, a screen built around a VideoView player with a
 * refresh-wrapped scroll area, an ad container, a list, and loading and error layouts. inflate
 * creates the tree and passes it to bind. bind casts the root to LinearLayout, and the private
 * constructor fills each field by id under that root.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.weight.refresh.layout.SmartRefreshLayout;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * View binding of activity_new_detail ("Mr" native-player video detail).
 */
public final class ActivityNewDetailBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivBack;
  @NonNull public final SmartRefreshLayout refreshLayout;
  @NonNull public final NestedScrollView scrollView;
  @NonNull public final VideoView videoView;
  @NonNull public final TextView tvTitle;
  @NonNull public final FrameLayout actionLayout;
  @NonNull public final ImageView actionImage;
  @NonNull public final FrameLayout adContainer;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final LinearLayout loadingLayout;
  @NonNull public final LinearLayout errorLayout;

  /**
   * Each lookup searches rootView and all its descendants, so how deeply a view is nested in the
   * layout does not matter.
   */
  private ActivityNewDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    ivBack = rootView.findViewById(R.id.iv_back);
    refreshLayout = rootView.findViewById(R.id.refresh_layout);
    scrollView = rootView.findViewById(R.id.scroll_view);
    videoView = rootView.findViewById(R.id.video_view);
    tvTitle = rootView.findViewById(R.id.tv_title);
    actionLayout = rootView.findViewById(R.id.action_layout);
    actionImage = rootView.findViewById(R.id.action_image);
    adContainer = rootView.findViewById(R.id.ad_container);
    recyclerView = rootView.findViewById(R.id.recycler_view);
    loadingLayout = rootView.findViewById(R.id.loading_layout);
    errorLayout = rootView.findViewById(R.id.error_layout);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachment is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_detail, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityNewDetailBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout root is not a LinearLayout; otherwise the
    // constructor sets every field.
    return new ActivityNewDetailBinding((LinearLayout) rootView);
  }
}
