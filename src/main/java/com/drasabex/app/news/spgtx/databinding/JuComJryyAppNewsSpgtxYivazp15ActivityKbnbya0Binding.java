/*
 * Holds a layout rooted in a LinearLayout plus its one required TextView, tvTextUwdvsd. Inflating
 * through either overload leads to bind, which searches the root for the view's ID and returns a
 * wrapper with non-null fields or throws when the view is missing.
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

public final class JuComJryyAppNewsSpgtxYivazp15ActivityKbnbya0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextUwdvsd;

  private JuComJryyAppNewsSpgtxYivazp15ActivityKbnbya0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextUwdvsd) {
    this.rootView = rootView;
    this.tvTextUwdvsd = tvTextUwdvsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxYivazp15ActivityKbnbya0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxYivazp15ActivityKbnbya0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; the parent contributes layout params only, and attaching
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ju_com_drasabex_app_news_spgtx_yivazp15_activity_kbnbya0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxYivazp15ActivityKbnbya0Binding bind(@NonNull View rootView) {
    // Breaking out of the block means the required view was not found.
    int id;
    missingId: {
      id = R.id.tv_text_uwdvsd;
      TextView tvTextUwdvsd = ViewBindings.findChildViewById(rootView, id);
      if (tvTextUwdvsd == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, or the cast throws ClassCastException.
      return new JuComJryyAppNewsSpgtxYivazp15ActivityKbnbya0Binding((LinearLayout) rootView,
          tvTextUwdvsd);
    }
    // Translates the numeric ID into its resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
