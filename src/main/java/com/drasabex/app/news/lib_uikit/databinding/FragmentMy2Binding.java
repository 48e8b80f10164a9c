/*
 * Binds the fragment_my2 layout, a LinearLayout root containing a FrameLayout, a BGARefreshLayout,
 * a PowerfulRecyclerView and a TipView. bind looks each child up by id in a fixed order and stops
 * at the first one that is absent, so a binding exists only when all four were found. The inflate
 * overloads create the view tree and delegate to bind, so both entry points enforce the same
 * check.
 */
package com.drasabex.app.news.lib_uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.R;
import com.drasabex.app.news.lib_uikit.TipView;
import com.drasabex.app.news.lib_uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.drasabex.app.news.lib_uikit.refreshlayout.BGARefreshLayout;

public final class FragmentMy2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final PowerfulRecyclerView rvNews;

  @NonNull
  public final TipView tipView;

  private FragmentMy2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull BGARefreshLayout refreshLayout, @NonNull PowerfulRecyclerView rvNews,
      @NonNull TipView tipView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.refreshLayout = refreshLayout;
    this.rvNews = rvNews;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_my2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMy2Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds exactly the failing id; for
    // example, if rv_news is absent, fl_content and refresh_layout pass and the message names
    // rv_news.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      BGARefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_news;
      PowerfulRecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TipView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new FragmentMy2Binding((LinearLayout) rootView, flContent, refreshLayout, rvNews,
          tipView);
    }
    // Only one id is reported even if several views are absent, since the search ends at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
