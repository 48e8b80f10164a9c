/*
 * Declares the data-binding type for activity_tab_v2, holding the bottom bar, its three items, a
 * placeholder view and the content ViewPager as final fields. Its static inflate and bind methods
 * do no view lookups themselves. They pass the layout id and DataBindingUtil's default component
 * to ViewDataBinding helpers and return what those build.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarItem;
import com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarLayout;
import com.drasabex.app.news.spgtx.R;

/**
 * Abstract binding for activity_tab_v2 (the pager and the bottom bar of ui.activity.TabActivity);
 * ActivityTabV2BindingImpl does the binding work.
 */
public abstract class ActivityTabV2Binding extends ViewDataBinding {
  @NonNull
  public final BottomBarLayout bottomBar;

  @NonNull
  public final BottomBarItem bottomItemHome;

  @NonNull
  public final BottomBarItem bottomItemMall;

  @NonNull
  public final BottomBarItem bottomItemVideo;

  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final ViewPager vpContent;

  /**
   * The class is abstract, so only a subclass calls this, passing in the views it has already
   * found; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityTabV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBarLayout bottomBar, BottomBarItem bottomItemHome, BottomBarItem bottomItemMall,
      BottomBarItem bottomItemVideo, View viewPlaceholder, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.bottomItemHome = bottomItemHome;
    this.bottomItemMall = bottomItemMall;
    this.bottomItemVideo = bottomItemVideo;
    this.viewPlaceholder = viewPlaceholder;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityTabV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot through the data-binding helper to the inflater, so the
    // one-argument overload, with its null root, yields an unattached view.
    return ViewDataBinding.<ActivityTabV2Binding>inflateInternal(inflater, R.layout.activity_tab_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTabV2Binding bind(@NonNull View view) {
    // The unqualified bind here is ViewDataBinding's static bind for a layout id. The cast holds
    // because what it builds for activity_tab_v2 is typed as this class.
    return (ActivityTabV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tab_v2);
  }
}
