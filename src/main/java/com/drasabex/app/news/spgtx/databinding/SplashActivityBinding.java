/*
 * Binds splash_activity: a FrameLayout root with three FrameLayout fields, splashLayout, adLayout
 * and splashContainer. The private constructor looks each one up once by id. Both inflate
 * overloads end in bind, which wraps an existing root.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasabex.app.news.spgtx.R;

/**
 * View binding of splash_activity ("Mr" splash).
 */
public final class SplashActivityBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final FrameLayout splashLayout;
  @NonNull public final FrameLayout adLayout;
  @NonNull public final FrameLayout splashContainer;

  private SplashActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    splashLayout = rootView.findViewById(R.id.splash_layout);
    adLayout = rootView.findViewById(R.id.ad_layout);
    splashContainer = rootView.findViewById(R.id.splash_container);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the FrameLayout root itself. It is added
    // to the parent here only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    return new SplashActivityBinding((FrameLayout) rootView);
  }
}
