/*
 * Declares the abstract data-binding type for fragment_mall, holding its ConstraintLayout,
 * TabLayout, MyCustomViewPager and placeholder View as final fields that the constructor sets once
 * from views a subclass resolves. The static inflate overloads create the binding through
 * ViewDataBinding.inflateInternal with R.layout.fragment_mall. The bind overloads wrap an already
 * inflated view under the same layout id, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.MyCustomViewPager;

public abstract class FragmentMallBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MyCustomViewPager viewPager;

  /**
   * Plain View type, so any view class declared at view_placeholder fits.
   */
  @NonNull
  public final View viewPlaceholder;

  /**
   * The view arguments come in alphabetical field order (clSearch, tabs, viewPager,
   * viewPlaceholder), and a subclass must pass its resolved views in that order.
   */
  protected FragmentMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, TabLayout tabs, MyCustomViewPager viewPager, View viewPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.tabs = tabs;
    this.viewPager = viewPager;
    this.viewPlaceholder = viewPlaceholder;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight into inflation; with attachToRoot true and a non-null
    // root, the new view is added to root during inflation.
    return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent for layout params.
    return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, null, false, component);
  }

  public static FragmentMallBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_mall view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMallBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's generic binding for R.layout.fragment_mall to this abstract type.
    return (FragmentMallBinding)bind(component, view, R.layout.fragment_mall);
  }
}
