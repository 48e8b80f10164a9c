/*
 * Holds the cpu_item_bd_ad row: a LinearLayout root and a single FrameLayout container found by
 * id. Instances come only from inflate or bind, and both end in the private constructor.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasabex.app.news.spgtx.R;

/**
 * View binding of cpu_item_bd_ad (feed row holding an express ad view).
 */
public final class CpuItemBdAdBinding implements ViewBinding {
  @NonNull private final android.widget.LinearLayout rootView;
  @NonNull public final android.widget.FrameLayout cardTtAdContainer;

  private CpuItemBdAdBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    // Resolved once here. The id may be anywhere in the root's subtree, and the view there must be
    // a FrameLayout or the assignment's cast fails.
    cardTtAdContainer = rootView.findViewById(R.id.card_tt_ad_container);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemBdAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemBdAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpu_item_bd_ad, parent, false);
    // Attaching after inflation keeps the returned root the row itself. A true flag with a null
    // parent fails on addView.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static CpuItemBdAdBinding bind(@NonNull View rootView) {
    return new CpuItemBdAdBinding((android.widget.LinearLayout) rootView);
  }
}
