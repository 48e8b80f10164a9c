/*
 * Binds a LinearLayout root that holds a single required TextView. There is no inflate method, so
 * callers must pass an already inflated root to bind. bind throws with the view's resource name if
 * the label is absent. The root serves as both rootView and container.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  public SimpleTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of the wrong type fails before the label is searched.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    missingId: {
      id = 2131231097;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // root is passed twice, once as rootView and once as container.
      return new SimpleTextBinding(root, root, label);
    }
    // Only reached when the label lookup returned null, so id here is always the label's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
