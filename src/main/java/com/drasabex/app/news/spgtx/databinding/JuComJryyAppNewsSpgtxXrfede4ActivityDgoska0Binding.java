/*
 * Gives typed access to a LinearLayout-rooted layout and its one required TextView, tvTextHjzyft.
 * The inflate overloads produce the view tree and pass its root to bind, which looks up the child
 * by ID and returns the wrapper or throws if that child is missing.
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

public final class JuComJryyAppNewsSpgtxXrfede4ActivityDgoska0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextHjzyft;

  private JuComJryyAppNewsSpgtxXrfede4ActivityDgoska0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextHjzyft) {
    this.rootView = rootView;
    this.tvTextHjzyft = tvTextHjzyft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxXrfede4ActivityDgoska0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, returning a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxXrfede4ActivityDgoska0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the parent serves only for layout params; attaching happens
    // below and fails when parent is null.
    View root = inflater.inflate(R.layout.ju_com_drasabex_app_news_spgtx_xrfede4_activity_dgoska0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxXrfede4ActivityDgoska0Binding bind(@NonNull View rootView) {
    // Breaking out of the block means the required view was not found.
    int id;
    missingId: {
      id = R.id.tv_text_hjzyft;
      TextView tvTextHjzyft = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHjzyft == null) {
        break missingId;
      }

      // The layout root has to be a LinearLayout for this cast; otherwise ClassCastException
      // results.
      return new JuComJryyAppNewsSpgtxXrfede4ActivityDgoska0Binding((LinearLayout) rootView,
          tvTextHjzyft);
    }
    // Looks up the resource name of the missing ID to put in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
