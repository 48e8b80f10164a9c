/*
 * Binding for fragment_tab that looks up five children by id in a fixed order and builds the
 * binding only if all of them are present, returning the RelativeLayout root from getRoot. inflate
 * always inflates detached and adds the root to the parent itself when asked, so bind always
 * receives the layout root. If a view is missing, the lookups stop and bind throws a
 * NullPointerException naming that view's id resource.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.ReturnTopView2;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.RefreshAndLoadMoreView;

public final class FragmentTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ReturnTopView2 cardReturnTopView;

  @NonNull
  public final TextView load;

  @NonNull
  public final RefreshAndLoadMoreView nativeListView;

  /**
   * A child RelativeLayout found by id, separate from rootView.
   */
  @NonNull
  public final RelativeLayout reload;

  @NonNull
  public final TextView textTip;

  private FragmentTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ReturnTopView2 cardReturnTopView, @NonNull TextView load,
      @NonNull RefreshAndLoadMoreView nativeListView, @NonNull RelativeLayout reload,
      @NonNull TextView textTip) {
    this.rootView = rootView;
    this.cardReturnTopView = cardReturnTopView;
    this.load = load;
    this.nativeListView = nativeListView;
    this.reload = reload;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so that root is the inflated layout root and
    // not the parent LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and the parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, which is the missing one when the block is left
    // early.
    int id;
    // The lookups run in this order and stop at the first null; for example, if load is absent,
    // native_list_view, reload and text_tip are never searched.
    missingId: {
      id = R.id.card_return_top_view;
      ReturnTopView2 cardReturnTopView = ViewBindings.findChildViewById(rootView, id);
      if (cardReturnTopView == null) {
        break missingId;
      }

      id = R.id.load;
      TextView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.native_list_view;
      RefreshAndLoadMoreView nativeListView = ViewBindings.findChildViewById(rootView, id);
      if (nativeListView == null) {
        break missingId;
      }

      id = R.id.reload;
      RelativeLayout reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      // Casting the root requires the layout root to be a RelativeLayout; otherwise this throws
      // ClassCastException.
      return new FragmentTabBinding((RelativeLayout) rootView, cardReturnTopView, load,
          nativeListView, reload, textTip);
    }
    // Converts the failed id into its resource name so the exception shows which view the layout
    // lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
