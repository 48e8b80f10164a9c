/*
 * Holds the cpu_item_ks row: a FrameLayout root and one inner FrameLayout, fram, found by id. Both
 * inflate overloads and bind funnel into the private constructor, which does the single lookup.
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
 * View binding of cpu_item_ks (Kuaishou entry card row).
 */
public final class CpuItemKsBinding implements ViewBinding {
  @NonNull private final android.widget.FrameLayout rootView;
  @NonNull public final android.widget.FrameLayout fram;

  private CpuItemKsBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    // Looked up once in the root's subtree. The view under fram must be a FrameLayout, or the
    // implicit cast throws.
    fram = rootView.findViewById(R.id.fram);
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemKsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemKsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attachment, if asked, happens on the next line
    // with a non-null parent required.
    View root = inflater.inflate(R.layout.cpu_item_ks, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static CpuItemKsBinding bind(@NonNull View rootView) {
    return new CpuItemKsBinding((android.widget.FrameLayout) rootView);
  }
}
