/*
 * Holds typed references to the activity_agvideo views: both inflate overloads inflate the layout
 * and pass the root to bind, which finds the placeholder view, title bar, list and loading view by
 * id and wraps them with the root.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.lib_uikit.LoadingFlashView;
import com.drasabex.app.news.spgtx.weight.TitleBarWhiteDetail;

/** View binding of activity_agvideo (the info-stream push video page, CustomVideoActivity). */
public final class ActivityAgvideoBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final View viewPlaceholder;
  @NonNull public final TitleBarWhiteDetail titleBar;
  @NonNull public final RecyclerView rv;
  @NonNull public final LoadingFlashView loadingFlashView;

  private ActivityAgvideoBinding(@NonNull LinearLayout rootView, @NonNull View viewPlaceholder,
      @NonNull TitleBarWhiteDetail titleBar, @NonNull RecyclerView rv, @NonNull LoadingFlashView loadingFlashView) {
    this.rootView = rootView;
    this.viewPlaceholder = viewPlaceholder;
    this.titleBar = titleBar;
    this.rv = rv;
    this.loadingFlashView = loadingFlashView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgvideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the root detached while parent only supplies
    // layout params; with attachToParent set, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_agvideo, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityAgvideoBinding bind(@NonNull View rootView) {
    // Each child is stored as findViewById returns it, and the root must be a LinearLayout for the
    // cast.
    return new ActivityAgvideoBinding((LinearLayout) rootView, rootView.findViewById(R.id.view_placeholder),
        rootView.findViewById(R.id.title_bar), rootView.findViewById(R.id.rv), rootView.findViewById(R.id.loading_flash_view));
  }
}
