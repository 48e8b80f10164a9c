/*
 * Binds a dialog layout with a FrameLayout root and one DraggableRadioGroup found by ID. Both
 * inflate overloads build the tree, attach it to parent only when asked, and pass the root to
 * bind. bind throws an exception naming the ID if the group is absent.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.DraggableRadioGroup;

public final class WsDialogFontSizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraggableRadioGroup radioGroup;

  private WsDialogFontSizeBinding(@NonNull FrameLayout rootView,
      @NonNull DraggableRadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsDialogFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsDialogFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; inflating unattached and calling addView
    // separately means bind always receives the layout's own root, never parent.
    View root = inflater.inflate(R.layout.ws_dialog_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsDialogFontSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so the error path below can name it if the lookup returns
      // null.
      id = R.id.radioGroup;
      DraggableRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the group is found, so a missing group is reported
      // before a wrong root type would surface.
      return new WsDialogFontSizeBinding((FrameLayout) rootView, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
