/*
 * Holds typed references to the views of one inflated ad-card layout, so callers can reach each
 * child without looking it up again. inflate builds the view tree from a fixed layout resource and
 * passes its root to bind. bind finds fourteen child views by id and hands them to the
 * constructor, which only stores them in final fields. Every child is required: bind either
 * returns a binding with every field filled or throws, so a binding made through bind never holds
 * a null child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedAdBinding implements ViewBinding {
  /**
   * The inflated layout's root; getRoot returns this same object.
   */
  public final ConstraintLayout rootView;

  public final Barrier barrier;

  public final NativeAdContainer adContainer;

  public final ConstraintLayout cardLayout;

  public final FrameLayout bottomFrame;

  public final FrameLayout overlayFrame;

  public final Button actionButton;

  public final MediaView mediaView;

  public final ImageView iconView;

  public final ImageView closeImage;

  public final View dividerView;

  public final TextView titleView;

  public final TextView headlineView;

  public final TextView descriptionView;

  public final ShapeableImageView avatarImage;

  /**
   * Parameters follow the order of bind's lookups, not the order of the field declarations.
   * Several share a type, such as the three TextViews, so swapping two arguments still compiles
   * but wires the wrong view to a field.
   */
  public FeedAdBinding(ConstraintLayout rootView, Barrier barrier, Button actionButton,
      TextView descriptionView, ImageView closeImage, MediaView mediaView,
      ShapeableImageView avatarImage, ImageView iconView, View dividerView,
      FrameLayout bottomFrame, NativeAdContainer adContainer, FrameLayout overlayFrame,
      TextView headlineView, TextView titleView, ConstraintLayout cardLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.actionButton = actionButton;
    this.descriptionView = descriptionView;
    this.closeImage = closeImage;
    this.mediaView = mediaView;
    this.avatarImage = avatarImage;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.bottomFrame = bottomFrame;
    this.adContainer = adContainer;
    this.overlayFrame = overlayFrame;
    this.headlineView = headlineView;
    this.titleView = titleView;
    this.cardLayout = cardLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FeedAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters for the root,
    // and attaching is left to the next step. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(2131427408, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child with ViewBindings.findChildViewById, which searches below rootView,
   * in ascending id order. The first lookup that returns null ends the search, so the exception
   * names only the first absent view in that order, even if others are absent too.
   */
  public static FeedAdBinding bind(View rootView) {
    int id;
    // Leaving this block early means the view with the current id was not found.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id whose
      // lookup failed.
      id = 2131230811;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = 2131231040;
      MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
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

      id = 2131231217;
      FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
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

      id = 2131231557;
      ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new FeedAdBinding((ConstraintLayout) rootView, barrier, actionButton,
          descriptionView, closeImage, mediaView, avatarImage, iconView, dividerView, bottomFrame,
          adContainer, overlayFrame, headlineView, titleView, cardLayout);
    }
    // Reached only through a break, so id is always the one whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
