/*
 * Binds layout_info_stream_container_spgtx, whose root is an InfoStreamPager, to six required
 * child views, among them a tab strip and a custom pager. inflate builds the view tree and hands
 * it to bind. bind either returns a binding holding every child or throws with the name of the
 * first missing id.
 */
package com.drasabex.app.news.infostream.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.InfoStreamPager;
import com.drasabex.app.news.infostream.ui.view.MyCustomViewPager;

public final class LayoutInfoStreamContainerSpgtxBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to InfoStreamPager.
   */
  private final InfoStreamPager rootView;

  public final LinearLayout ivTitleSetting;

  public final LinearLayout llContainer;

  public final FrameLayout llSplashContainer;

  public final SlidingTabLayout tabs1;

  public final View viewDividingLine;

  public final MyCustomViewPager viewPager;

  private LayoutInfoStreamContainerSpgtxBinding(InfoStreamPager rootView,
      LinearLayout ivTitleSetting, LinearLayout llContainer,
      FrameLayout llSplashContainer, SlidingTabLayout tabs1,
      View viewDividingLine, MyCustomViewPager viewPager) {
    this.rootView = rootView;
    this.ivTitleSetting = ivTitleSetting;
    this.llContainer = llContainer;
    this.llSplashContainer = llSplashContainer;
    this.tabs1 = tabs1;
    this.viewDividingLine = viewDividingLine;
    this.viewPager = viewPager;
  }

  public InfoStreamPager getRoot() {
    return rootView;
  }

  public static LayoutInfoStreamContainerSpgtxBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout params from, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static LayoutInfoStreamContainerSpgtxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_info_stream_container_spgtx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutInfoStreamContainerSpgtxBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    // Lookups run in field order, and the first null one breaks out with id left on it. Example:
    // if tabs1 and view_pager are both absent, the break happens at tabs1, so only R.id.tabs1 is
    // named in the error.
    missingId: {
      id = R.id.iv_title_setting;
      LinearLayout ivTitleSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSetting == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_splash_container;
      FrameLayout llSplashContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSplashContainer == null) {
        break missingId;
      }

      id = R.id.tabs1;
      SlidingTabLayout tabs1 = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs1 == null) {
        break missingId;
      }

      id = R.id.view_dividing_line;
      // No cast is needed because the field is typed as View, so any view type with this id is
      // accepted.
      View viewDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividingLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MyCustomViewPager viewPager = (MyCustomViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not an InfoStreamPager fails this cast only after every child lookup has
      // succeeded.
      return new LayoutInfoStreamContainerSpgtxBinding((InfoStreamPager) rootView, ivTitleSetting,
          llContainer, llSplashContainer, tabs1, viewDividingLine, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
