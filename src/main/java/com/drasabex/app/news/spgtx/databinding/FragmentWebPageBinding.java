/*
 * Holds only the LinearLayout root of fragment_web_page and exposes no child views. Both inflate
 * overloads finish in bind, which casts the root to LinearLayout.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasabex.app.news.spgtx.R;

/**
 * View binding of fragment_web_page (search screen of SearchActivity, which finds its views by id).
 */
public final class FragmentWebPageBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private FragmentWebPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next line, which needs a non-null parent when attachToParent is
    // true. Passing parent here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_web_page, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentWebPageBinding bind(@NonNull View rootView) {
    return new FragmentWebPageBinding((LinearLayout) rootView);
  }
}
