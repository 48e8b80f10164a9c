/*
 * Declares the abstract data-binding type for fragment_main and exposes eight child views as final
 * fields, among them a TabLayout and a MyCustomViewPager. The subclass constructor resolves each
 * view and passes it in, and this constructor only stores them. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.fragment_main, and the bind overloads call
 * ViewDataBinding.bind with the same id. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.MyCustomViewPager;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView title1;

  /**
   * Typed as plain View, so any view class used at view_dividing_line fits the subclass's cast.
   */
  @NonNull
  public final View viewDividingLine;

  @NonNull
  public final MyCustomViewPager viewPager;

  /**
   * Also plain View; the subclass fills it from bindings slot 1.
   */
  @NonNull
  public final View viewPlaceholder;

  /**
   * The view arguments follow alphabetical field order, not layout order, so
   * FragmentMainBindingImpl reorders its slots to match; for example, slot 2 goes to appBar and
   * slot 1 to viewPlaceholder.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appBar, ImageView setting, TabLayout tabs, ImageView title, TextView title1,
      View viewDividingLine, MyCustomViewPager viewPager, View viewPlaceholder) {
    // The subclass passes 0 as the count because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.setting = setting;
    this.tabs = tabs;
    this.title = title;
    this.title1 = title1;
    this.viewDividingLine = viewDividingLine;
    this.viewPager = viewPager;
    this.viewPlaceholder = viewPlaceholder;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the non-deprecated path, and it delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight into inflation, so with attachToRoot true and a non-null
    // root the new view is added during inflation.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached, and no parent is available for layout params.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_main view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's generic binding for this layout id to the abstract type.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
