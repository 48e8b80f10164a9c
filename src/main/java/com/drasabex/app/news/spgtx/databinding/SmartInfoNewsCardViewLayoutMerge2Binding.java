/*
 * Binds a layout whose top element is merged into an existing parent, so the parent itself acts as
 * the root. inflate puts the children straight into the given parent and then calls bind on that
 * parent. bind resolves five required views: a return-to-top view, an empty-state LinearLayout, a
 * LoadingFlashView, a list container and a pull-to-refresh recycler view. Because the layout has
 * no root of its own, only the two-argument inflate exists and it has no attach flag.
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
import com.drasabex.app.news.lib_uikit.ReturnTopViewMall;
import com.drasabex.app.news.lib_uikit.pull2refresh.PullToRefreshRecyclerView2;
import com.drasabex.app.news.spgtx.R;

public final class SmartInfoNewsCardViewLayoutMerge2Binding implements ViewBinding {
  /**
   * Holds the parent the children were merged into, not a view this layout created, so getRoot
   * returns that caller-owned container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ReturnTopViewMall cardReturnTopView;

  @NonNull
  public final LinearLayout infoStreamEmptyView;

  @NonNull
  public final LoadingFlashView loading;

  @NonNull
  public final ConstraintLayout newsCardListContainer;

  @NonNull
  public final PullToRefreshRecyclerView2 pullRefreshRecyclerView;

  private SmartInfoNewsCardViewLayoutMerge2Binding(@NonNull View rootView,
      @NonNull ReturnTopViewMall cardReturnTopView, @NonNull LinearLayout infoStreamEmptyView,
      @NonNull LoadingFlashView loading, @NonNull ConstraintLayout newsCardListContainer,
      @NonNull PullToRefreshRecyclerView2 pullRefreshRecyclerView) {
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
  public static SmartInfoNewsCardViewLayoutMerge2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check throws before inflating, because merged content cannot be inflated without a
    // parent to receive it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to parent directly, since attachToRoot
    // defaults to true when a parent is given.
    inflater.inflate(R.layout.smart_info_news_card_view_layout_merge2, parent);
    // Binding starts from parent, so the lookups below search everything under it, including the
    // newly merged children.
    return bind(parent);
  }

  @NonNull
  public static SmartInfoNewsCardViewLayoutMerge2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.card_return_top_view;
      ReturnTopViewMall cardReturnTopView = ViewBindings.findChildViewById(rootView, id);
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
      PullToRefreshRecyclerView2 pullRefreshRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshRecyclerView == null) {
        break missingId;
      }

      // rootView is passed uncast, since any View may serve as the root here.
      return new SmartInfoNewsCardViewLayoutMerge2Binding(rootView, cardReturnTopView,
          infoStreamEmptyView, loading, newsCardListContainer, pullRefreshRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
