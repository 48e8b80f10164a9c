package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.drasabex.app.news.spgtx.R;

/**
 * The layout's root is itself the progress bar, so rootView and progressBar always refer to the
 * same object.
 */
public final class ProgressBinding implements ViewBinding {
  private final ProgressBar rootView;

  public final ProgressBar progressBar;

  private ProgressBinding(ProgressBar rootView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public ProgressBar getRoot() {
    return rootView;
  }

  public static ProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach false returns the progress bar itself; attaching true needs a non-null parent.
    View root = inflater.inflate(R.layout.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here. The cast throws ClassCastException unless the root is a
    // ProgressBar.
    ProgressBar progressBar = (ProgressBar) rootView;
    return new ProgressBinding((ProgressBar) rootView, progressBar);
  }
}
