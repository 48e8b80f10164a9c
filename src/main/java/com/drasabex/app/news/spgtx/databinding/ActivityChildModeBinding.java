/*
 * Builds a typed view holder for activity_child_mode, a screen with a web view container, a
 * WebProgress bar, a TitleBarWhiteDetail title bar, an exit text and a placeholder view. inflate
 * creates the tree from the layout and hands it to bind. bind walks the five ids in declaration
 * order and either returns a binding with every field filled, or throws a NullPointerException
 * naming the first id it could not find. The instance keeps no other state beyond these view
 * references.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.weight.TitleBarWhiteDetail;
import com.drasabex.app.news.spgtx.weight.WebProgress;

/**
 * Typed holder for activity_child_mode (ConstraintLayout root; every view required).
 */
public final class ActivityChildModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWebViewContainer;

  @NonNull
  public final WebProgress progress;

  @NonNull
  public final TitleBarWhiteDetail titleBar;

  @NonNull
  public final TextView tvExitChildMode;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityChildModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWebViewContainer, @NonNull WebProgress progress,
      @NonNull TitleBarWhiteDetail titleBar, @NonNull TextView tvExitChildMode,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.flWebViewContainer = flWebViewContainer;
    this.progress = progress;
    this.titleBar = titleBar;
    this.tvExitChildMode = tvExitChildMode;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation instead of being passed to the inflater,
    // so root is always the layout's own root and bind's cast applies to it. parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_child_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root view itself.
      FrameLayout flWebViewContainer = ViewBindings.findChildViewById(rootView,
          R.id.fl_web_view_container);
      if (flWebViewContainer == null) {
        id = R.id.fl_web_view_container;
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
      TextView tvExitChildMode = ViewBindings.findChildViewById(rootView, R.id.tv_exit_child_mode);
      if (tvExitChildMode == null) {
        id = R.id.tv_exit_child_mode;
        break missingId;
      }
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, R.id.view_placeholder);
      if (viewPlaceholder == null) {
        id = R.id.view_placeholder;
        break missingId;
      }
      // The root is cast only after all five views are found, so a missing child is reported
      // before any ClassCastException from a wrong root type.
      return new ActivityChildModeBinding((ConstraintLayout) rootView, flWebViewContainer, progress,
          titleBar, tvExitChildMode, viewPlaceholder);
    }
    // Reached only by a break, when id holds the first missing view's id; a layout lacking only
    // tv_exit_child_mode gives a message ending in that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
