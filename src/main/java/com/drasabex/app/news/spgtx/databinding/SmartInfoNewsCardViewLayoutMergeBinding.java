/*
 * Binds the views of a merge layout whose children are inflated straight into a caller's
 * container, so that container becomes the binding's root. inflate adds the children to the given
 * parent and passes the parent to bind. bind looks up five child views by ID in a fixed order. It
 * either returns a binding holding all five or throws an exception naming the first ID it could
 * not find.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.LoadingFlashView;
import com.drasabex.app.news.lib_uikit.ReturnTopView2;
import com.drasabex.app.news.lib_uikit.pull2refresh.PullToRefreshRecyclerView;
import com.drasabex.app.news.spgtx.R;

public final class SmartInfoNewsCardViewLayoutMergeBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ReturnTopView2 cardReturnTopView;

  @NonNull
  public final LinearLayout infoStreamEmptyView;

  @NonNull
  public final LoadingFlashView loading;

  @NonNull
  public final ConstraintLayout newsCardListContainer;

  @NonNull
  public final PullToRefreshRecyclerView pullRefreshRecyclerView;

  private SmartInfoNewsCardViewLayoutMergeBinding(@NonNull View rootView,
      @NonNull ReturnTopView2 cardReturnTopView, @NonNull LinearLayout infoStreamEmptyView,
      @NonNull LoadingFlashView loading, @NonNull ConstraintLayout newsCardListContainer,
      @NonNull PullToRefreshRecyclerView pullRefreshRecyclerView) {
    this.rootView = rootView;
    this.cardReturnTopView = cardReturnTopView;
    this.infoStreamEmptyView = infoStreamEmptyView;
    this.loading = loading;
    this.newsCardListContainer = newsCardListContainer;
    this.pullRefreshRecyclerView = pullRefreshRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoNewsCardViewLayoutMergeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so a parent is required; a null parent fails here
    // with the message parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to parent, which is why bind then runs
    // on parent and no attach flag is offered.
    inflater.inflate(R.layout.smart_info_news_card_view_layout_merge, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoNewsCardViewLayoutMergeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the missing view and skips all later lookups.
    missingId: {
      id = R.id.card_return_top_view;
      ReturnTopView2 cardReturnTopView = ViewBindings.findChildViewById(rootView, id);
      if (cardReturnTopView == null) {
        break missingId;
      }

      id = R.id.info_stream_empty_view;
      LinearLayout infoStreamEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (infoStreamEmptyView == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingFlashView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.news_card_list_container;
      ConstraintLayout newsCardListContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsCardListContainer == null) {
        break missingId;
      }

      id = R.id.pull_refresh_recycler_view;
      PullToRefreshRecyclerView pullRefreshRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshRecyclerView == null) {
        break missingId;
      }

      return new SmartInfoNewsCardViewLayoutMergeBinding(rootView, cardReturnTopView,
          infoStreamEmptyView, loading, newsCardListContainer, pullRefreshRecyclerView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; if
    // several views are missing, only the first in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
