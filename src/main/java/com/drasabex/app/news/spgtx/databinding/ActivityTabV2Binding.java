package com.drasabex.app.news.spgtx.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarItem;
import com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarLayout;
import com.drasabex.app.news.spgtx.R;

/**
 * Holds the views of R.layout.activity_tab_v2. rootView_ and the public rootView both hold the
 * same layout root object; only the children are looked up by id.
 */
public final class ActivityTabV2Binding {
  private final ConstraintLayout rootView_;

  public final BottomBarLayout bottomBar;

  public final BottomBarItem bottomItemHome;

  public final BottomBarItem bottomItemMall;

  public final BottomBarItem bottomItemVideo;

  public final ConstraintLayout rootView;

  public final View viewPlaceholder;

  public final ViewPager vpContent;

  private ActivityTabV2Binding(ConstraintLayout rootView_,
      BottomBarLayout bottomBar, BottomBarItem bottomItemHome,
      BottomBarItem bottomItemMall, BottomBarItem bottomItemVideo,
      ConstraintLayout rootView, View viewPlaceholder,
      ViewPager vpContent) {
    this.rootView_ = rootView_;
    this.bottomBar = bottomBar;
    this.bottomItemHome = bottomItemHome;
    this.bottomItemMall = bottomItemMall;
    this.bottomItemVideo = bottomItemVideo;
    this.rootView = rootView;
    this.viewPlaceholder = viewPlaceholder;
    this.vpContent = vpContent;
  }

  public ConstraintLayout getRoot() {
    return rootView_;
  }

  public static ActivityTabV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so bind always gets the layout root; parent must be
   * non-null when attachToParent is true.
   */
  public static ActivityTabV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tab_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTabV2Binding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    // Views are checked in field order. The first absent one breaks out with its id still in id,
    // and later views go unchecked.
    missingId: {
      id = R.id.bottom_bar;
      BottomBarLayout bottomBar = (BottomBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_item_home;
      BottomBarItem bottomItemHome = (BottomBarItem) ViewBindings.findChildViewById(rootView, id);
      if (bottomItemHome == null) {
        break missingId;
      }

      id = R.id.bottom_item_mall;
      BottomBarItem bottomItemMall = (BottomBarItem) ViewBindings.findChildViewById(rootView, id);
      if (bottomItemMall == null) {
        break missingId;
      }

      id = R.id.bottom_item_video;
      BottomBarItem bottomItemVideo = (BottomBarItem) ViewBindings.findChildViewById(rootView, id);
      if (bottomItemVideo == null) {
        break missingId;
      }

      // The root is not looked up by id: the public rootView field is this same object, cast here.
      // A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // rootView and contentRoot are passed as the same object, filling both rootView_ and
      // rootView.
      return new ActivityTabV2Binding((ConstraintLayout) rootView, bottomBar, bottomItemHome,
          bottomItemMall, bottomItemVideo, contentRoot, viewPlaceholder, vpContent);
    }
    // Names the first absent view in the message via its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
