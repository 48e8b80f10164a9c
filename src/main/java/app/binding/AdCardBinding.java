/*
 * Wraps one inflated ad card layout and holds a typed reference to each of its 38 required child
 * views, including the `BDMarketingTextView`, `XNativeView` and `CustomProgressButton` widgets.
 * Callers either call `inflate`, which inflates the layout and optionally adds it to a parent
 * before delegating, or call `bind` on a view they already have. `bind` resolves every child by id
 * in a fixed order inside a labelled block and hands all of them to the constructor. If any lookup
 * returns null, it throws instead of returning a partly filled binding. The fields are final and
 * never reassigned, so a binding always describes the same view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.mobads.sdk.api.BDMarketingTextView;
import com.baidu.mobads.sdk.api.XNativeView;
import com.google.android.material.imageview.ShapeableImageView;
import com.drasabex.app.news.spgtx.weight.CustomProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field points into the tree under `rootView`. Holders keep the binding for as long as
 * they use the card.
 */
public final class AdCardBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to `bind`, cast to `ConstraintLayout`. `getRoot` returns
   * it, and it is the view to add to a parent or list.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final ConstraintLayout layoutFive;

  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final ImageView image9;

  @NonNull
  public final ImageView image10;

  @NonNull
  public final ImageView image11;

  @NonNull
  public final ImageView image12;

  @NonNull
  public final ImageView image13;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final CustomProgressButton progressButton;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final BDMarketingTextView adMarketing1;

  @NonNull
  public final BDMarketingTextView adMarketing2;

  @NonNull
  public final BDMarketingTextView adMarketing3;

  @NonNull
  public final BDMarketingTextView adMarketing4;

  @NonNull
  public final XNativeView nativeView;

  @NonNull
  public final FrameLayout frameContainer;

  public AdCardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FrameLayout frameOne, @NonNull TextView titleView, @NonNull ImageView iconView,
      @NonNull View separatorTop, @NonNull View separatorBottom,
      @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutTwo,
      @NonNull ConstraintLayout layoutThree, @NonNull ConstraintLayout layoutFour,
      @NonNull ConstraintLayout layoutFive, @NonNull View spacer, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
      @NonNull ImageView image8, @NonNull TextView titleText, @NonNull ShapeableImageView shapeImage,
      @NonNull ImageView image9, @NonNull ImageView image10, @NonNull ImageView image11,
      @NonNull ImageView image12, @NonNull ImageView image13,
      @NonNull ConstraintLayout layoutBody, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull CustomProgressButton progressButton, @NonNull TextView textThree,
      @NonNull BDMarketingTextView adMarketing1, @NonNull BDMarketingTextView adMarketing2,
      @NonNull BDMarketingTextView adMarketing3, @NonNull BDMarketingTextView adMarketing4,
      @NonNull XNativeView nativeView, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.frameOne = frameOne;
    this.titleView = titleView;
    this.iconView = iconView;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.spacer = spacer;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.titleText = titleText;
    this.shapeImage = shapeImage;
    this.image9 = image9;
    this.image10 = image10;
    this.image11 = image11;
    this.image12 = image12;
    this.image13 = image13;
    this.layoutBody = layoutBody;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.progressButton = progressButton;
    this.textThree = textThree;
    this.adMarketing1 = adMarketing1;
    this.adMarketing2 = adMarketing2;
    this.adMarketing3 = adMarketing3;
    this.adMarketing4 = adMarketing4;
    this.nativeView = nativeView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, not a fresh lookup. Repeated calls give the same instance.
    return rootView;
  }

  /**
   * Produces a binding for a newly inflated card. The view is placed into `parent` only when
   * `attachToParent` is true; otherwise the caller adds it later.
   */
  @NonNull
  public static AdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` but false lets the inflater build layout params from the parent's type
    // while keeping the returned view the card root itself. With true, `inflate` would return
    // `parent`, and `bind` would then search the wrong tree.
    View root = inflater.inflate(2131427401, parent, false);
    // Attaching is done by hand after inflation. A caller asking for `attachToParent` must supply
    // a non-null `parent`, since `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as any caller-supplied view, so a layout
    // lacking a child fails here too.
    return bind(root);
  }

  /**
   * Checks the given tree for every required child and builds the binding only when all are
   * present. It never returns null: the result is either a full binding or an exception.
   */
  @NonNull
  public static AdCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // `break` jumps past the `return` to the error code below, and `id` still holds the id that
    // was not found. For example, if the first two lookups succeed and the third returns null, the
    // message names the `titleView` id.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. Only the
      // first failure in this sequence is named.
      id = 2131230811;
      // `findChildViewById` searches beneath `rootView`, and the typed local casts the result. A
      // view with this id but a different class fails with `ClassCastException` rather than
      // reaching the null check.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131230813;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = 2131230831;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131230927;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131230977;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = 2131230978;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = 2131231136;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131231137;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131231138;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131231139;
      ConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = 2131231140;
      ConstraintLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      // `spacer` is kept as a plain `View`, so any widget class with this id is accepted.
      id = 2131231152;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131231261;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131231262;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131231263;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = 2131231264;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = 2131231266;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = 2131231267;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = 2131231268;
      ImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = 2131231269;
      ImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      // `titleText` is distinct from `titleView` above. Both are required, and each has its own
      // id.
      id = 2131231270;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231272;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = 2131231273;
      ImageView image9 = ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      id = 2131231274;
      ImageView image10 = ViewBindings.findChildViewById(rootView, id);
      if (image10 == null) {
        break missingId;
      }

      id = 2131231275;
      ImageView image11 = ViewBindings.findChildViewById(rootView, id);
      if (image11 == null) {
        break missingId;
      }

      id = 2131231276;
      ImageView image12 = ViewBindings.findChildViewById(rootView, id);
      if (image12 == null) {
        break missingId;
      }

      id = 2131231277;
      ImageView image13 = ViewBindings.findChildViewById(rootView, id);
      if (image13 == null) {
        break missingId;
      }

      id = 2131231278;
      ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = 2131231279;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131231280;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131231281;
      CustomProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = 2131231282;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The four marketing text views are checked one after another. `adMarketing4` is looked up
      // after `adMarketing3`, so the reporting order follows this sequence, not the field names'
      // numbers.
      id = 2131231283;
      BDMarketingTextView adMarketing1 = ViewBindings.findChildViewById(rootView, id);
      if (adMarketing1 == null) {
        break missingId;
      }

      id = 2131231285;
      BDMarketingTextView adMarketing2 = ViewBindings.findChildViewById(rootView, id);
      if (adMarketing2 == null) {
        break missingId;
      }

      id = 2131231286;
      BDMarketingTextView adMarketing3 = ViewBindings.findChildViewById(rootView, id);
      if (adMarketing3 == null) {
        break missingId;
      }

      id = 2131231284;
      BDMarketingTextView adMarketing4 = ViewBindings.findChildViewById(rootView, id);
      if (adMarketing4 == null) {
        break missingId;
      }

      // The native ad view and the frame container are the last required children. Failing either
      // still discards everything found so far.
      id = 2131231288;
      XNativeView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = 2131231518;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // This point is reached only when every lookup succeeded. The cast throws
      // `ClassCastException` if the root is not a `ConstraintLayout`, which happens after all
      // children were found.
      return new AdCardBinding((ConstraintLayout) rootView, barrier, frameOne, titleView, iconView,
          separatorTop, separatorBottom, layoutOne, layoutTwo, layoutThree, layoutFour, layoutFive,
          spacer, image1, image2, image3, image4, image5, image6, image7, image8, titleText,
          shapeImage, image9, image10, image11, image12, image13, layoutBody, textOne, textTwo,
          progressButton, textThree, adMarketing1, adMarketing2, adMarketing3, adMarketing4,
          nativeView, frameContainer);
    }
    // `getResourceName` returns a name of the form `package:type/entry` for the id left by the
    // failed step. An id unknown to the resources makes this call throw
    // `Resources.NotFoundException` instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix joined to that resource name. Callers see which
    // layout child is absent without needing a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
