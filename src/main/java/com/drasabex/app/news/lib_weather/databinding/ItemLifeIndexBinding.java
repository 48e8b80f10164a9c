/*
 * Binds the three child views of item_life_index directly to the supplied parent, which serves as
 * the root in place of a view of its own. Inflation adds the layout's views straight into the
 * parent, and bind then looks them up there, throwing a NullPointerException naming the first
 * missing id.
 */
package com.drasabex.app.news.lib_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_weather.R;

public final class ItemLifeIndexBinding implements ViewBinding {
  /**
   * A plain View rather than a layout type, because the root is whatever container the views were
   * bound under.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  private ItemLifeIndexBinding(@NonNull View rootView, @NonNull ImageView iv1,
      @NonNull TextView tv11, @NonNull TextView tv12) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tv11 = tv11;
    this.tv12 = tv12;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the two-argument inflate below attaches the inflated views to
    // it, and the binding then uses it as root; null fails fast with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_life_index, parent);
    // Binds against parent itself, so the lookups find the views just added to it and getRoot
    // returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ItemLifeIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      return new ItemLifeIndexBinding(rootView, iv1, tv11, tv12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
