/*
 * Gives typed access to the views of the cpu_item_not_support layout so callers need no lookups of
 * their own. Both inflate overloads inflate that layout and pass its root to bind. bind finds the
 * five required children by id and builds the binding only when all of them exist; otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;

public final class CpuItemNotSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final CardView ccc;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout videoContainer;

  private CpuItemNotSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull CardView ccc, @NonNull ImageView ivVideoThumb,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.ccc = ccc;
    this.ivVideoThumb = ivVideoThumb;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemNotSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemNotSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A non-null parent still supplies layout params for the
    // root, and the addView below does any attaching. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cpu_item_not_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuItemNotSupportBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return with its id still set.
    int id;
    // Lookups run in field order and stop at the first miss. If tv_title and video_container are
    // both absent, the message reads "Missing required view with ID:
    // com.drasabex.app.news.spgtx:id/tv_title".
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.ccc;
      CardView ccc = ViewBindings.findChildViewById(rootView, id);
      if (ccc == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb;
      ImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new CpuItemNotSupportBinding((ConstraintLayout) rootView, bottomContainer, ccc,
          ivVideoThumb, tvTitle, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
