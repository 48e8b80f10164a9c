/*
 * Wraps the root FrameLayout of the audio_type layout. The layout exposes no child views, so the
 * binding is that root alone. Both inflate overloads end in bind, which only casts the root.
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
 * View binding of audio_type (audio row of the Sp lists).
 */
public final class AudioTypeBinding implements ViewBinding {
  @NonNull private final android.widget.FrameLayout rootView;

  private AudioTypeBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, but attaching is done separately so that bind
    // gets the row root rather than the parent.
    View root = inflater.inflate(R.layout.audio_type, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static AudioTypeBinding bind(@NonNull View rootView) {
    return new AudioTypeBinding((android.widget.FrameLayout) rootView);
  }
}
