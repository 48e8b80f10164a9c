/*
 * Binds smart_info_card_view_template, which is inflated directly into a required parent that then
 * acts as the root. bind resolves four children in a fixed order (a ReturnTopView2, two
 * LinearLayouts and a PullToRefreshRecyclerView) and throws on the first one missing. Because the
 * root is stored as a plain View, no cast on it is needed, and the only failure besides a missing
 * child is a null parent.
 */
package com.drasabex.app.news.lib_uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.R;
import com.drasabex.app.news.lib_uikit.ReturnTopView2;
import com.drasabex.app.news.lib_uikit.pull2refresh.PullToRefreshRecyclerView;

public final class SmartInfoCardViewTemplateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found by the card_return_top_view id and typed as ReturnTopView2; the assignment needs a view
   * of that type under that id.
   */
  @NonNull
  public final ReturnTopView2 cardReturnTopView;

  /**
   * Held alongside the list container; this class does not switch visibility between them.
   */
  @NonNull
  public final LinearLayout infoStreamEmptyView;

  @NonNull
  public final LinearLayout newsCardListContainer;

  @NonNull
  public final PullToRefreshRecyclerView pullRefreshRecyclerView;

  private SmartInfoCardViewTemplateBinding(@NonNull View rootView,
      @NonNull ReturnTopView2 cardReturnTopView, @NonNull LinearLayout infoStreamEmptyView,
      @NonNull LinearLayout newsCardListContainer,
      @NonNull PullToRefreshRecyclerView pullRefreshRecyclerView) {
    this.rootView = rootView;
    this.cardReturnTopView = cardReturnTopView;
    this.infoStreamEmptyView = infoStreamEmptyView;
    this.newsCardListContainer = newsCardListContainer;
    this.pullRefreshRecyclerView = pullRefreshRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoCardViewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly because inflation always attaches into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views returned by inflate are ignored; the parent becomes the root given to bind.
    inflater.inflate(R.layout.smart_info_card_view_template, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoCardViewTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id set to the first missing one;
    // for example, if info_stream_empty_view is absent, the lookups for the two later ids never
    // run.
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

      id = R.id.news_card_list_container;
      LinearLayout newsCardListContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsCardListContainer == null) {
        break missingId;
      }

      id = R.id.pull_refresh_recycler_view;
      PullToRefreshRecyclerView pullRefreshRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshRecyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; rootView is passed through unchanged.
      return new SmartInfoCardViewTemplateBinding(rootView, cardReturnTopView, infoStreamEmptyView,
          newsCardListContainer, pullRefreshRecyclerView);
    }
    // Only the first missing id is reported, even when more than one view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
