/*
 * Inflates a layout and holds its root LinearLayout and its one required TextView as final fields.
 * Both inflate overloads hand off to bind, which finds the TextView by id and either constructs a
 * holder or throws, so any holder that is returned has both views in place.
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

public final class JuComJryyAppNewsSpgtxZfyhyo14ActivityVithpb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextTrzcfm;

  private JuComJryyAppNewsSpgtxZfyhyo14ActivityVithpb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextTrzcfm) {
    this.rootView = rootView;
    this.tvTextTrzcfm = tvTextTrzcfm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxZfyhyo14ActivityVithpb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxZfyhyo14ActivityVithpb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding to parent keeps root as the inflated view, not the
    // parent, which is what bind and its LinearLayout cast need; attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ju_com_drasabex_app_news_spgtx_zfyhyo14_activity_vithpb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxZfyhyo14ActivityVithpb1Binding bind(@NonNull View rootView) {
    int id;
    // Should the TextView be absent, break exits this block ahead of the return, and the throw
    // below uses the value still in id to report which view was missing.
    missingId: {
      id = R.id.tv_text_trzcfm;
      TextView tvTextTrzcfm = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTrzcfm == null) {
        break missingId;
      }

      return new JuComJryyAppNewsSpgtxZfyhyo14ActivityVithpb1Binding((LinearLayout) rootView,
          tvTextTrzcfm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
