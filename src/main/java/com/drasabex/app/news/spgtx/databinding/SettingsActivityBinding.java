/*
 * Binds the settings screen layout, a LinearLayout root with twenty-four required children. They
 * cover font size, a recommendation switch, privacy policy, user agreement, contact, feedback, a
 * small program entry, version tips and a TitleBarWhiteDetail title bar. inflate creates the view
 * tree and passes its root to bind, which resolves each child by id in a fixed order and throws
 * NullPointerException at the first one not found. A successful bind yields an object whose public
 * final fields give direct access to every control, and getRoot returns the root.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.TitleBarWhiteDetail;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All view fields are non-null and assigned once, so none can be replaced after construction.
   */
  @NonNull
  public final TextView fontText;

  @NonNull
  public final RelativeLayout fontsize;

  @NonNull
  public final ImageView ivUpdatePoint;

  /**
   * Typed as the platform Switch, so the view at this id must be an android.widget.Switch or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final Switch persionRecommendSwitch;

  @NonNull
  public final RelativeLayout privacyPolicyView;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final ImageView rightImg2;

  @NonNull
  public final ImageView rightImg3;

  @NonNull
  public final ConstraintLayout rlGoSmallProgram;

  @NonNull
  public final FrameLayout settings;

  /**
   * The view at R.id.titleBar must be a TitleBarWhiteDetail or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TitleBarWhiteDetail titleBar;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactQq;

  @NonNull
  public final TextView tvContentRecommend;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvGoSmallProgram;

  @NonNull
  public final TextView tvMiniProgramTip;

  /**
   * Despite the tv prefix, this field is an ImageView, matching the type bind assigns it to.
   */
  @NonNull
  public final ImageView tvNew;

  @NonNull
  public final TextView tvNewVersionTip;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final RelativeLayout userAgreementView;

  /**
   * Declared as plain View, so a widget of any class at R.id.view_placeholder satisfies bind.
   */
  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, with twenty-five parameters in the same order as the fields; bind is the only caller.
   */
  private SettingsActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView fontText,
      @NonNull RelativeLayout fontsize, @NonNull ImageView ivUpdatePoint,
      @NonNull Switch persionRecommendSwitch, @NonNull RelativeLayout privacyPolicyView,
      @NonNull ImageView rightImg, @NonNull ImageView rightImg2, @NonNull ImageView rightImg3,
      @NonNull ConstraintLayout rlGoSmallProgram, @NonNull FrameLayout settings,
      @NonNull TitleBarWhiteDetail titleBar, @NonNull TextView tvContact,
      @NonNull TextView tvContactQq, @NonNull TextView tvContentRecommend,
      @NonNull TextView tvFeedback, @NonNull TextView tvFontSize, @NonNull TextView tvGoSmallProgram,
      @NonNull TextView tvMiniProgramTip, @NonNull ImageView tvNew,
      @NonNull TextView tvNewVersionTip, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement, @NonNull RelativeLayout userAgreementView,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.fontText = fontText;
    this.fontsize = fontsize;
    this.ivUpdatePoint = ivUpdatePoint;
    this.persionRecommendSwitch = persionRecommendSwitch;
    this.privacyPolicyView = privacyPolicyView;
    this.rightImg = rightImg;
    this.rightImg2 = rightImg2;
    this.rightImg3 = rightImg3;
    this.rlGoSmallProgram = rlGoSmallProgram;
    this.settings = settings;
    this.titleBar = titleBar;
    this.tvContact = tvContact;
    this.tvContactQq = tvContactQq;
    this.tvContentRecommend = tvContentRecommend;
    this.tvFeedback = tvFeedback;
    this.tvFontSize = tvFontSize;
    this.tvGoSmallProgram = tvGoSmallProgram;
    this.tvMiniProgramTip = tvMiniProgramTip;
    this.tvNew = tvNew;
    this.tvNewVersionTip = tvNewVersionTip;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.userAgreementView = userAgreementView;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent, if any, provide layout params only. addView
    // below attaches the root when requested, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before the lookup, so when any lookup returns null the break leaves
    // id pointing at that view. For example, with fontText present and fontsize absent, the
    // message names R.id.fontsize and no later view is searched.
    missingId: {
      id = R.id.fontText;
      TextView fontText = ViewBindings.findChildViewById(rootView, id);
      if (fontText == null) {
        break missingId;
      }

      id = R.id.fontsize;
      RelativeLayout fontsize = ViewBindings.findChildViewById(rootView, id);
      if (fontsize == null) {
        break missingId;
      }

      id = R.id.iv_update_point;
      ImageView ivUpdatePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdatePoint == null) {
        break missingId;
      }

      id = R.id.persion_recommend_switch;
      // findChildViewById returns a generic type, so a view of another class at this id fails with
      // ClassCastException at this assignment instead of reaching the missing-view path.
      Switch persionRecommendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (persionRecommendSwitch == null) {
        break missingId;
      }

      id = R.id.privacy_policy_view;
      RelativeLayout privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.rightImg;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.rightImg2;
      ImageView rightImg2 = ViewBindings.findChildViewById(rootView, id);
      if (rightImg2 == null) {
        break missingId;
      }

      id = R.id.rightImg3;
      ImageView rightImg3 = ViewBindings.findChildViewById(rootView, id);
      if (rightImg3 == null) {
        break missingId;
      }

      id = R.id.rl_go_small_program;
      ConstraintLayout rlGoSmallProgram = ViewBindings.findChildViewById(rootView, id);
      if (rlGoSmallProgram == null) {
        break missingId;
      }

      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The id names here mix camelCase (titleBar, fontText, rightImg) and snake_case; each lookup
      // uses the R.id constant exactly as named.
      id = R.id.titleBar;
      TitleBarWhiteDetail titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_qq;
      TextView tvContactQq = ViewBindings.findChildViewById(rootView, id);
      if (tvContactQq == null) {
        break missingId;
      }

      id = R.id.tv_content_recommend;
      TextView tvContentRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRecommend == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_go_small_program;
      TextView tvGoSmallProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSmallProgram == null) {
        break missingId;
      }

      id = R.id.tv_mini_program_tip;
      TextView tvMiniProgramTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniProgramTip == null) {
        break missingId;
      }

      id = R.id.tv_new;
      ImageView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_new_version_tip;
      TextView tvNewVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTip == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.user_agreement_view;
      RelativeLayout userAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementView == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      // This is the last lookup; the constructor is reached only after it succeeds.
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's top
      // element is another type; the twenty-four children follow in constructor order.
      return new SettingsActivityBinding((LinearLayout) rootView, fontText, fontsize, ivUpdatePoint,
          persionRecommendSwitch, privacyPolicyView, rightImg, rightImg2, rightImg3,
          rlGoSmallProgram, settings, titleBar, tvContact, tvContactQq, tvContentRecommend,
          tvFeedback, tvFontSize, tvGoSmallProgram, tvMiniProgramTip, tvNew, tvNewVersionTip,
          tvPrivacyPolicy, tvUserAgreement, userAgreementView, viewPlaceholder);
    }
    // Only reached through a break; getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
