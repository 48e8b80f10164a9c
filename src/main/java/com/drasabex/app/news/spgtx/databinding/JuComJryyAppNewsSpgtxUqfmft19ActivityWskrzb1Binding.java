/*
 * Holds a layout whose root is a LinearLayout together with its one required TextView,
 * tvTextBouuxi. The inflate overloads inflate the layout and hand the root to bind, which looks
 * the TextView up by ID; a missing view ends in an exception rather than a null field.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;

public final class JuComJryyAppNewsSpgtxUqfmft19ActivityWskrzb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextBouuxi;

  private JuComJryyAppNewsSpgtxUqfmft19ActivityWskrzb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextBouuxi) {
    this.rootView = rootView;
    this.tvTextBouuxi = tvTextBouuxi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxUqfmft19ActivityWskrzb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller receives a detached root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxUqfmft19ActivityWskrzb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a parent is used only for layout params, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ju_com_drasabex_app_news_spgtx_uqfmft19_activity_wskrzb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxUqfmft19ActivityWskrzb1Binding bind(@NonNull View rootView) {
    // Breaking out of the block means the required view was not found.
    int id;
    missingId: {
      id = R.id.tv_text_bouuxi;
      TextView tvTextBouuxi = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBouuxi == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout, otherwise
      // ClassCastException.
      return new JuComJryyAppNewsSpgtxUqfmft19ActivityWskrzb1Binding((LinearLayout) rootView,
          tvTextBouuxi);
    }
    // Resolves the saved ID to a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
