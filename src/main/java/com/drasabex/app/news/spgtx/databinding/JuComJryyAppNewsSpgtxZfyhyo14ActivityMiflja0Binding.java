/*
 * Inflates one layout and stores its root LinearLayout and a single required TextView in final
 * fields. Each inflate overload ends by calling bind, which looks for the TextView by id and
 * either creates the holder or throws, so each holder it returns has both views set.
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

public final class JuComJryyAppNewsSpgtxZfyhyo14ActivityMiflja0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextEpnhnj;

  private JuComJryyAppNewsSpgtxZfyhyo14ActivityMiflja0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextEpnhnj) {
    this.rootView = rootView;
    this.tvTextEpnhnj = tvTextEpnhnj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxZfyhyo14ActivityMiflja0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxZfyhyo14ActivityMiflja0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding the view afterwards keeps root equal to the inflated
    // layout rather than the parent, which bind relies on when it casts; attachToParent true needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.ju_com_drasabex_app_news_spgtx_zfyhyo14_activity_miflja0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxZfyhyo14ActivityMiflja0Binding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves this block past the return, so control reaches the throw
    // with id still set to the view id that was not found.
    missingId: {
      id = R.id.tv_text_epnhnj;
      TextView tvTextEpnhnj = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEpnhnj == null) {
        break missingId;
      }

      return new JuComJryyAppNewsSpgtxZfyhyo14ActivityMiflja0Binding((LinearLayout) rootView,
          tvTextEpnhnj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
