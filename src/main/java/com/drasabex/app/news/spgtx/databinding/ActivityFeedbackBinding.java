/*
 * Declares the typed holder for activity_feedback, exposing a submit Button, an EditText and a
 * TitleBar, plus a bindable FeedbackVM that a subclass sets. Overloads without a component fall
 * back to DataBindingUtil's default one. inflateInternal or the base bind then does the real work
 * for layout activity_feedback, and the result is cast to this type.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.TitleBar;
import com.drasabex.app.news.spgtx.vm.FeedbackVM;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TitleBar titleBar;

  /**
   * getFeedbackVm reads this back; it stays null until the subclass's setFeedbackVm stores a
   * value.
   */
  @Bindable
  protected FeedbackVM mFeedbackVm;

  /**
   * The subclass passes views already located from the layout, along with the number of observable
   * fields the base should watch.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etInput, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.titleBar = titleBar;
  }

  public abstract void setFeedbackVm(@Nullable FeedbackVM feedbackVm);

  @Nullable
  public FeedbackVM getFeedbackVm() {
    return mFeedbackVm;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps this overload in step with the deprecated one that
    // accepts an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the protected static ViewDataBinding.bind with this layout's id and casts the
    // result.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
