/*
 * Binds the settings_fragment layout: a ScrollView root whose rows, mostly a RelativeLayout with
 * its TextView plus a Switch and the cache-size, contact and mini-program tip texts, are held as
 * public final fields. Callers get an instance from either inflate overload or from bind on a view
 * that is already inflated. Each path ends in the private constructor, which looks every field up
 * once by its id. After that the fields are read directly, and getRoot gives the view to attach.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasabex.app.news.spgtx.R;

/**
 * View binding of settings_fragment (the Sp settings list).
 */
public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull private final android.widget.ScrollView rootView;
  @NonNull public final android.widget.RelativeLayout rlContentRecommend;
  @NonNull public final android.widget.TextView tvContentRecommend;
  @NonNull public final android.widget.Switch persionRecommendSwitch;
  @NonNull public final android.widget.RelativeLayout fontsize;
  @NonNull public final android.widget.TextView tvFontSize;
  @NonNull public final android.widget.TextView fontText;
  @NonNull public final android.widget.RelativeLayout rlChildMode;
  @NonNull public final android.widget.TextView tvChildMode;
  @NonNull public final android.widget.RelativeLayout userAgreementView;
  @NonNull public final android.widget.TextView tvUserAgreement;
  @NonNull public final android.widget.RelativeLayout privacyPolicyView;
  @NonNull public final android.widget.TextView tvPrivacyPolicy;
  @NonNull public final android.widget.RelativeLayout rlFeedBack;
  @NonNull public final android.widget.TextView tvFeedback;
  @NonNull public final android.widget.RelativeLayout rlDoClearCache;
  @NonNull public final android.widget.TextView tvClearCache;
  @NonNull public final android.widget.TextView tvCacheSize;
  @NonNull public final android.widget.RelativeLayout rlChannelManage;
  @NonNull public final android.widget.TextView tvChannelManage;
  @NonNull public final android.widget.RelativeLayout rlFavorite;
  @NonNull public final android.widget.TextView tvFavorite;
  @NonNull public final android.widget.RelativeLayout rlContact;
  @NonNull public final android.widget.TextView tvContact;
  @NonNull public final android.widget.TextView tvContactQq;
  @NonNull public final android.widget.RelativeLayout rlGoSmallProgram;
  @NonNull public final android.widget.TextView tvGoSmallProgram;
  @NonNull public final android.widget.TextView tvMiniProgramTip;
  @NonNull public final android.widget.RelativeLayout rlNewVersion;
  @NonNull public final android.widget.TextView tvNewVersionTip;

  /**
   * Each lookup searches the whole tree under rootView and runs only once, here, so these ids must
   * be unique within settings_fragment. Later changes to the tree are not reflected in these
   * fields.
   */
  private SettingsFragmentBinding(@NonNull android.widget.ScrollView rootView) {
    this.rootView = rootView;
    rlContentRecommend = rootView.findViewById(R.id.rl_content_recommend);
    tvContentRecommend = rootView.findViewById(R.id.tv_content_recommend);
    persionRecommendSwitch = rootView.findViewById(R.id.persion_recommend_switch);
    fontsize = rootView.findViewById(R.id.fontsize);
    tvFontSize = rootView.findViewById(R.id.tv_font_size);
    fontText = rootView.findViewById(R.id.font_text);
    rlChildMode = rootView.findViewById(R.id.rl_child_mode);
    tvChildMode = rootView.findViewById(R.id.tv_child_mode);
    userAgreementView = rootView.findViewById(R.id.user_agreement_view);
    tvUserAgreement = rootView.findViewById(R.id.tv_user_agreement);
    privacyPolicyView = rootView.findViewById(R.id.privacy_policy_view);
    tvPrivacyPolicy = rootView.findViewById(R.id.tv_privacy_policy);
    rlFeedBack = rootView.findViewById(R.id.rl_feed_back);
    tvFeedback = rootView.findViewById(R.id.tv_feedback);
    rlDoClearCache = rootView.findViewById(R.id.rl_do_clear_cache);
    tvClearCache = rootView.findViewById(R.id.tv_clear_cache);
    tvCacheSize = rootView.findViewById(R.id.tv_cache_size);
    rlChannelManage = rootView.findViewById(R.id.rl_channel_manage);
    tvChannelManage = rootView.findViewById(R.id.tv_channel_manage);
    rlFavorite = rootView.findViewById(R.id.rl_favorite);
    tvFavorite = rootView.findViewById(R.id.tv_favorite);
    rlContact = rootView.findViewById(R.id.rl_contact);
    tvContact = rootView.findViewById(R.id.tv_contact);
    tvContactQq = rootView.findViewById(R.id.tv_contact_qq);
    rlGoSmallProgram = rootView.findViewById(R.id.rl_go_small_program);
    tvGoSmallProgram = rootView.findViewById(R.id.tv_go_small_program);
    tvMiniProgramTip = rootView.findViewById(R.id.tv_mini_program_tip);
    rlNewVersion = rootView.findViewById(R.id.rl_new_version);
    tvNewVersionTip = rootView.findViewById(R.id.tv_new_version_tip);
  }

  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not resolved against any container.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater in every case. With true the inflater would return the parent
    // rather than the inflated root, and the ScrollView cast in bind would fail. Passing parent
    // still resolves the root's layout params against it.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    // An attachToParent of true needs a non-null parent, because the view is added to it here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // The given view must be the layout's ScrollView root; any other view throws
    // ClassCastException at this cast.
    return new SettingsFragmentBinding((android.widget.ScrollView) rootView);
  }
}
