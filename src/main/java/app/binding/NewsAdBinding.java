/*
 * Binds a news-feed ad layout with twenty-two required children, among them a marketing text view
 * and native view from the ad SDK, a custom progress button and a ConstraintLayout Group. inflate
 * builds the tree from a fixed layout resource and passes its root to bind. bind resolves the
 * children one by one in ascending id order. It then either builds the binding with every
 * reference filled or throws, naming the first absent id. Beyond these final references the class
 * holds no state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.baidu.mobads.sdk.api.BDMarketingTextView;
import com.baidu.mobads.sdk.api.XNativeView;
import com.google.android.material.imageview.ShapeableImageView;
import com.drasabex.app.news.spgtx.weight.CustomProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsAdBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Barrier barrier;

  public final ConstraintLayout bodyLayout;

  public final ConstraintLayout contentLayout;

  public final FrameLayout frameContainer;

  public final ImageView logoImage;

  public final BDMarketingTextView marketingView;

  public final XNativeView nativeView;

  public final View overlayView;

  public final ImageView iconView;

  public final ImageView coverImage;

  public final ImageView closeImage;

  public final CustomProgressButton downloadButton;

  public final View topDivider;

  public final View bottomDivider;

  public final TextView sourceView;

  public final TextView timeView;

  public final TextView adTagView;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * A Group is a ConstraintLayout helper with no drawing of its own, yet it is still looked up by
   * id like any other child and must be present.
   */
  public final Group infoGroup;

  public final ConstraintLayout actionLayout;

  public final ShapeableImageView avatarImage;

  /**
   * Twenty-three parameters, ordered as bind looks them up. Fields of the same type, such as the
   * four TextViews or the three ConstraintLayouts, can be swapped by mistake without a compile
   * error.
   */
  public NewsAdBinding(ConstraintLayout rootView, Barrier barrier, TextView adTagView,
      ImageView closeImage, View topDivider, View bottomDivider, ConstraintLayout contentLayout,
      View overlayView, Group infoGroup, ImageView iconView, ConstraintLayout bodyLayout,
      ImageView coverImage, TextView sourceView, ShapeableImageView avatarImage,
      ImageView logoImage, ConstraintLayout actionLayout, TextView titleView,
      TextView subtitleView, CustomProgressButton downloadButton, TextView timeView,
      BDMarketingTextView marketingView, XNativeView nativeView, FrameLayout frameContainer) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.adTagView = adTagView;
    this.closeImage = closeImage;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.overlayView = overlayView;
    this.infoGroup = infoGroup;
    this.iconView = iconView;
    this.bodyLayout = bodyLayout;
    this.coverImage = coverImage;
    this.sourceView = sourceView;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.actionLayout = actionLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.downloadButton = downloadButton;
    this.timeView = timeView;
    this.marketingView = marketingView;
    this.nativeView = nativeView;
    this.frameContainer = frameContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NewsAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so parent only provides layout parameters. An explicit addView
    // follows when requested, which needs a non-null parent.
    View root = inflater.inflate(2131427402, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first child that findChildViewById cannot find below rootView. Because ids are
   * checked in ascending order, a layout missing several children reports only the lowest-numbered
   * one.
   */
  public static NewsAdBinding bind(View rootView) {
    int id;
    // Leaving this block early means the view with the current id was not found.
    missingId: {
      id = 2131230811;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131230831;
      TextView adTagView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTagView == null) {
        break missingId;
      }

      id = 2131230927;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // topDivider and bottomDivider use consecutive ids and are typed only as View, so a view of
      // any class with those ids satisfies the lookup.
      id = 2131230977;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131230978;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131231136;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Same id value as the field named dividerView in the other bindings; here the view is kept
      // as overlayView.
      id = 2131231152;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131231166;
      Group infoGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = 2131231263;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131231265;
      ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131231268;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131231270;
      TextView sourceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sourceView == null) {
        break missingId;
      }

      id = 2131231272;
      ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131231274;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131231278;
      ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131231279;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131231280;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view with this id is of another class. A null
      // result passes the cast and leads to the break instead.
      id = 2131231281;
      CustomProgressButton downloadButton = (CustomProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = 2131231282;
      TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = 2131231286;
      BDMarketingTextView marketingView = (BDMarketingTextView) ViewBindings.findChildViewById(rootView, id);
      if (marketingView == null) {
        break missingId;
      }

      id = 2131231288;
      XNativeView nativeView = (XNativeView) ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      // Same id value as overlayFrame in FeedAdBinding and NativeAdBinding, stored here as
      // frameContainer.
      id = 2131231518;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a wrong root type surfaces only
      // for a layout that has all twenty-two children.
      return new NewsAdBinding((ConstraintLayout) rootView, barrier, adTagView, closeImage,
          topDivider, bottomDivider, contentLayout, overlayView, infoGroup, iconView, bodyLayout,
          coverImage, sourceView, avatarImage, logoImage, actionLayout, titleView, subtitleView,
          downloadButton, timeView, marketingView, nativeView, frameContainer);
    }
    // Reached only through a break, so id is the one whose lookup returned null; the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
