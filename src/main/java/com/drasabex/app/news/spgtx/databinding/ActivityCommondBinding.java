/*
 * Wraps the activity_commond layout in a typed holder of its ConstraintLayout root, a
 * LinearLayout, a WebView and a TitleBar. The inflate methods build the tree and pass its root to
 * bind. bind looks up the three children in a fixed order and either returns the holder or throws
 * for the first id it cannot find.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.TitleBar;

public final class ActivityCommondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout infoStreamEmptyView;

  @NonNull
  public final WebView setText;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCommondBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout infoStreamEmptyView, @NonNull WebView setText,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.infoStreamEmptyView = infoStreamEmptyView;
    this.setText = setText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, which is what
    // bind casts. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_commond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommondBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id set, so a layout missing both setText and titleBar
    // reports only setText, because setText is checked first.
    missingId: {
      LinearLayout infoStreamEmptyView = ViewBindings.findChildViewById(rootView, R.id.info_stream_empty_view);
      if (infoStreamEmptyView == null) {
        id = R.id.info_stream_empty_view;
        break missingId;
      }
      WebView setText = ViewBindings.findChildViewById(rootView, R.id.setText);
      if (setText == null) {
        id = R.id.setText;
        break missingId;
      }
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
      if (titleBar == null) {
        id = R.id.titleBar;
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityCommondBinding((ConstraintLayout) rootView, infoStreamEmptyView, setText,
          titleBar);
    }
    // The full resource name, such as "com.drasabex.app.news.spgtx:id/titleBar", is put in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
