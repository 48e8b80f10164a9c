/*
 * Binds a native ad card layout with eighteen required children, including a media view, three
 * image slots and the ad container. inflate builds the tree from a fixed layout resource and
 * forwards its root to bind. bind resolves each child by id in ascending id order and stops at the
 * first one that is absent. Only when all are present does it call the constructor, which stores
 * them in final fields. The binding keeps no state beyond these references and does no work after
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns.
   */
  public final ConstraintLayout rootView;

  public final Barrier barrier;

  public final NativeAdContainer adContainer;

  public final ConstraintLayout cardLayout;

  public final FrameLayout overlayFrame;

  public final RelativeLayout topLayout;

  public final RelativeLayout mediaLayout;

  public final Button actionButton;

  public final MediaView mediaView;

  public final ImageView iconView;

  /**
   * imageOne, imageTwo and imageThree are all required, so a layout with fewer image slots cannot
   * be bound by this class.
   */
  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView closeImage;

  public final View dividerView;

  public final TextView titleView;

  public final TextView headlineView;

  public final TextView descriptionView;

  public final ShapeableImageView avatarImage;

  /**
   * The argument order matches bind's lookup order, not the field order. Many parameters share a
   * type (three TextViews, several ImageViews and two RelativeLayouts), so a swapped pair compiles
   * silently and binds the wrong view.
   */
  public NativeAdBinding(ConstraintLayout rootView, Barrier barrier, RelativeLayout topLayout,
      Button actionButton, TextView descriptionView, ImageView closeImage,
      RelativeLayout mediaLayout, MediaView mediaView, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ShapeableImageView avatarImage, ImageView iconView, View dividerView,
      ConstraintLayout cardLayout, NativeAdContainer adContainer, FrameLayout overlayFrame,
      TextView headlineView, TextView titleView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.topLayout = topLayout;
    this.actionButton = actionButton;
    this.descriptionView = descriptionView;
    this.closeImage = closeImage;
    this.mediaLayout = mediaLayout;
    this.mediaView = mediaView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.avatarImage = avatarImage;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.cardLayout = cardLayout;
    this.adContainer = adContainer;
    this.overlayFrame = overlayFrame;
    this.headlineView = headlineView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching, so parent only supplies layout parameters. When
    // attachToParent is true it is added explicitly, and parent must then be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(2131427407, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView and a null result breaks out of the block at once. The
   * thrown message therefore names the first absent id in ascending order, and any later ones stay
   * unchecked.
   */
  public static NativeAdBinding bind(View rootView) {
    int id;
    // Leaving this block early means the view with the current id was not found.
    missingId: {
      id = 2131230811;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131230814;
      RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131230871;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131230872;
      TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = 2131230927;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131230952;
      RelativeLayout mediaLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = 2131231040;
      MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // The three image lookups use consecutive ids and each is checked on its own, so the error
      // names whichever of them is absent first.
      id = 2131231080;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131231081;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131231082;
      ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131231084;
      ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131231085;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131231152;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // This cardLayout is found with a different id from the field of the same name in
      // FeedAdBinding, so the two layouts cannot be bound by each other's class.
      id = 2131231259;
      ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = 2131231260;
      NativeAdContainer adContainer = (NativeAdContainer) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = 2131231518;
      FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = 2131231531;
      TextView headlineView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }

      id = 2131231535;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups succeed; a root that is not a
      // ConstraintLayout then fails with ClassCastException.
      return new NativeAdBinding((ConstraintLayout) rootView, barrier, topLayout, actionButton,
          descriptionView, closeImage, mediaLayout, mediaView, imageOne, imageTwo, imageThree,
          avatarImage, iconView, dividerView, cardLayout, adContainer, overlayFrame, headlineView,
          titleView);
    }
    // Reached only through a break; id still holds the id whose lookup returned null, and
    // getResourceName turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
