/*
 * Binds a second font size dialog layout: a ConstraintLayout root with a title TextView, a
 * RadioGroup and four RadioButtons, all found by ID. inflate builds the tree and hands its root to
 * bind. bind searches the six IDs in a fixed order and stops at the first one with no matching
 * view, throwing an exception that names it. On success the private constructor fills every field
 * once.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;

public final class WsDialogFontSizeV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbBig;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbOversize;

  @NonNull
  public final RadioButton rbSmall;

  @NonNull
  public final RadioGroup rgRadio;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * bind passes the views in the same alphabetical order in which the fields are declared, so the
   * four buttons must keep the big, normal, oversize, small sequence.
   */
  private WsDialogFontSizeV2Binding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbBig,
      @NonNull RadioButton rbNormal, @NonNull RadioButton rbOversize,
      @NonNull RadioButton rbSmall, @NonNull RadioGroup rgRadio, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.rbBig = rbBig;
    this.rbNormal = rbNormal;
    this.rbOversize = rbOversize;
    this.rbSmall = rbSmall;
    this.rgRadio = rgRadio;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsDialogFontSizeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsDialogFontSizeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ws_dialog_font_size_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsDialogFontSizeV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order; if both rb_small and tv_tip_title were absent, the
    // break at rb_small leaves id at R.id.rb_small and only that name appears in the message.
    missingId: {
      id = R.id.rb_big;
      // findChildViewById takes its return type from the variable, so a view with this ID but of
      // another class fails with ClassCastException rather than the missing-view error.
      RadioButton rbBig = ViewBindings.findChildViewById(rootView, id);
      if (rbBig == null) {
        break missingId;
      }

      id = R.id.rb_normal;
      RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rb_oversize;
      RadioButton rbOversize = ViewBindings.findChildViewById(rootView, id);
      if (rbOversize == null) {
        break missingId;
      }

      id = R.id.rb_small;
      RadioButton rbSmall = ViewBindings.findChildViewById(rootView, id);
      if (rbSmall == null) {
        break missingId;
      }

      id = R.id.rg_radio;
      RadioGroup rgRadio = ViewBindings.findChildViewById(rootView, id);
      if (rgRadio == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six lookups succeed.
      return new WsDialogFontSizeV2Binding((ConstraintLayout) rootView, rbBig, rbNormal, rbOversize,
          rbSmall, rgRadio, tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
