/*
 * Wraps a layout whose root is a LinearLayout and exposes its single required TextView,
 * tvTextXijktr, as a final field. Both inflate methods end in bind, which finds that child by ID
 * and either builds the wrapper or throws, so any returned instance holds non-null views.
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

public final class JuComJryyAppNewsSpgtxUqfmft19ActivityFctlba0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextXijktr;

  private JuComJryyAppNewsSpgtxUqfmft19ActivityFctlba0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextXijktr) {
    this.rootView = rootView;
    this.tvTextXijktr = tvTextXijktr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxUqfmft19ActivityFctlba0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxUqfmft19ActivityFctlba0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params; attaching is done
    // below, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.ju_com_drasabex_app_news_spgtx_uqfmft19_activity_fctlba0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxUqfmft19ActivityFctlba0Binding bind(@NonNull View rootView) {
    // Breaking out of the block means the required view was not found.
    int id;
    missingId: {
      id = R.id.tv_text_xijktr;
      TextView tvTextXijktr = ViewBindings.findChildViewById(rootView, id);
      if (tvTextXijktr == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new JuComJryyAppNewsSpgtxUqfmft19ActivityFctlba0Binding((LinearLayout) rootView,
          tvTextXijktr);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
