/*
 * Binds a list-item style layout whose root is a `ConstraintLayout` and exposes its images,
 * separators, info row and text labels as typed fields. `inflate` creates the view and optionally
 * attaches it, and the one-argument form defaults to no parent. `bind` resolves each child id in
 * sequence, leaving a labelled block on the first null so the thrown message names that id. The
 * `layoutFooter` field is not looked up but taken from the root itself, so it and `rootView` refer
 * to one object. The constructor only stores references, leaving all checking to `bind`.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bun.miitmdid.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A binding reflects the tree it was built from. Rebinding another view needs a new call to
 * `bind`.
 */
public final class ItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  /**
   * The badge, arrow and close fields are typed as `AppCompatImageView`, so the views with those
   * ids must be of that class or a subclass, or `bind` throws `ClassCastException`.
   */
  @NonNull
  public final AppCompatImageView imageBadge;

  @NonNull
  public final ImageView imageStar;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final ImageView imageCover;

  /**
   * Set in `bind` to the root view itself, so this field and `rootView` always hold the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separator1;

  @NonNull
  public final View line1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View line3;

  /**
   * The only `LinearLayout` in the binding. A layout change that alters this child's class must
   * also change this field's type.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label13;

  /**
   * Parameters arrive in the order `bind` passes them. Swapping two arguments of equal type here
   * would compile but attach views to the wrong fields.
   */
  public ItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutSecond,
      @NonNull AppCompatImageView imageBadge, @NonNull ImageView imageStar,
      @NonNull AppCompatImageView imageArrow, @NonNull AppCompatImageView imageClose,
      @NonNull ImageView imageCover, @NonNull ConstraintLayout layoutFooter,
      @NonNull TextView titleText, @NonNull View separator1, @NonNull View line1,
      @NonNull View separator2, @NonNull View separator3, @NonNull View separator4,
      @NonNull View line3, @NonNull LinearLayout infoLayout, @NonNull TextView label1,
      @NonNull TextView text2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7,
      @NonNull TextView label8, @NonNull TextView label9, @NonNull TextView label10,
      @NonNull TextView label11, @NonNull TextView label12, @NonNull TextView label13) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.imageBadge = imageBadge;
    this.imageStar = imageStar;
    this.imageArrow = imageArrow;
    this.imageClose = imageClose;
    this.imageCover = imageCover;
    this.layoutFooter = layoutFooter;
    this.titleText = titleText;
    this.separator1 = separator1;
    this.line1 = line1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.line3 = line3;
    this.infoLayout = infoLayout;
    this.label1 = label1;
    this.text2 = text2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the stored root, which is also `layoutFooter`.
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * `layout_` attributes from the XML are not applied until it is added somewhere.
   */
  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the item root and not `parent`, which keeps
    // `bind` working on the right tree.
    View root = inflater.inflate(2131427368, parent, false);
    // When `attachToParent` is true, `parent` must be non-null because `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if every required child is present. Otherwise it throws, naming the
   * first missing id in lookup order.
   */
  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookup order here sets which id is reported if more than one child is absent.
      id = 2131230912;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131230913;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131230914;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = 2131230915;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = 2131230918;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = 2131230920;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = 2131230946;
      AppCompatImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = 2131230988;
      ImageView imageStar = ViewBindings.findChildViewById(rootView, id);
      if (imageStar == null) {
        break missingId;
      }

      id = 2131231071;
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = 2131231072;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = 2131231106;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      // No lookup and no null check apply here, so this step can never trigger the missing-view
      // path. A root that is not a `ConstraintLayout` throws `ClassCastException` at this point,
      // before the remaining children are checked.
      ConstraintLayout layoutFooter = (ConstraintLayout) rootView;

      id = 2131231142;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231146;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      // This id is read from the imported `R` class rather than written as a literal, as are the
      // `line3` and `text2` ids. A missing view is still reported through `getResourceName` like
      // the others.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = 2131231148;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = 2131231149;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = 2131231150;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = 2131231162;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The remaining `TextView` lookups run in this listed order, which is not the numeric order
      // of their ids. For example, the `label5` id is checked before the `label6` one even though
      // its value is larger.
      id = 2131231520;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131231522;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = 2131231523;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = 2131231615;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = 2131231602;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = 2131231603;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = 2131231604;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = 2131231605;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = 2131231606;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = 2131231608;
      TextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = 2131231671;
      TextView label12 = ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      id = 2131231609;
      TextView label13 = ViewBindings.findChildViewById(rootView, id);
      if (label13 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. `rootView` is cast again here and also passed
      // in as `layoutFooter`.
      return new ItemLayoutBinding((ConstraintLayout) rootView, image1, image2, image3, image4,
          layoutFirst, layoutSecond, imageBadge, imageStar, imageArrow, imageClose, imageCover,
          layoutFooter, titleText, separator1, line1, separator2, separator3, separator4, line3,
          infoLayout, label1, text2, label3, label4, label5, label6, label7, label8, label9, label10, label11, label12, label13);
    }
    // `getResourceName` turns the failed id into `package:type/entry`, or throws
    // `Resources.NotFoundException` if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message combines the fixed prefix and the resource name, so the failing child
    // can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
