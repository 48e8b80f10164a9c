/*
 * Inflates one layout and holds its root LinearLayout and its one required TextView as final
 * fields. Both inflate overloads end in bind, which finds the TextView by id and either builds the
 * holder or throws, so any returned instance has both views set.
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

public final class JuComJryyAppNewsSpgtxWntyms18ActivitySytdma0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextYojrtf;

  private JuComJryyAppNewsSpgtxWntyms18ActivitySytdma0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextYojrtf) {
    this.rootView = rootView;
    this.tvTextYojrtf = tvTextYojrtf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxWntyms18ActivitySytdma0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxWntyms18ActivitySytdma0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards makes root the inflated view rather than
    // the parent, which bind and its LinearLayout cast rely on; passing true for attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ju_com_drasabex_app_news_spgtx_wntyms18_activity_sytdma0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxWntyms18ActivitySytdma0Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the missing
    // view's id so the code below can name it in the exception message.
    missingId: {
      id = R.id.tv_text_yojrtf;
      TextView tvTextYojrtf = ViewBindings.findChildViewById(rootView, id);
      if (tvTextYojrtf == null) {
        break missingId;
      }

      return new JuComJryyAppNewsSpgtxWntyms18ActivitySytdma0Binding((LinearLayout) rootView,
          tvTextYojrtf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
