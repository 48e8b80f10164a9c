/*
 * Holds direct references to the views of the goods detail header layout so callers reach each one
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind, and both paths end in bind. bind finds
 * every required child by ID and hands them all to the private constructor. It either returns a
 * binding whose fields are all set or throws naming the first ID it could not find, so a
 * half-filled binding is never returned. The layout's root must be a ConstraintLayout, because
 * bind casts it to one.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.goodsdetailsview.GoodsDetailsImageListView;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.TagTextView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the one
 * view tree it was built from; inflating again yields a new binding over new views.
 */
public final class LayoutGoodsDetailHeaderBinding implements ViewBinding {
  /**
   * The inflated root itself; bind stores it after casting it to ConstraintLayout, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is non-null once construction succeeds, because bind
   * reaches the constructor only after the null check for each view has passed.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerSimilar;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clDetailMore;

  @NonNull
  public final ConstraintLayout clGoodsDetail;

  @NonNull
  public final ConstraintLayout clSimilarRecommend;

  @NonNull
  public final ConstraintLayout clStore;

  @NonNull
  public final ConstraintLayout clStoreDesc;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Typed as the library's custom image list view; if the view inflated under this ID is of
   * another class, the assignment in bind fails with a ClassCastException rather than yielding
   * null.
   */
  @NonNull
  public final GoodsDetailsImageListView gdilGoodsDetailImages;

  @NonNull
  public final DrawableIndicator indicator;

  @NonNull
  public final ImageView ivCouponGet;

  @NonNull
  public final ImageView ivExpend;

  @NonNull
  public final ImageView ivGoodsDetailBack;

  @NonNull
  public final ImageView ivGoodsDetailMore;

  @NonNull
  public final ImageView ivStoreLogo;

  /**
   * Declared as a plain View, so any view class under this ID satisfies the lookup.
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
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponExpirationDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvGoodsDetailMore;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvPriceDescription;

  @NonNull
  public final TextView tvSalesTip;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceTags;

  @NonNull
  public final TextView tvSrcPrice;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreType;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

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

  @NonNull
  public final TextView tvTipSimilarRecommend;

  /**
   * The only field of the app's own TagTextView type; the layout must declare that class under
   * this ID for bind to succeed.
   */
  @NonNull
  public final TagTextView tvTitle;

  /**
   * Private so that bind is the only way to create a binding; it stores the views it is given
   * without checking them and relies on bind having rejected nulls first.
   */
  private LayoutGoodsDetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Banner bannerSimilar, @NonNull ConstraintLayout clCoupon,
      @NonNull ConstraintLayout clDetailMore, @NonNull ConstraintLayout clGoodsDetail,
      @NonNull ConstraintLayout clSimilarRecommend, @NonNull ConstraintLayout clStore,
      @NonNull ConstraintLayout clStoreDesc, @NonNull ConstraintLayout clTitle,
      @NonNull GoodsDetailsImageListView gdilGoodsDetailImages, @NonNull DrawableIndicator indicator,
      @NonNull ImageView ivCouponGet, @NonNull ImageView ivExpend, @NonNull ImageView ivGoodsDetailBack,
      @NonNull ImageView ivGoodsDetailMore, @NonNull ImageView ivStoreLogo, @NonNull View topView,
      @NonNull TextView tvAmount, @NonNull TextView tvAmount1, @NonNull TextView tvAmount2,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvCouponExpirationDate,
      @NonNull TextView tvDesc, @NonNull TextView tvExpand, @NonNull TextView tvGoodsDetailMore,
      @NonNull TextView tvLogistics, @NonNull TextView tvPriceDescription,
      @NonNull TextView tvSalesTip, @NonNull TextView tvService, @NonNull TextView tvServiceTags,
      @NonNull TextView tvSrcPrice, @NonNull TextView tvStoreName, @NonNull TextView tvStoreType,
      @NonNull TextView tvTip, @NonNull TextView tvTip2, @NonNull TextView tvTip3,
      @NonNull TextView tvTipAfterCoupon, @NonNull TextView tvTipCouponAmount,
      @NonNull TextView tvTipGoodsDetail, @NonNull TextView tvTipGoodsDetailDesc,
      @NonNull TextView tvTipPriceDescription, @NonNull TextView tvTipPriceDescription2,
      @NonNull TextView tvTipSimilarRecommend, @NonNull TagTextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerSimilar = bannerSimilar;
    this.clCoupon = clCoupon;
    this.clDetailMore = clDetailMore;
    this.clGoodsDetail = clGoodsDetail;
    this.clSimilarRecommend = clSimilarRecommend;
    this.clStore = clStore;
    this.clStoreDesc = clStoreDesc;
    this.clTitle = clTitle;
    this.gdilGoodsDetailImages = gdilGoodsDetailImages;
    this.indicator = indicator;
    this.ivCouponGet = ivCouponGet;
    this.ivExpend = ivExpend;
    this.ivGoodsDetailBack = ivGoodsDetailBack;
    this.ivGoodsDetailMore = ivGoodsDetailMore;
    this.ivStoreLogo = ivStoreLogo;
    this.topView = topView;
    this.tvAmount = tvAmount;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponExpirationDate = tvCouponExpirationDate;
    this.tvDesc = tvDesc;
    this.tvExpand = tvExpand;
    this.tvGoodsDetailMore = tvGoodsDetailMore;
    this.tvLogistics = tvLogistics;
    this.tvPriceDescription = tvPriceDescription;
    this.tvSalesTip = tvSalesTip;
    this.tvService = tvService;
    this.tvServiceTags = tvServiceTags;
    this.tvSrcPrice = tvSrcPrice;
    this.tvStoreName = tvStoreName;
    this.tvStoreType = tvStoreType;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTipAfterCoupon = tvTipAfterCoupon;
    this.tvTipCouponAmount = tvTipCouponAmount;
    this.tvTipGoodsDetail = tvTipGoodsDetail;
    this.tvTipGoodsDetailDesc = tvTipGoodsDetailDesc;
    this.tvTipPriceDescription = tvTipPriceDescription;
    this.tvTipPriceDescription2 = tvTipPriceDescription2;
    this.tvTipSimilarRecommend = tvTipSimilarRecommend;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root that was passed to bind; when inflate was not asked to attach, this is
   * the view the caller must add to a container itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the result is detached, and because the inflater
   * receives a null parent, the root element's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static LayoutGoodsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since addView is called
   * on it directly; with attachToParent false, parent may be null and only supplies layout
   * parameters for the root.
   */
  @NonNull
  public static LayoutGoodsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false regardless of attachToParent so that the inflater returns the layout's own root
    // rather than parent; bind then searches that root, and the explicit addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.layout_goods_detail_header, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree the caller already has, such as one inflated elsewhere; it looks up each
   * required child in turn, and the first lookup that returns null ends the search.
   */
  @NonNull
  public static LayoutGoodsDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with a single
    // break, while a full pass returns from inside the block; lookups run in this fixed order, so
    // when several views are missing only the first in the sequence is reported.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the ID that was not
      // found; for example, if banner is found but banner_similar is not, the exception names
      // banner_similar.
      id = R.id.banner;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches; its generic result is cast to the declared type on assignment.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_similar;
      Banner bannerSimilar = ViewBindings.findChildViewById(rootView, id);
      if (bannerSimilar == null) {
        break missingId;
      }

