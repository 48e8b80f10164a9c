/*
 * Wraps the activity_details layout in a typed holder of its ConstraintLayout root and five
 * children: a WebView, a LinearLayout, a WebProgress, a TitleBarWhiteDetail and a plain View.
 * inflate builds the tree and defers to bind. bind resolves each child by id in declaration order
 * and stops at the first miss, turning it into a NullPointerException that names the resource.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.weight.WebProgress;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.TitleBarWhiteDetail;

public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView adWebView;

  @NonNull
  public final LinearLayout infoStreamEmptyView;

  @NonNull
  public final WebProgress progress;

  @NonNull
  public final TitleBarWhiteDetail titleBar;

  @NonNull
  public final View viewPlaceholder;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked every field for null.
   */
  private ActivityDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull WebView adWebView,
      @NonNull LinearLayout infoStreamEmptyView, @NonNull WebProgress progress,
      @NonNull TitleBarWhiteDetail titleBar, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.adWebView = adWebView;
    this.infoStreamEmptyView = infoStreamEmptyView;
    this.progress = progress;
    this.titleBar = titleBar;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if ad_web_view and info_stream_empty_view are found but progress is not, id becomes
    // R.id.progress and the break skips the remaining lookups and the return.
    missingId: {
      WebView adWebView = ViewBindings.findChildViewById(rootView, R.id.ad_web_view);
      if (adWebView == null) {
        id = R.id.ad_web_view;
        break missingId;
      }
      LinearLayout infoStreamEmptyView = ViewBindings.findChildViewById(rootView, R.id.info_stream_empty_view);
      if (infoStreamEmptyView == null) {
        id = R.id.info_stream_empty_view;
        break missingId;
      }
      WebProgress progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }
      TitleBarWhiteDetail titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
      if (titleBar == null) {
        id = R.id.titleBar;
        break missingId;
      }
      // viewPlaceholder is checked last and typed only as View, so any view type with that id
      // satisfies the lookup.
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, R.id.view_placeholder);
      if (viewPlaceholder == null) {
        id = R.id.view_placeholder;
        break missingId;
      }
      // Casting rootView fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ActivityDetailsBinding((ConstraintLayout) rootView, adWebView, infoStreamEmptyView,
          progress, titleBar, viewPlaceholder);
    }
    // Turns the numeric id into a name such as "com.drasabex.app.news.spgtx:id/progress" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
