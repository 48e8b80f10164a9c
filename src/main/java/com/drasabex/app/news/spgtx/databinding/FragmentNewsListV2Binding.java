/*
 * Binding for fragment_news_list_v2 that looks up four child views by id and keeps them, together
 * with the root LinearLayout, in final fields. Both inflate overloads end in bind, which checks
 * the ids one at a time. At the first view not found it throws with that id's resource name, so a
 * returned binding has all four child fields non-null. It holds no variables and no dirty state.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.TipView;
import com.drasabex.app.news.lib_uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.drasabex.app.news.lib_uikit.refreshlayout.BGARefreshLayout;
import com.drasabex.app.news.spgtx.R;

public final class FragmentNewsListV2Binding implements ViewBinding {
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

  private FragmentNewsListV2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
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
  public static FragmentNewsListV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view by hand, because LayoutInflater returns the
    // parent when attaching, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.fragment_news_list_v2, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsListV2Binding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the code after the block can name the view that
    // was missing.
    int id;
    // Each break skips the return and falls through to the throw; for example, if rv_news is
    // absent, id is still R.id.rv_news when the block exits.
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentNewsListV2Binding((LinearLayout) rootView, flContent, refreshLayout,
          rvNews, tipView);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