      id = R.id.cl_coupon;
      ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.cl_detail_more;
      ConstraintLayout clDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (clDetailMore == null) {
        break missingId;
      }

      id = R.id.cl_goods_detail;
      ConstraintLayout clGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsDetail == null) {
        break missingId;
      }

      id = R.id.cl_similar_recommend;
      ConstraintLayout clSimilarRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clSimilarRecommend == null) {
        break missingId;
      }

      id = R.id.cl_store;
      ConstraintLayout clStore = ViewBindings.findChildViewById(rootView, id);
      if (clStore == null) {
        break missingId;
      }

      id = R.id.cl_store_desc;
      ConstraintLayout clStoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (clStoreDesc == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.gdil_goods_detail_images;
      GoodsDetailsImageListView gdilGoodsDetailImages = ViewBindings.findChildViewById(rootView, id);
      if (gdilGoodsDetailImages == null) {
        break missingId;
      }

      id = R.id.indicator;
      DrawableIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      id = R.id.iv_goods_detail_more;
      ImageView ivGoodsDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDetailMore == null) {
        break missingId;
      }

      id = R.id.iv_store_logo;
      ImageView ivStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLogo == null) {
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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_more;
      TextView tvGoodsDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailMore == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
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

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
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

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_type;
      TextView tvStoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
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

      id = R.id.tv_tip_similar_recommend;
      TextView tvTipSimilarRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSimilarRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TagTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast requires the layout's root element to be a
      // ConstraintLayout, and otherwise a ClassCastException is thrown here instead of the
      // missing-ID error.
      return new LayoutGoodsDetailHeaderBinding((ConstraintLayout) rootView, banner, bannerSimilar,
          clCoupon, clDetailMore, clGoodsDetail, clSimilarRecommend, clStore, clStoreDesc, clTitle,
          gdilGoodsDetailImages, indicator, ivCouponGet, ivExpend, ivGoodsDetailBack,
          ivGoodsDetailMore, ivStoreLogo, topView, tvAmount, tvAmount1, tvAmount2, tvCouponAmount,
          tvCouponExpirationDate, tvDesc, tvExpand, tvGoodsDetailMore, tvLogistics,
          tvPriceDescription, tvSalesTip, tvService, tvServiceTags, tvSrcPrice, tvStoreName,
          tvStoreType, tvTip, tvTip2, tvTip3, tvTipAfterCoupon, tvTipCouponAmount, tvTipGoodsDetail,
          tvTipGoodsDetailDesc, tvTipPriceDescription, tvTipPriceDescription2, tvTipSimilarRecommend,
          tvTitle);
    }
    // Runs only after a break; it turns the numeric ID into its resource name, in the
    // package:id/name form, so a failed cl_coupon lookup reads as a name ending in id/cl_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name so the missing view can be found in the layout without
    // decoding a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
