/*
 * Binds the feed_native_santu_item3 layout, a RelativeLayout ad item with three main images in a
 * LinearLayout container plus icon, logo and text fields. bind looks up sixteen children by id in
 * order and throws a NullPointerException for the first one absent. It then takes rlTemplate3 from
 * the root itself, so all seventeen public fields are non-null once it returns. Each inflate
 * overload feeds the inflated root into bind.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;

public final class FeedNativeSantuItem3Binding implements ViewBinding {
  /**
   * Same object as rlTemplate3.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appDownloadContainer;

  @NonNull
  public final TextView appName;

  /**
   * Looked up by R.id.container and required like every other child, so a layout without it fails
   * bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView nativeAdlogo;

  @NonNull
  public final ImageView nativeBaidulogo;

  @NonNull
  public final TextView nativeBrandName;

  @NonNull
  public final ImageView nativeIconImage;

  /**
   * nativeMain1 to nativeMain3 are looked up one after another, so a layout lacking native_main2
   * reports native_main2 even if native_main3 is also absent.
   */
  @NonNull
  public final ImageView nativeMain1;

  @NonNull
  public final ImageView nativeMain2;

  @NonNull
  public final ImageView nativeMain3;

  @NonNull
  public final TextView nativePermission;

  @NonNull
  public final TextView nativePrivacy;

  @NonNull
  public final TextView nativePublisher;

  @NonNull
  public final TextView nativeText;

  /**
   * Typed as plain TextView, so any TextView subclass with the native_title id binds.
   */
  @NonNull
  public final TextView nativeTitle;

  @NonNull
  public final TextView nativeVersion;

  /**
   * Set by casting the root in bind, not by lookup; it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlTemplate3;

  private FeedNativeSantuItem3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appDownloadContainer, @NonNull TextView appName,
      @NonNull LinearLayout container, @NonNull ImageView nativeAdlogo,
      @NonNull ImageView nativeBaidulogo, @NonNull TextView nativeBrandName,
      @NonNull ImageView nativeIconImage, @NonNull ImageView nativeMain1,
      @NonNull ImageView nativeMain2, @NonNull ImageView nativeMain3,
      @NonNull TextView nativePermission, @NonNull TextView nativePrivacy,
      @NonNull TextView nativePublisher, @NonNull TextView nativeText,
      @NonNull TextView nativeTitle, @NonNull TextView nativeVersion,
      @NonNull RelativeLayout rlTemplate3) {
    this.rootView = rootView;
    this.appDownloadContainer = appDownloadContainer;
    this.appName = appName;
    this.container = container;
    this.nativeAdlogo = nativeAdlogo;
    this.nativeBaidulogo = nativeBaidulogo;
    this.nativeBrandName = nativeBrandName;
    this.nativeIconImage = nativeIconImage;
    this.nativeMain1 = nativeMain1;
    this.nativeMain2 = nativeMain2;
    this.nativeMain3 = nativeMain3;
    this.nativePermission = nativePermission;
    this.nativePrivacy = nativePrivacy;
    this.nativePublisher = nativePublisher;
    this.nativeText = nativeText;
    this.nativeTitle = nativeTitle;
    this.nativeVersion = nativeVersion;
    this.rlTemplate3 = rlTemplate3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedNativeSantuItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedNativeSantuItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent is applied through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.feed_native_santu_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedNativeSantuItem3Binding bind(@NonNull View rootView) {
    // Any missing view jumps past the return with its id still set.
    int id;
    // The order of checks fixes which id the error names. With app_name and native_version both
    // absent, the message is "Missing required view with ID:
    // com.drasabex.app.news.spgtx:id/app_name".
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

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.native_main1;
      ImageView nativeMain1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeMain1 == null) {
        break missingId;
      }

      id = R.id.native_main2;
      ImageView nativeMain2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeMain2 == null) {
        break missingId;
      }

      id = R.id.native_main3;
      ImageView nativeMain3 = ViewBindings.findChildViewById(rootView, id);
      if (nativeMain3 == null) {
        break missingId;
      }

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
      TextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      id = R.id.native_version;
      TextView nativeVersion = ViewBindings.findChildViewById(rootView, id);
      if (nativeVersion == null) {
        break missingId;
      }

      // The lookup helper searches only below the root, so the root's own view comes from this
      // cast, made after all sixteen lookups. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlTemplate3 = (RelativeLayout) rootView;

      // The root is passed twice, as rootView and as rlTemplate3.
      return new FeedNativeSantuItem3Binding((RelativeLayout) rootView, appDownloadContainer,
          appName, container, nativeAdlogo, nativeBaidulogo, nativeBrandName, nativeIconImage,
          nativeMain1, nativeMain2, nativeMain3, nativePermission, nativePrivacy, nativePublisher,
          nativeText, nativeTitle, nativeVersion, rlTemplate3);
    }
    // Reached only by a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
