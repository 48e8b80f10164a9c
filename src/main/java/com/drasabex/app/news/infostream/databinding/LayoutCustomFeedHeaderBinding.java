/*
 * Holds typed references to the layout_custom_feed_header views: inflate creates the header root
 * detached, and bind collects the player, the title row with its text and arrow, and the ad frame
 * by id. The binding keeps no other state, so each bind call gives a fresh object over the same
 * views.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.video.AGVideo;

/** View binding of layout_custom_feed_header (player, title and express ad of CustomVideoActivity's list). */
public final class LayoutCustomFeedHeaderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final AGVideo agPlayer;
  @NonNull public final ConstraintLayout clDetailTitle;
  @NonNull public final TextView tvDetailTitle;
  @NonNull public final ImageView ivArrow;
  @NonNull public final FrameLayout flVideoBottomAdContainer;

  private LayoutCustomFeedHeaderBinding(@NonNull LinearLayout rootView, @NonNull AGVideo agPlayer,
      @NonNull ConstraintLayout clDetailTitle, @NonNull TextView tvDetailTitle, @NonNull ImageView ivArrow,
      @NonNull FrameLayout flVideoBottomAdContainer) {
    this.rootView = rootView;
    this.agPlayer = agPlayer;
    this.clDetailTitle = clDetailTitle;
    this.tvDetailTitle = tvDetailTitle;
    this.ivArrow = ivArrow;
    this.flVideoBottomAdContainer = flVideoBottomAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header root is built without parent layout params and the caller places
    // it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFeedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; it gets the view only through the
    // addView below.
    View root = inflater.inflate(R.layout.layout_custom_feed_header, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFeedHeaderBinding bind(@NonNull View rootView) {
    // The six references are taken as findViewById returns them; getRoot later returns this same
    // LinearLayout, which must be the layout's root type for the cast.
    return new LayoutCustomFeedHeaderBinding((LinearLayout) rootView, rootView.findViewById(R.id.ag_player),
        rootView.findViewById(R.id.cl_detail_title), rootView.findViewById(R.id.tv_detail_title),
        rootView.findViewById(R.id.iv_arrow), rootView.findViewById(R.id.fl_video_bottom_ad_container));
  }
}
