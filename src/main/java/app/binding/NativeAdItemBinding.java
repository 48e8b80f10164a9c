/*
 * Gives typed access to a card-rooted view tree made of plain Android views, Material components,
 * several imported library view types and one app widget. Only bind is offered, so the caller
 * inflates or otherwise obtains the root first. bind looks up each child by id, in the same order
 * the fields are declared. It returns a binding holding all of them, or throws a
 * NullPointerException naming the first missing id. The root itself is stored twice, as rootView
 * and as materialCardView3.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mobads.sdk.api.BDMarketingTextView;
import com.baidu.mobads.sdk.api.XNativeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.weight.CustomProgressButton;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class NativeAdItemBinding implements ViewBinding {
  /**
   * First view checked by bind; if it is absent, the exception names this id no matter what else
   * is missing.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final Button callToAction;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * Typed as plain View, as is imgListLine below, so only View members are reachable without a
   * further cast.
   */
  @NonNull
  public final View imgList;

  @NonNull
  public final View imgListLine;

  /**
   * Not a child lookup: bind assigns the root card itself here, so this field and rootView always
   * refer to the same object.
   */
  @NonNull
  public final MaterialCardView materialCardView3;

  /**
   * An imported library view type; bind casts the found view to it, so a view with this id of
   * another class fails with ClassCastException.
   */
  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ShapeableImageView nativeAdMark;

  @NonNull
  public final ImageView nativeAdMarkX;

  /**
   * Five ConstraintLayout children are held here; bind requires each to be present and of that
   * exact type.
   */
  @NonNull
  public final ConstraintLayout nativeBottomIconLayout;

  @NonNull
  public final ConstraintLayout nativeBottomImageLayout;

  @NonNull
  public final ConstraintLayout nativeBottomLayout;

  @NonNull
  public final ConstraintLayout nativeLeftLayout;

  @NonNull
  public final ConstraintLayout nativeRightLayout;

  @NonNull
  public final FrameLayout staticFrame;

  /**
   * Typed as NativeAdContainer from an imported library, not as an ImageView like the staticImage
   * fields that follow it.
   */
  @NonNull
  public final NativeAdContainer staticImage;

  @NonNull
  public final ImageView staticImageBottomLeft;

  @NonNull
  public final ImageView staticImageBottomRight;

  @NonNull
  public final ImageView staticImageCenter;

  @NonNull
  public final ImageView staticImageCicleLeft;

  @NonNull
  public final ImageView staticImageLeftBottom;

  @NonNull
  public final ImageView staticImageRightTop;

  @NonNull
  public final ImageView staticImageTopLeft;

  @NonNull
  public final ImageView staticImageTopRight;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ShapeableImageView topImage;

  @NonNull
  public final ImageView topImgfavorite;

  @NonNull
  public final ImageView topImgmove;

  @NonNull
  public final ImageView topImgread;

  @NonNull
  public final ImageView topImgreturn;

  @NonNull
  public final ImageView topImgwatch;

  @NonNull
  public final ConstraintLayout topImgweek;

  @NonNull
  public final TextView topPerWeek;

  @NonNull
  public final TextView topTime;

  /**
   * The app's own CustomProgressButton widget; the lookup casts to it, so this id must belong to
   * that widget class.
   */
  @NonNull
  public final CustomProgressButton triptychCallToAction;

  @NonNull
  public final TextView triptychCallToCout;

  /**
   * One of four BDMarketingTextView fields from an imported library; bind looks them up in the
   * order BottomLeft, BottomRight, TopLeft, TopRight.
   */
  @NonNull
  public final BDMarketingTextView trobuchetMediaTipBottomLeft;

  @NonNull
  public final BDMarketingTextView trobuchetMediaTipBottomRight;

  @NonNull
  public final BDMarketingTextView trobuchetMediaTipTopLeft;

  @NonNull
  public final BDMarketingTextView trobuchetMediaTipTopRight;

  /**
   * An imported library view type; it is found by id like the others, and a view with this id of
   * another class fails the cast in bind.
   */
  @NonNull
  public final XNativeView xNativeView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtbooks;

  @NonNull
  public final ConstraintLayout txtbooksDes;

  /**
   * Declared last but passed first to the constructor; getRoot returns it typed as
   * MaterialCardView.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Assigns each argument to the field of the same name with no checks; rootView and
   * materialCardView3 are expected to be the same object, as bind passes them.
   */
  public NativeAdItemBinding(@NonNull MaterialCardView rootView, @NonNull FrameLayout adFrame,
      @NonNull TextView adTitle, @NonNull ImageView appIcon, @NonNull Button callToAction,
      @NonNull TextView description, @NonNull ImageView image, @NonNull View imgList,
      @NonNull View imgListLine, @NonNull MaterialCardView materialCardView3,
      @NonNull MediaView mediaView, @NonNull ShapeableImageView nativeAdMark,
      @NonNull ImageView nativeAdMarkX, @NonNull ConstraintLayout nativeBottomIconLayout,
      @NonNull ConstraintLayout nativeBottomImageLayout, @NonNull ConstraintLayout nativeBottomLayout,
      @NonNull ConstraintLayout nativeLeftLayout, @NonNull ConstraintLayout nativeRightLayout,
      @NonNull FrameLayout staticFrame, @NonNull NativeAdContainer staticImage,
      @NonNull ImageView staticImageBottomLeft, @NonNull ImageView staticImageBottomRight,
      @NonNull ImageView staticImageCenter, @NonNull ImageView staticImageCicleLeft,
      @NonNull ImageView staticImageLeftBottom,
      @NonNull ImageView staticImageRightTop, @NonNull ImageView staticImageTopLeft,
      @NonNull ImageView staticImageTopRight, @NonNull TextView subtitleText,
      @NonNull ShapeableImageView topImage, @NonNull ImageView topImgfavorite,
      @NonNull ImageView topImgmove, @NonNull ImageView topImgread, @NonNull ImageView topImgreturn,
      @NonNull ImageView topImgwatch, @NonNull ConstraintLayout topImgweek,
      @NonNull TextView topPerWeek, @NonNull TextView topTime,
      @NonNull CustomProgressButton triptychCallToAction, @NonNull TextView triptychCallToCout,
      @NonNull BDMarketingTextView trobuchetMediaTipBottomLeft,
      @NonNull BDMarketingTextView trobuchetMediaTipBottomRight,
      @NonNull BDMarketingTextView trobuchetMediaTipTopLeft,
      @NonNull BDMarketingTextView trobuchetMediaTipTopRight,
      @NonNull XNativeView xNativeView, @NonNull FrameLayout contentFrame,
      @NonNull TextView txtName, @NonNull TextView txtbooks,
      @NonNull ConstraintLayout txtbooksDes) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adTitle = adTitle;
    this.appIcon = appIcon;
    this.callToAction = callToAction;
    this.description = description;
    this.image = image;
    this.imgList = imgList;
    this.imgListLine = imgListLine;
    this.materialCardView3 = materialCardView3;
    this.mediaView = mediaView;
    this.nativeAdMark = nativeAdMark;
    this.nativeAdMarkX = nativeAdMarkX;
    this.nativeBottomIconLayout = nativeBottomIconLayout;
    this.nativeBottomImageLayout = nativeBottomImageLayout;
    this.nativeBottomLayout = nativeBottomLayout;
    this.nativeLeftLayout = nativeLeftLayout;
    this.nativeRightLayout = nativeRightLayout;
    this.staticFrame = staticFrame;
    this.staticImage = staticImage;
    this.staticImageBottomLeft = staticImageBottomLeft;
    this.staticImageBottomRight = staticImageBottomRight;
    this.staticImageCenter = staticImageCenter;
    this.staticImageCicleLeft = staticImageCicleLeft;
    this.staticImageLeftBottom = staticImageLeftBottom;
    this.staticImageRightTop = staticImageRightTop;
    this.staticImageTopLeft = staticImageTopLeft;
    this.staticImageTopRight = staticImageTopRight;
    this.subtitleText = subtitleText;
    this.topImage = topImage;
    this.topImgfavorite = topImgfavorite;
    this.topImgmove = topImgmove;
    this.topImgread = topImgread;
    this.topImgreturn = topImgreturn;
    this.topImgwatch = topImgwatch;
    this.topImgweek = topImgweek;
    this.topPerWeek = topPerWeek;
    this.topTime = topTime;
    this.triptychCallToAction = triptychCallToAction;
    this.triptychCallToCout = triptychCallToCout;
    this.trobuchetMediaTipBottomLeft = trobuchetMediaTipBottomLeft;
    this.trobuchetMediaTipBottomRight = trobuchetMediaTipBottomRight;
    this.trobuchetMediaTipTopLeft = trobuchetMediaTipTopLeft;
    this.trobuchetMediaTipTopRight = trobuchetMediaTipTopRight;
    this.xNativeView = xNativeView;
    this.contentFrame = contentFrame;
    this.txtName = txtName;
    this.txtbooks = txtbooks;
    this.txtbooksDes = txtbooksDes;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card root that bind received; it is the same instance as materialCardView3.
    return rootView;
  }

  /**
   * Caller must pass the card root of this hierarchy. Children are found with findChildViewById,
   * which does not match the root itself, so an id placed on the root would count as missing.
   */
  @NonNull
  public static NativeAdItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the first view that was
    // not found.
    int id;
    // Labeled block: any null result jumps to the throw at the end, so the return runs only when
    // every lookup succeeded.
    missingId: {
      id = R.id.adFrame;
      // Each lookup's generic result is cast to the declared local type on assignment. A wrong
      // view class therefore throws ClassCastException at that line, not the missing-view
      // exception.
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.callToAction;
      Button callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgList;
      View imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.imgListLine;
      View imgListLine = ViewBindings.findChildViewById(rootView, id);
      if (imgListLine == null) {
        break missingId;
      }

      // The root is cast here, after the first eight lookups have succeeded. If one of those eight
      // is missing, a NullPointerException is reported even when the root is not a
      // MaterialCardView. Otherwise, a wrong root type throws ClassCastException before the
      // remaining children are checked.
      MaterialCardView materialCardView3 = (MaterialCardView) rootView;

      id = R.id.mediaView;
      // Lookups continue in field order after the root cast; mediaView is the first child checked
      // after it.
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.nativeAdMark;
      ShapeableImageView nativeAdMark = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMark == null) {
        break missingId;
      }

      id = R.id.nativeAdMarkX;
      ImageView nativeAdMarkX = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMarkX == null) {
        break missingId;
      }

      id = R.id.nativeBottomIconLayout;
      ConstraintLayout nativeBottomIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeBottomIconLayout == null) {
        break missingId;
      }

      id = R.id.nativeBottomImageLayout;
      ConstraintLayout nativeBottomImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeBottomImageLayout == null) {
        break missingId;
      }

      id = R.id.nativeBottomLayout;
      ConstraintLayout nativeBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeBottomLayout == null) {
        break missingId;
      }

      id = R.id.nativeLeftLayout;
      ConstraintLayout nativeLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeLeftLayout == null) {
        break missingId;
      }

      id = R.id.nativeRightLayout;
      ConstraintLayout nativeRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeRightLayout == null) {
        break missingId;
      }

      id = R.id.staticFrame;
      FrameLayout staticFrame = ViewBindings.findChildViewById(rootView, id);
      if (staticFrame == null) {
        break missingId;
      }

      id = R.id.staticImage;
      // The found view must be a NativeAdContainer; finding an ImageView or other class under this
      // id fails the assignment cast.
      NativeAdContainer staticImage = ViewBindings.findChildViewById(rootView, id);
      if (staticImage == null) {
        break missingId;
      }

      id = R.id.staticImageBottomLeft;
      // The eight staticImage lookups that start here run in field order: BottomLeft, BottomRight,
      // Center, CicleLeft, LeftBottom, RightTop, TopLeft, TopRight.
      ImageView staticImageBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (staticImageBottomLeft == null) {
        break missingId;
      }

      id = R.id.staticImageBottomRight;
      ImageView staticImageBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (staticImageBottomRight == null) {
        break missingId;
      }

      id = R.id.staticImageCenter;
      ImageView staticImageCenter = ViewBindings.findChildViewById(rootView, id);
      if (staticImageCenter == null) {
        break missingId;
      }

      id = R.id.staticImageCicleLeft;
      ImageView staticImageCicleLeft = ViewBindings.findChildViewById(rootView, id);
      if (staticImageCicleLeft == null) {
        break missingId;
      }

      id = R.id.staticImageLeftBottom;
      ImageView staticImageLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (staticImageLeftBottom == null) {
        break missingId;
      }

      id = R.id.staticImageRightTop;
      ImageView staticImageRightTop = ViewBindings.findChildViewById(rootView, id);
      if (staticImageRightTop == null) {
        break missingId;
      }

      id = R.id.staticImageTopLeft;
      ImageView staticImageTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (staticImageTopLeft == null) {
        break missingId;
      }

      id = R.id.staticImageTopRight;
      ImageView staticImageTopRight = ViewBindings.findChildViewById(rootView, id);
      if (staticImageTopRight == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.topImage;
      // Cast to ShapeableImageView, like nativeAdMark, so a plain ImageView with this id would not
      // satisfy the lookup.
      ShapeableImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.topImgfavorite;
      ImageView topImgfavorite = ViewBindings.findChildViewById(rootView, id);
      if (topImgfavorite == null) {
        break missingId;
      }

      id = R.id.topImgmove;
      ImageView topImgmove = ViewBindings.findChildViewById(rootView, id);
      if (topImgmove == null) {
        break missingId;
      }

      id = R.id.topImgread;
      ImageView topImgread = ViewBindings.findChildViewById(rootView, id);
      if (topImgread == null) {
        break missingId;
      }

      id = R.id.topImgreturn;
      ImageView topImgreturn = ViewBindings.findChildViewById(rootView, id);
      if (topImgreturn == null) {
        break missingId;
      }

      id = R.id.topImgwatch;
      ImageView topImgwatch = ViewBindings.findChildViewById(rootView, id);
      if (topImgwatch == null) {
        break missingId;
      }

      id = R.id.topImgweek;
      // Unlike the neighbouring topImg ImageView fields, this id must resolve to a
      // ConstraintLayout.
      ConstraintLayout topImgweek = ViewBindings.findChildViewById(rootView, id);
      if (topImgweek == null) {
        break missingId;
      }

      id = R.id.topPerWeek;
      TextView topPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (topPerWeek == null) {
        break missingId;
      }

      id = R.id.topTime;
      TextView topTime = ViewBindings.findChildViewById(rootView, id);
      if (topTime == null) {
        break missingId;
      }

      id = R.id.triptychCallToAction;
      // Resolves to the app's CustomProgressButton; an ordinary Button with this id would throw
      // ClassCastException here.
      CustomProgressButton triptychCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (triptychCallToAction == null) {
        break missingId;
      }

      id = R.id.triptychCallToCout;
      TextView triptychCallToCout = ViewBindings.findChildViewById(rootView, id);
      if (triptychCallToCout == null) {
        break missingId;
      }

      id = R.id.trobuchetMediaTipBottomLeft;
      // The four BDMarketingTextView lookups all cast to that library type; if one is absent, the
      // exception names the first absent one in this order.
      BDMarketingTextView trobuchetMediaTipBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (trobuchetMediaTipBottomLeft == null) {
        break missingId;
      }

      id = R.id.trobuchetMediaTipBottomRight;
      BDMarketingTextView trobuchetMediaTipBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (trobuchetMediaTipBottomRight == null) {
        break missingId;
      }

      id = R.id.trobuchetMediaTipTopLeft;
      BDMarketingTextView trobuchetMediaTipTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (trobuchetMediaTipTopLeft == null) {
        break missingId;
      }

      id = R.id.trobuchetMediaTipTopRight;
      BDMarketingTextView trobuchetMediaTipTopRight = ViewBindings.findChildViewById(rootView, id);
      if (trobuchetMediaTipTopRight == null) {
        break missingId;
      }

      id = R.id.xNativeView;
      XNativeView xNativeView = ViewBindings.findChildViewById(rootView, id);
      if (xNativeView == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      // contentFrame is checked after xNativeView, so if both are missing the message names
      // xNativeView.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtbooks;
      TextView txtbooks = ViewBindings.findChildViewById(rootView, id);
      if (txtbooks == null) {
        break missingId;
      }

      id = R.id.txtbooksDes;
      // Last lookup; once it passes, every child the constructor needs has been found.
      ConstraintLayout txtbooksDes = ViewBindings.findChildViewById(rootView, id);
      if (txtbooksDes == null) {
        break missingId;
      }

      // The root is cast again here and passed as rootView, while materialCardView3 carries the
      // cast made earlier, so both fields get the same card.
      return new NativeAdItemBinding((MaterialCardView) rootView, adFrame, adTitle, appIcon,
          callToAction, description, image, imgList, imgListLine, materialCardView3, mediaView,
          nativeAdMark, nativeAdMarkX, nativeBottomIconLayout, nativeBottomImageLayout,
          nativeBottomLayout, nativeLeftLayout, nativeRightLayout, staticFrame, staticImage,
          staticImageBottomLeft, staticImageBottomRight, staticImageCenter, staticImageCicleLeft,
          staticImageLeftBottom, staticImageRightTop, staticImageTopLeft,
          staticImageTopRight, subtitleText, topImage, topImgfavorite, topImgmove, topImgread,
          topImgreturn, topImgwatch, topImgweek, topPerWeek, topTime, triptychCallToAction,
          triptychCallToCout, trobuchetMediaTipBottomLeft, trobuchetMediaTipBottomRight,
          trobuchetMediaTipTopLeft, trobuchetMediaTipTopRight, xNativeView, contentFrame, txtName,
          txtbooks, txtbooksDes);
    }
    // Converts the stored id into a readable resource name, so a failure names the view rather
    // than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
