/*
 * Turns the activity_child_forgot_password layout into an object with one typed field per required
 * child view. Callers either call inflate, which builds the view tree and then calls bind, or call
 * bind on a tree they already hold. bind looks up each id in turn and either returns a binding
 * holding the root and all four views, or throws naming the first id not found.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;

/**
 * Typed holder for activity_child_forgot_password (ConstraintLayout root; every view required).
 */
public final class ActivityChildForgotPasswordBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFindApp;

  @NonNull
  public final View viewPlaceholder;

  private ActivityChildForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleBack, @NonNull TextView tvConfirm, @NonNull TextView tvFindApp,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.tvConfirm = tvConfirm;
    this.tvFindApp = tvFindApp;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no layout params from a container to the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; passing parent still lets the inflater build layout params for
    // the root, and the manual addView below is what attaches it. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_child_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildForgotPasswordBinding bind(@NonNull View rootView) {
    // id records which lookup failed; only the path that breaks out of the labelled block sets it.
    int id;
    // Each missing view jumps past the return to the throw, so the checks run in field order and
    // only the first absent one is reported: if tv_confirm and tv_find_app are both missing, the
    // message names tv_confirm.
    missingId: {
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, R.id.iv_title_back);
      if (ivTitleBack == null) {
        id = R.id.iv_title_back;
        break missingId;
      }
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }
      TextView tvFindApp = ViewBindings.findChildViewById(rootView, R.id.tv_find_app);
      if (tvFindApp == null) {
        id = R.id.tv_find_app;
        break missingId;
      }
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, R.id.view_placeholder);
      if (viewPlaceholder == null) {
        id = R.id.view_placeholder;
        break missingId;
      }
      return new ActivityChildForgotPasswordBinding((ConstraintLayout) rootView, ivTitleBack,
          tvConfirm, tvFindApp, viewPlaceholder);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
