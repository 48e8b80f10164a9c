/*
 * Wraps one inflated feed_native_santu_item layout and keeps typed references to its text, image
 * and container views, so callers can fill the item without repeating id lookups. The inflate
 * overloads inflate a detached root and pass it to bind; callers that already hold a root can call
 * bind directly. bind looks up each required child by id in a fixed order and throws on the first
 * one that is absent, so any instance it returns has non-null references in every field. The root
 * serves as rootView, as rlTemplate1 and as the value of getRoot.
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

public final class FeedNativeSantuItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the root to
   * RelativeLayout directly, so it fails with ClassCastException for a root of another class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appDownloadContainer;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAdlogo;

  @NonNull
  public final ImageView ivBaidulogo;

  @NonNull
  public final TextView ivBrandname;

  @NonNull
  public final TextView ivDesc;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMain1;

  @NonNull
  public final ImageView ivMain2;

  @NonNull
  public final ImageView ivMain3;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView nativePermission;

  @NonNull
  public final TextView nativePrivacy;

  @NonNull
  public final TextView nativePublisher;

  @NonNull
  public final TextView nativeVersion;

  /**
   * Holds the same object as rootView: bind reuses the root here rather than searching for it,
   * because findChildViewById searches only the root's children.
   */
  @NonNull
  public final RelativeLayout rlTemplate1;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null; the constructor just stores the references.
   */
  private FeedNativeSantuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appDownloadContainer, @NonNull TextView appName,
      @NonNull LinearLayout container, @NonNull ImageView ivAdlogo, @NonNull ImageView ivBaidulogo,
      @NonNull TextView ivBrandname, @NonNull TextView ivDesc, @NonNull ImageView ivIcon,
      @NonNull ImageView ivMain1, @NonNull ImageView ivMain2, @NonNull ImageView ivMain3,
      @NonNull TextView ivTitle, @NonNull TextView nativePermission,
      @NonNull TextView nativePrivacy, @NonNull TextView nativePublisher,
      @NonNull TextView nativeVersion, @NonNull RelativeLayout rlTemplate1) {
    this.rootView = rootView;
    this.appDownloadContainer = appDownloadContainer;
    this.appName = appName;
    this.container = container;
    this.ivAdlogo = ivAdlogo;
    this.ivBaidulogo = ivBaidulogo;
    this.ivBrandname = ivBrandname;
    this.ivDesc = ivDesc;
    this.ivIcon = ivIcon;
    this.ivMain1 = ivMain1;
    this.ivMain2 = ivMain2;
    this.ivMain3 = ivMain3;
    this.ivTitle = ivTitle;
    this.nativePermission = nativePermission;
    this.nativePrivacy = nativePrivacy;
    this.nativePublisher = nativePublisher;
    this.nativeVersion = nativeVersion;
    this.rlTemplate1 = rlTemplate1;
  }

  /**
   * After the one-argument inflate, this detached root is what the caller must add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static FeedNativeSantuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build layout params, and inflation is
   * always detached; the root is then added with addView when attachToParent is true. Because of
   * this, bind always receives the inflated root and never the parent, and attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static FeedNativeSantuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_native_santu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing view is reported, even if several are absent. For example, if
   * app_download_container is found but app_name is not, id still holds R.id.app_name at the
   * break, and the exception text is "Missing required view with ID: " followed by a name of the
   * form <package>:id/app_name.
   */
  @NonNull
  public static FeedNativeSantuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      id = R.id.iv_adlogo;
      ImageView ivAdlogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdlogo == null) {
        break missingId;
      }

      id = R.id.iv_baidulogo;
      ImageView ivBaidulogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBaidulogo == null) {
        break missingId;
      }

      id = R.id.iv_brandname;
      TextView ivBrandname = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandname == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      TextView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_main1;
      ImageView ivMain1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMain1 == null) {
        break missingId;
      }

      id = R.id.iv_main2;
      ImageView ivMain2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMain2 == null) {
        break missingId;
      }

      id = R.id.iv_main3;
      ImageView ivMain3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMain3 == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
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

      id = R.id.native_version;
      TextView nativeVersion = ViewBindings.findChildViewById(rootView, id);
      if (nativeVersion == null) {
        break missingId;
      }

      // The root needs no lookup and no id change, so a root of the wrong class surfaces as a
      // ClassCastException, not as the missing-view exception.
      RelativeLayout rlTemplate1 = (RelativeLayout) rootView;

      return new FeedNativeSantuItemBinding((RelativeLayout) rootView, appDownloadContainer,
          appName, container, ivAdlogo, ivBaidulogo, ivBrandname, ivDesc, ivIcon, ivMain1, ivMain2,
          ivMain3, ivTitle, nativePermission, nativePrivacy, nativePublisher, nativeVersion,
          rlTemplate1);
    }
    // The resource name is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
