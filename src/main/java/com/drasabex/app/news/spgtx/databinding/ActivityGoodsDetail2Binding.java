/*
 * Binds the activity_goods_detail2 layout. inflate builds the view tree and hands its root to
 * bind. bind looks up each child view by id and passes them, with the root, to the private
 * constructor. The result keeps every view in a final non-null field, so callers read the fields
 * instead of calling findViewById again. Each call to inflate or bind makes a new object over the
 * tree it was given. bind throws before any binding exists unless the root is a RelativeLayout and
 * every id is present.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.goodsdetailsview.GoodsDetailsImageListView;
import com.drasabex.app.news.lib_uikit.pull2refresh.SmartInfoRecyclerView;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.TagTextView;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, since the constructor is private, and no field changes after
 * construction.
 */
public final class ActivityGoodsDetail2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clGoodsDetail;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final GoodsDetailsImageListView gdilGoodsDetailImages;

  @NonNull
  public final ImageView ivCouponGet;

  @NonNull
  public final ImageView ivExpend;

  @NonNull
  public final ImageView ivGoodsDetailBack;

  /**
   * ViewBindings.findChildViewById is generic, so if the view under R.id.list is not a
   * SmartInfoRecyclerView, the assignment in bind throws ClassCastException instead of reporting a
   * missing view.
   */
  @NonNull
  public final SmartInfoRecyclerView list;

  /**
   * Declared as a plain View, so any view class under R.id.top_view binds without a cast failure.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponExpirationDate;

  @NonNull
  public final TextView tvPriceDescription;

  @NonNull
  public final TextView tvSalesTip;

  @NonNull
  public final TextView tvServiceTags;

  @NonNull
  public final TextView tvSrcPrice;

  @NonNull
  public final TextView tvTipAfterCoupon;

  @NonNull
  public final TextView tvTipCouponAmount;

  @NonNull
  public final TextView tvTipGoodsDetail;

  @NonNull
  public final TextView tvTipGoodsDetailDesc;

  @NonNull
  public final TextView tvTipPriceDescription;

  @NonNull
  public final TextView tvTipPriceDescription2;

  /**
   * Typed as the app's own TagTextView, and the same cast rule applies: a plain TextView under
   * R.id.tv_title makes bind throw ClassCastException.
   */
  @NonNull
  public final TagTextView tvTitle;

  private ActivityGoodsDetail2Binding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clCoupon, @NonNull ConstraintLayout clGoodsDetail,
      @NonNull ConstraintLayout clTitle, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flContainer, @NonNull GoodsDetailsImageListView gdilGoodsDetailImages,
      @NonNull ImageView ivCouponGet, @NonNull ImageView ivExpend,
      @NonNull ImageView ivGoodsDetailBack, @NonNull SmartInfoRecyclerView list,
      @NonNull View topView, @NonNull TextView tvAmount, @NonNull TextView tvAmount1,
      @NonNull TextView tvAmount2, @NonNull TextView tvBuy, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvCouponExpirationDate, @NonNull TextView tvPriceDescription,
      @NonNull TextView tvSalesTip, @NonNull TextView tvServiceTags, @NonNull TextView tvSrcPrice,
      @NonNull TextView tvTipAfterCoupon, @NonNull TextView tvTipCouponAmount,
      @NonNull TextView tvTipGoodsDetail, @NonNull TextView tvTipGoodsDetailDesc,
      @NonNull TextView tvTipPriceDescription, @NonNull TextView tvTipPriceDescription2,
      @NonNull TagTextView tvTitle) {
    // Each field keeps a reference to a view inside the tree rooted at rootView, so changes made
    // through a field show up in that tree.
    this.rootView = rootView;
    this.banner = banner;
    this.clCoupon = clCoupon;
    this.clGoodsDetail = clGoodsDetail;
    this.clTitle = clTitle;
    this.flBottom = flBottom;
    this.flContainer = flContainer;
    this.gdilGoodsDetailImages = gdilGoodsDetailImages;
    this.ivCouponGet = ivCouponGet;
    this.ivExpend = ivExpend;
    this.ivGoodsDetailBack = ivGoodsDetailBack;
    this.list = list;
    this.topView = topView;
    this.tvAmount = tvAmount;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvBuy = tvBuy;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponExpirationDate = tvCouponExpirationDate;
    this.tvPriceDescription = tvPriceDescription;
    this.tvSalesTip = tvSalesTip;
    this.tvServiceTags = tvServiceTags;
    this.tvSrcPrice = tvSrcPrice;
    this.tvTipAfterCoupon = tvTipAfterCoupon;
    this.tvTipCouponAmount = tvTipCouponAmount;
    this.tvTipGoodsDetail = tvTipGoodsDetail;
    this.tvTipGoodsDetailDesc = tvTipGoodsDetailDesc;
    this.tvTipPriceDescription = tvTipPriceDescription;
    this.tvTipPriceDescription2 = tvTipPriceDescription2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
   * against any container, and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityGoodsDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets the root's layout attributes be read against the parent's
   * LayoutParams. Passing false keeps the inflater from attaching it, and attaching happens below
   * only when requested. When attachToParent is true, parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityGoodsDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_detail2, parent, false);
    // The root is added before bind runs, so it stays in parent even if bind then throws for a
    // missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree. rootView must be a RelativeLayout, or the cast in the
   * return statement throws ClassCastException, and that cast runs only after all lookups succeed.
   */
  @NonNull
  public static ActivityGoodsDetail2Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the lookup.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still holding the id that failed. Example: if R.id.banner and
    // R.id.cl_coupon are found but R.id.cl_goods_detail is not, id equals R.id.cl_goods_detail and
    // the exception names that resource.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the children of rootView and their descendants, so rootView
      // itself is never matched.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_coupon;
      ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.cl_goods_detail;
      ConstraintLayout clGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsDetail == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.gdil_goods_detail_images;
      GoodsDetailsImageListView gdilGoodsDetailImages = ViewBindings.findChildViewById(rootView, id);
      if (gdilGoodsDetailImages == null) {
        break missingId;
      }

      id = R.id.iv_coupon_get;
      ImageView ivCouponGet = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponGet == null) {
        break missingId;
      }

      id = R.id.iv_expend;
      ImageView ivExpend = ViewBindings.findChildViewById(rootView, id);
      if (ivExpend == null) {
        break missingId;
      }

      id = R.id.iv_goods_detail_back;
      ImageView ivGoodsDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDetailBack == null) {
        break missingId;
      }

      id = R.id.list;
      SmartInfoRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount1;
      TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_amount2;
      TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_expiration_date;
      TextView tvCouponExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_price_description;
      TextView tvPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDescription == null) {
        break missingId;
      }

      id = R.id.tv_sales_tip;
      TextView tvSalesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTip == null) {
        break missingId;
      }

      id = R.id.tv_service_tags;
      TextView tvServiceTags = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTags == null) {
        break missingId;
      }

      id = R.id.tv_src_price;
      TextView tvSrcPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip_after_coupon;
      TextView tvTipAfterCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTipAfterCoupon == null) {
        break missingId;
      }

      id = R.id.tv_tip_coupon_amount;
      TextView tvTipCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_tip_goods_detail;
      TextView tvTipGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipGoodsDetail == null) {
        break missingId;
      }

      id = R.id.tv_tip_goods_detail_desc;
      TextView tvTipGoodsDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipGoodsDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip_price_description;
      TextView tvTipPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTipPriceDescription == null) {
        break missingId;
      }

      id = R.id.tv_tip_price_description2;
      TextView tvTipPriceDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipPriceDescription2 == null) {
        break missingId;
      }

      // The lookups follow a fixed order, so when several views are missing only the earliest in
      // this sequence is reported, and the next one surfaces only after that one is present.
      id = R.id.tv_title;
      TagTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to RelativeLayout is the only check on
      // rootView's own type.
      return new ActivityGoodsDetail2Binding((RelativeLayout) rootView, banner, clCoupon,
          clGoodsDetail, clTitle, flBottom, flContainer, gdilGoodsDetailImages, ivCouponGet,
          ivExpend, ivGoodsDetailBack, list, topView, tvAmount, tvAmount1, tvAmount2, tvBuy,
          tvCouponAmount, tvCouponExpirationDate, tvPriceDescription, tvSalesTip, tvServiceTags,
          tvSrcPrice, tvTipAfterCoupon, tvTipCouponAmount, tvTipGoodsDetail, tvTipGoodsDetailDesc,
          tvTipPriceDescription, tvTipPriceDescription2, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, using the
    // Resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
