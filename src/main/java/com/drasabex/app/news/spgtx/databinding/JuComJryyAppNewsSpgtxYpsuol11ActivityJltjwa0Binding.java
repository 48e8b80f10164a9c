/*
 * Inflates one layout and holds its root LinearLayout and one required TextView as final fields.
 * The two inflate overloads both finish in bind, which searches for the TextView by id and then
 * either builds the holder or throws, so a returned holder always has both views.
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

public final class JuComJryyAppNewsSpgtxYpsuol11ActivityJltjwa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextLcmtpf;

  private JuComJryyAppNewsSpgtxYpsuol11ActivityJltjwa0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextLcmtpf) {
    this.rootView = rootView;
    this.tvTextLcmtpf = tvTextLcmtpf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxYpsuol11ActivityJltjwa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxYpsuol11ActivityJltjwa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching with addView afterwards means root is the inflated layout
    // rather than parent, which bind and its cast need; attachToParent must be false whenever
    // parent is null.
    View root = inflater.inflate(R.layout.ju_com_drasabex_app_news_spgtx_ypsuol11_activity_jltjwa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxYpsuol11ActivityJltjwa0Binding bind(@NonNull View rootView) {
    int id;
    // If the TextView is absent, break jumps over the return to the throw below, and id keeps the
    // searched view id so the exception message can name it.
    missingId: {
      id = R.id.tv_text_lcmtpf;
      TextView tvTextLcmtpf = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLcmtpf == null) {
        break missingId;
      }

      return new JuComJryyAppNewsSpgtxYpsuol11ActivityJltjwa0Binding((LinearLayout) rootView,
          tvTextLcmtpf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
