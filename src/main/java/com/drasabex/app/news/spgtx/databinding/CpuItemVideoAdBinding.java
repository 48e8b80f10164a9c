/*
 * Binds the cpu_item_video_ad layout, whose views match the not-supported item except that a
 * CpuVideoViews container takes the place of the thumbnail image. Inflation hands the root to
 * bind, which fetches five children by id. bind throws a NullPointerException naming the first one
 * absent, and otherwise returns an instance whose public fields are all non-null.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.CpuVideoViews;

public final class CpuItemVideoAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final CardView ccc;

  /**
   * Found by R.id.cpu_video_container. If a view with that id exists but is not a CpuVideoViews,
   * the assignment in bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CpuVideoViews cpuVideoContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout videoContainer;

  private CpuItemVideoAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull CardView ccc,
      @NonNull CpuVideoViews cpuVideoContainer, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.ccc = ccc;
    this.cpuVideoContainer = cpuVideoContainer;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. attachToParent is honoured by the addView below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.cpu_item_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuItemVideoAdBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return with its id still set.
    int id;
    // id always holds the value being looked up, so after a break it names exactly the view that
    // came back null. For example, a layout lacking only ccc reports ccc and never checks
    // cpu_video_container.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.ccc;
      CardView ccc = ViewBindings.findChildViewById(rootView, id);
      if (ccc == null) {
        break missingId;
      }

      id = R.id.cpu_video_container;
      CpuVideoViews cpuVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cpuVideoContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Casting the root can still throw ClassCastException after every child is found.
      return new CpuItemVideoAdBinding((ConstraintLayout) rootView, bottomContainer, ccc,
          cpuVideoContainer, tvTitle, videoContainer);
    }
    // getResourceName turns the int id into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
