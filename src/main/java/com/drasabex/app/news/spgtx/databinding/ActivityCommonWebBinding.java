/*
 * Declares the typed holder for activity_common_web, with its four child views and a bindable
 * CommonWebVM slot, and leaves setDetails to a subclass. Each inflate or bind overload without a
 * component argument passes DataBindingUtil's default component to the overload that takes one.
 * Those overloads hand the layout id to ViewDataBinding, which builds the concrete binding and
 * returns it cast to this type.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.spgtx.weight.WebProgress;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.TitleBar;
import com.drasabex.app.news.spgtx.vm.CommonWebVM;

public abstract class ActivityCommonWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWebViewContainer;

  @NonNull
  public final LayoutEmptyViewBinding includeEmpty;

  @NonNull
  public final WebProgress progress;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Holds the view model given to setDetails; getDetails returns it and gives null until one is
   * set.
   */
  @Bindable
  protected CommonWebVM mDetails;

  /**
   * Only a subclass constructs this, passing the views it has already located and the count of
   * observable fields the base class should track.
   */
  protected ActivityCommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWebViewContainer, LayoutEmptyViewBinding includeEmpty, WebProgress progress,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWebViewContainer = flWebViewContainer;
    this.includeEmpty = includeEmpty;
    this.progress = progress;
    this.titleBar = titleBar;
  }

  public abstract void setDetails(@Nullable CommonWebVM details);

  @Nullable
  public CommonWebVM getDetails() {
    return mDetails;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Using the default component keeps this overload in step with the deprecated one that takes
    // an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, null, false, component);
  }

  public static ActivityCommonWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the protected static ViewDataBinding.bind, which resolves the binding for view against
    // this layout id, and casts the result to this type.
    return (ActivityCommonWebBinding)bind(component, view, R.layout.activity_common_web);
  }
}
