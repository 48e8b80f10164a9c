/*
 * Binds a news list item layout whose root is a LinearLayout. inflate builds the tree from a fixed
 * layout resource, and bind looks up eight required children by id before storing them with the
 * root. As in MainTabBinding, the root is held twice, in rootView and root, and both are set to
 * the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout root;

  public final TextView sourceView;

  public final TextView timeView;

  public final TextView tagView;

  public final TextView titleView;

  public final LinearLayout metaLayout;

  public final ShapeableImageView thumbnailImage;

  public final ImageView closeImage;

  public final View dividerView;

  /**
   * rootView comes first and root last, but bind passes the same LinearLayout for both. The
   * TextView parameters in between share a type, so their order must match the field they are
   * meant for.
   */
  public NewsItemBinding(LinearLayout rootView, TextView sourceView, TextView timeView,
      LinearLayout metaLayout, TextView tagView, ShapeableImageView thumbnailImage,
      ImageView closeImage, View dividerView, TextView titleView, LinearLayout root) {
    this.rootView = rootView;
    this.sourceView = sourceView;
    this.timeView = timeView;
    this.metaLayout = metaLayout;
    this.tagView = tagView;
    this.thumbnailImage = thumbnailImage;
    this.closeImage = closeImage;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.root = root;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NewsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent supplies only layout parameters. An explicit addView
    // follows when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(2131427409, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight children in ascending id order and breaks at the first null, so the
   * exception names only that first absent id.
   */
  public static NewsItemBinding bind(View rootView) {
    int id;
    // Leaving this block early means the view with the current id was not found.
    missingId: {
      id = 2131230858;
      TextView sourceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sourceView == null) {
        break missingId;
      }

      id = 2131230860;
      TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = 2131230861;
      LinearLayout metaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (metaLayout == null) {
        break missingId;
      }

      id = 2131230863;
      TextView tagView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = 2131231052;
      ShapeableImageView thumbnailImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = 2131231076;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Same id value as dividerView in FeedAdBinding and NativeAdBinding, and as overlayView in
      // NewsAdBinding.
      id = 2131231152;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131231529;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Cast only after all lookups succeed, unlike MainTabBinding, so a root of the wrong type is
      // reported only when every child exists.
      LinearLayout root = (LinearLayout) rootView;
      return new NewsItemBinding(root, sourceView, timeView, metaLayout, tagView,
          thumbnailImage, closeImage, dividerView, titleView, root);
    }
    // Reached only through a break; id still holds the id whose lookup returned null, and
    // getResourceName turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
