/*
 * Binds the feed_native_listview_ad_row layout, a RelativeLayout row of images, text fields and a
 * BDMarketingTextView title. Inflation passes the root to bind, which looks up fourteen children
 * by id in a fixed order. The fifteenth public field, nativeOuterView, is taken from the root
 * itself. A lookup that returns null ends the sequence with a NullPointerException naming that id;
 * otherwise every public field is non-null and the root is exposed through getRoot.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mobads.sdk.api.BDMarketingTextView;
import com.drasabex.app.news.spgtx.R;

public final class FeedNativeListviewAdRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appDownloadContainer;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView nativeAdlogo;

  @NonNull
  public final ImageView nativeBaidulogo;

  @NonNull
  public final TextView nativeBrandName;

  @NonNull
  public final ImageView nativeIconImage;

  @NonNull
  public final ImageView nativeMainImage;

  @NonNull
  public final ImageView nativeMarketingPendant;

  /**
   * Not looked up by id: bind casts the root into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout nativeOuterView;

  @NonNull
  public final TextView nativePermission;

  @NonNull
  public final TextView nativePrivacy;

  @NonNull
  public final TextView nativePublisher;

  @NonNull
  public final TextView nativeText;

  /**
   * Declared as BDMarketingTextView. If the native_title view is some other class, bind fails with
   * ClassCastException at its lookup rather than with the missing-view error.
   */
  @NonNull
  public final BDMarketingTextView nativeTitle;

  @NonNull
  public final TextView nativeVersion;

  private FeedNativeListviewAdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appDownloadContainer, @NonNull TextView appName,
      @NonNull ImageView nativeAdlogo, @NonNull ImageView nativeBaidulogo,
      @NonNull TextView nativeBrandName, @NonNull ImageView nativeIconImage,
      @NonNull ImageView nativeMainImage, @NonNull ImageView nativeMarketingPendant,
      @NonNull RelativeLayout nativeOuterView, @NonNull TextView nativePermission,
      @NonNull TextView nativePrivacy, @NonNull TextView nativePublisher,
      @NonNull TextView nativeText, @NonNull BDMarketingTextView nativeTitle,
      @NonNull TextView nativeVersion) {
    this.rootView = rootView;
    this.appDownloadContainer = appDownloadContainer;
    this.appName = appName;
    this.nativeAdlogo = nativeAdlogo;
    this.nativeBaidulogo = nativeBaidulogo;
    this.nativeBrandName = nativeBrandName;
    this.nativeIconImage = nativeIconImage;
    this.nativeMainImage = nativeMainImage;
    this.nativeMarketingPendant = nativeMarketingPendant;
    this.nativeOuterView = nativeOuterView;
    this.nativePermission = nativePermission;
    this.nativePrivacy = nativePrivacy;
    this.nativePublisher = nativePublisher;
    this.nativeText = nativeText;
    this.nativeTitle = nativeTitle;
    this.nativeVersion = nativeVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedNativeListviewAdRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedNativeListviewAdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When a parent is given, it only shapes the root's layout
    // params. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.feed_native_listview_ad_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedNativeListviewAdRowBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return with its id still set.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the absent view. A row missing
    // both native_privacy and native_text reports native_privacy only.
    missingId: {
      id = R.id.app_download_container;
      RelativeLayout appDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (appDownloadContainer == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.native_adlogo;
      ImageView nativeAdlogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdlogo == null) {
        break missingId;
      }

      id = R.id.native_baidulogo;
      ImageView nativeBaidulogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeBaidulogo == null) {
        break missingId;
      }

      id = R.id.native_brand_name;
      TextView nativeBrandName = ViewBindings.findChildViewById(rootView, id);
      if (nativeBrandName == null) {
        break missingId;
      }

      id = R.id.native_icon_image;
      ImageView nativeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeIconImage == null) {
        break missingId;
      }

      id = R.id.native_main_image;
      ImageView nativeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeMainImage == null) {
        break missingId;
      }

      id = R.id.native_marketing_pendant;
      ImageView nativeMarketingPendant = ViewBindings.findChildViewById(rootView, id);
      if (nativeMarketingPendant == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by this
      // cast. A root that is not a RelativeLayout throws ClassCastException here, after the first
      // eight lookups pass and before the remaining six run.
      RelativeLayout nativeOuterView = (RelativeLayout) rootView;

      id = R.id.native_permission;
      TextView nativePermission = ViewBindings.findChildViewById(rootView, id);
      if (nativePermission == null) {
        break missingId;
      }

      id = R.id.native_privacy;
      TextView nativePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (nativePrivacy == null) {
        break missingId;
      }

      id = R.id.native_publisher;
      TextView nativePublisher = ViewBindings.findChildViewById(rootView, id);
      if (nativePublisher == null) {
        break missingId;
      }

      id = R.id.native_text;
      TextView nativeText = ViewBindings.findChildViewById(rootView, id);
      if (nativeText == null) {
        break missingId;
      }

      id = R.id.native_title;
      BDMarketingTextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      id = R.id.native_version;
      TextView nativeVersion = ViewBindings.findChildViewById(rootView, id);
      if (nativeVersion == null) {
        break missingId;
      }

      // rootView and nativeOuterView receive the same reference, each cast separately.
      return new FeedNativeListviewAdRowBinding((RelativeLayout) rootView, appDownloadContainer,
          appName, nativeAdlogo, nativeBaidulogo, nativeBrandName, nativeIconImage, nativeMainImage,
          nativeMarketingPendant, nativeOuterView, nativePermission, nativePrivacy, nativePublisher,
          nativeText, nativeTitle, nativeVersion);
    }
    // Reached only by a break; getResourceName renders the id as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
