/*
 * Wraps the activity_call_program layout. The inflate methods build the view tree and hand its
 * root to bind, which finds the single Button child by id and returns a holder of the
 * RelativeLayout root and that button, or throws if the button is absent.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;

public final class ActivityCallProgramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bt;

  private ActivityCallProgramBinding(@NonNull RelativeLayout rootView, @NonNull Button bt) {
    this.rootView = rootView;
    this.bt = bt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, and that root is
    // what bind needs. Attaching is done by hand next, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_call_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallProgramBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the exception with id already
    // set.
    missingId: {
      Button bt = ViewBindings.findChildViewById(rootView, R.id.bt);
      if (bt == null) {
        id = R.id.bt;
        break missingId;
      }
      return new ActivityCallProgramBinding((RelativeLayout) rootView, bt);
    }
    // For example "com.drasabex.app.news.spgtx:id/bt" ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
