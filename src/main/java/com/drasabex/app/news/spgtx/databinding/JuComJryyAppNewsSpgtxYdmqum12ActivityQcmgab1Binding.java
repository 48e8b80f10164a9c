/*
 * Inflates one layout and exposes its root LinearLayout and a single required TextView through
 * final fields. Both inflate overloads route into bind, which locates the TextView by id and
 * either constructs the holder or throws, so every instance it returns has both views present.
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

public final class JuComJryyAppNewsSpgtxYdmqum12ActivityQcmgab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextNxvobn;

  private JuComJryyAppNewsSpgtxYdmqum12ActivityQcmgab1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextNxvobn) {
    this.rootView = rootView;
    this.tvTextNxvobn = tvTextNxvobn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxYdmqum12ActivityQcmgab1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxYdmqum12ActivityQcmgab1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the inflated view, not
    // the parent, which the LinearLayout cast in bind depends on; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ju_com_drasabex_app_news_spgtx_ydmqum12_activity_qcmgab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxYdmqum12ActivityQcmgab1Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block by break, bypassing the return, so execution reaches the
    // throw with id still naming the view that could not be found.
    missingId: {
      id = R.id.tv_text_nxvobn;
      TextView tvTextNxvobn = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNxvobn == null) {
        break missingId;
      }

      return new JuComJryyAppNewsSpgtxYdmqum12ActivityQcmgab1Binding((LinearLayout) rootView,
          tvTextNxvobn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
