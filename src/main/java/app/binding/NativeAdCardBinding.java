/*
 * Gives typed access to every view in a card-shaped ad layout, so callers read fields instead of
 * repeating lookups. The static bind method takes a root that is already inflated and must be a
 * MaterialCardView. It looks up each child by resource ID in a fixed order and passes all of them
 * to the constructor, and getRoot hands the card back. Every view is required: the first ID that
 * finds nothing stops the search, and bind throws a NullPointerException naming that resource. The
 * same card object fills both cardRoot and innerCard.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.mobads.sdk.api.BDMarketingTextView;
import com.baidu.mobads.sdk.api.XNativeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.drasabex.app.news.spgtx.weight.CustomProgressButton;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances cannot change once built: each field is final and is set once by the constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class NativeAdCardBinding implements ViewBinding {
  /**
   * The top of the bound tree and the value getRoot returns; bind fills it by casting the view it
   * was given, not by looking up an ID.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Declared as a plain View, so bind makes no cast for it, and a widget of any type under its ID
   * is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Refers to the same object as cardRoot, because bind casts the root view for both, so a change
   * made through either field affects one view.
   */
  @NonNull
  public final MaterialCardView innerCard;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final NativeAdContainer adContainer;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ShapeableImageView appIconImage;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final CustomProgressButton progressButton;

  @NonNull
  public final TextView textView6;

  /**
   * Four marketing text views bound from four distinct IDs; bind looks up marketingText4 last of
   * the four even though its ID is lower, which only affects which ID is reported when several are
   * missing.
   */
  @NonNull
  public final BDMarketingTextView marketingText;

  @NonNull
  public final BDMarketingTextView marketingText2;

  @NonNull
  public final BDMarketingTextView marketingText3;

  @NonNull
  public final BDMarketingTextView marketingText4;

  @NonNull
  public final XNativeView nativeView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  public NativeAdCardBinding(@NonNull MaterialCardView rootView, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView,
      @NonNull ImageView imageView, @NonNull Button button, @NonNull TextView textView2,
      @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout2, @NonNull View view,
      @NonNull View view2, @NonNull MaterialCardView innerCard, @NonNull MediaView mediaView,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ShapeableImageView avatarImage, @NonNull ImageView imageView6,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6,
      @NonNull NativeAdContainer adContainer, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14, @NonNull TextView textView3,
      @NonNull ShapeableImageView appIconImage, @NonNull ImageView imageView15,
      @NonNull ImageView imageView16, @NonNull ImageView imageView17,
      @NonNull ImageView imageView18, @NonNull ImageView imageView19,
      @NonNull ConstraintLayout constraintLayout7, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull CustomProgressButton progressButton,
      @NonNull TextView textView6, @NonNull BDMarketingTextView marketingText,
      @NonNull BDMarketingTextView marketingText2, @NonNull BDMarketingTextView marketingText3,
      @NonNull BDMarketingTextView marketingText4, @NonNull XNativeView nativeView,
      @NonNull FrameLayout frameLayout2, @NonNull TextView textView7,
      @NonNull TextView textView8) {
    this.cardRoot = rootView;
    this.frameLayout = frameLayout;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.imageView = imageView;
    this.button = button;
    this.textView2 = textView2;
    this.imageView2 = imageView2;
    this.relativeLayout2 = relativeLayout2;
    this.view = view;
    this.view2 = view2;
    this.innerCard = innerCard;
    this.mediaView = mediaView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.avatarImage = avatarImage;
    this.imageView6 = imageView6;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.adContainer = adContainer;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.textView3 = textView3;
    this.appIconImage = appIconImage;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.constraintLayout7 = constraintLayout7;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.progressButton = progressButton;
    this.textView6 = textView6;
    this.marketingText = marketingText;
    this.marketingText2 = marketingText2;
    this.marketingText3 = marketingText3;
    this.marketingText4 = marketingText4;
    this.nativeView = nativeView;
    this.frameLayout2 = frameLayout2;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  /**
   * Returns the card that bind received, which is also innerCard; the narrower return type spares
   * callers a cast from View.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return cardRoot;
  }

  /**
   * Precondition: rootView must be a MaterialCardView, or the cast of the root throws
   * ClassCastException, and it does so only after the lookups before it have succeeded. A view of
   * the wrong type under any ID makes that ID's cast throw ClassCastException as well. The method
   * returns only when every child lookup succeeds.
   */
  @NonNull
  public static NativeAdCardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit the throw below can name exactly the view
    // that was absent.
    int id;
    // A labelled block serves as an early exit: each null result breaks out, skipping the return
    // and landing on the throw, so no later lookup runs once one view is missing. Example: if
    // frameLayout is found but relativeLayout is not, id still holds the second ID when the block
    // is left, and the message names that resource.
    missingId: {
      id = 2131230813;
      // findChildViewById searches only the descendants of rootView, never rootView itself, which
      // is why the card root is taken by a cast further down rather than by ID.
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131230814;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131230831;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131230850;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131230871;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131230872;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131230927;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131230952;
      RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = 2131230977;
      // With no cast, this step can fail only because the view is absent, never because of its
      // type.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = 2131230978;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root card is bound a second time as the inner card.
      MaterialCardView innerCard = (MaterialCardView) rootView;

      id = 2131231040;
      MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = 2131231080;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131231081;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131231082;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131231084;
      ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131231085;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = 2131231136;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131231137;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = 2131231138;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = 2131231139;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = 2131231140;
      ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = 2131231259;
      ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = 2131231260;
      NativeAdContainer adContainer = (NativeAdContainer) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = 2131231261;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = 2131231262;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = 2131231263;
      ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = 2131231264;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = 2131231266;
      ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = 2131231267;
      ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = 2131231268;
      ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = 2131231269;
      ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = 2131231270;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131231272;
      ShapeableImageView appIconImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIconImage == null) {
        break missingId;
      }

      id = 2131231273;
      ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = 2131231274;
      ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = 2131231275;
      ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = 2131231276;
      ImageView imageView18 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = 2131231277;
      ImageView imageView19 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = 2131231278;
      ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = 2131231279;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131231280;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131231281;
      CustomProgressButton progressButton = (CustomProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = 2131231282;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131231283;
      BDMarketingTextView marketingText = (BDMarketingTextView) ViewBindings.findChildViewById(rootView, id);
      if (marketingText == null) {
        break missingId;
      }

      id = 2131231285;
      BDMarketingTextView marketingText2 = (BDMarketingTextView) ViewBindings.findChildViewById(rootView, id);
      if (marketingText2 == null) {
        break missingId;
      }

      id = 2131231286;
      BDMarketingTextView marketingText3 = (BDMarketingTextView) ViewBindings.findChildViewById(rootView, id);
      if (marketingText3 == null) {
        break missingId;
      }

      // This ID is lower than the two looked up before it. Order here only changes which ID is
      // reported when more than one view is missing, since the lookups stop at the first gap.
      id = 2131231284;
      BDMarketingTextView marketingText4 = (BDMarketingTextView) ViewBindings.findChildViewById(rootView, id);
      if (marketingText4 == null) {
        break missingId;
      }

      id = 2131231288;
      XNativeView nativeView = (XNativeView) ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = 2131231518;
      FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = 2131231531;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131231535;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast again here, and innerCard
      // was cast from the same rootView, so the constructor receives one object twice.
      return new NativeAdCardBinding((MaterialCardView) rootView, frameLayout, relativeLayout,
          textView, imageView, button, textView2, imageView2, relativeLayout2, view, view2,
          innerCard, mediaView, imageView3, imageView4, imageView5, avatarImage, imageView6,
          constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4,
          constraintLayout5, constraintLayout6, adContainer, imageView7, imageView8, imageView9,
          imageView10, imageView11, imageView12, imageView13, imageView14, textView3,
          appIconImage, imageView15, imageView16, imageView17, imageView18, imageView19,
          constraintLayout7, textView4, textView5, progressButton, textView6, marketingText,
          marketingText2, marketingText3, marketingText4, nativeView, frameLayout2, textView7,
          textView8);
    }
    // id still holds the last ID tried, the one whose view was missing, and getResourceName turns
    // it into the package:type/entry name used in the message. The local String reuses the label's
    // name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding; the
    // exception escapes bind, so callers must be ready for it when a layout lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
