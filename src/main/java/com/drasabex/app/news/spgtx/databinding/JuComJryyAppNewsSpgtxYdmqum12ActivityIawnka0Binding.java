/*
 * Inflates a single layout and keeps its root LinearLayout plus one required TextView in final
 * fields. Each inflate overload passes its result to bind, which looks the TextView up by id and
 * either returns a new holder or throws, so a returned holder never lacks either view.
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

public final class JuComJryyAppNewsSpgtxYdmqum12ActivityIawnka0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextWstbgn;

  private JuComJryyAppNewsSpgtxYdmqum12ActivityIawnka0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextWstbgn) {
    this.rootView = rootView;
    this.tvTextWstbgn = tvTextWstbgn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxYdmqum12ActivityIawnka0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxYdmqum12ActivityIawnka0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added to parent by hand, so root is the inflated
    // layout rather than the parent that bind expects; attachToParent set to true requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.ju_com_drasabex_app_news_spgtx_ydmqum12_activity_iawnka0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuComJryyAppNewsSpgtxYdmqum12ActivityIawnka0Binding bind(@NonNull View rootView) {
    int id;
    // When the TextView is not found, the break skips the return and jumps to the error path,
    // where id still holds the missing view's id for the exception message.
    missingId: {
      id = R.id.tv_text_wstbgn;
      TextView tvTextWstbgn = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWstbgn == null) {
        break missingId;
      }

      return new JuComJryyAppNewsSpgtxYdmqum12ActivityIawnka0Binding((LinearLayout) rootView,
          tvTextWstbgn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
