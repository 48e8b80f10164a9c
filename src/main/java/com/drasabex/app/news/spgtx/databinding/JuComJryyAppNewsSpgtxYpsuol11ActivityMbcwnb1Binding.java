/*
 * Inflates a layout and keeps its root LinearLayout along with one required TextView in final
 * fields. Both inflate overloads pass the new view to bind, which finds the TextView by id and
 * either returns a holder or throws, so no returned holder is missing a view.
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

public final class JuComJryyAppNewsSpgtxYpsuol11ActivityMbcwnb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextBwvulb;

  private JuComJryyAppNewsSpgtxYpsuol11ActivityMbcwnb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextBwvulb) {
    this.rootView = rootView;
    this.tvTextBwvulb = tvTextBwvulb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxYpsuol11ActivityMbcwnb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxYpsuol11ActivityMbcwnb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent afterwards so that root is the
    // inflated view itself, not the parent, as bind's LinearLayout cast requires; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.ju_com_drasabex_app_news_spgtx_ypsuol11_activity_mbcwnb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxYpsuol11ActivityMbcwnb1Binding bind(@NonNull View rootView) {
    int id;
    // A missing TextView breaks out of this block before the return, and the throw that follows
    // uses the id still held in id to name the view.
    missingId: {
      id = R.id.tv_text_bwvulb;
      TextView tvTextBwvulb = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBwvulb == null) {
        break missingId;
      }

      return new JuComJryyAppNewsSpgtxYpsuol11ActivityMbcwnb1Binding((LinearLayout) rootView,
          tvTextBwvulb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
