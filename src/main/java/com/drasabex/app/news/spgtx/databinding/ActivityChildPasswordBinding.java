/*
 * Gives typed access to activity_child_password: a back icon, an MNPasswordEditText input, several
 * texts and a placeholder view. Callers either call inflate, which creates the tree and delegates
 * to bind, or call bind on an existing root. bind looks up all seven ids in declaration order and
 * returns the holder only if each one is present; otherwise it throws a NullPointerException
 * naming the first gap.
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
import com.maning.pswedittextlibrary.MNPasswordEditText;

/**
 * Typed holder for activity_child_password (ConstraintLayout root; every view required).
 */
public final class ActivityChildPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleBack;

  /**
   * Password input from the MNPasswordEditText library; bind resolves it by R.id.mn_pwd just like
   * the plain views.
   */
  @NonNull
  public final MNPasswordEditText mnPwd;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPlaceholder;

  private ActivityChildPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleBack, @NonNull MNPasswordEditText mnPwd, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvForgetPwd, @NonNull TextView tvTitle,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.mnPwd = mnPwd;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvForgetPwd = tvForgetPwd;
    this.tvTitle = tvTitle;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned tree is the layout's root. Attachment, when requested,
    // is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_child_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one exit: each null result stores its id and breaks, skipping the
    // return. With mn_pwd and tv_title both missing, the mn_pwd check runs first, so the message
    // names mn_pwd.
    missingId: {
      // findChildViewById searches below the root only, so an id set on the root view itself would
      // not be found.
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, R.id.iv_title_back);
      if (ivTitleBack == null) {
        id = R.id.iv_title_back;
        break missingId;
      }
      MNPasswordEditText mnPwd = ViewBindings.findChildViewById(rootView, R.id.mn_pwd);
      if (mnPwd == null) {
        id = R.id.mn_pwd;
        break missingId;
      }
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, R.id.tv_forget_pwd);
      if (tvForgetPwd == null) {
        id = R.id.tv_forget_pwd;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, R.id.view_placeholder);
      if (viewPlaceholder == null) {
        id = R.id.view_placeholder;
        break missingId;
      }
      return new ActivityChildPasswordBinding((ConstraintLayout) rootView, ivTitleBack, mnPwd,
          tvConfirm, tvContent, tvForgetPwd, tvTitle, viewPlaceholder);
    }
    // Only reached through a break, when id is the first missing view; getResourceName turns it
    // into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
