/*
 * Binds the item_divider layout. inflate builds the view tree and passes its root to bind. bind
 * finds the divider and frameLayout2 children and returns them with the root in an immutable
 * holder, or throws a NullPointerException naming the first id it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;

public final class ItemDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayout2;

  public ItemDividerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FrameLayout frameLayout2) {
    this.rootView = rootView;
    this.divider = divider;
    this.frameLayout2 = frameLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so this method does the add itself; attachToParent true requires
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run divider first, then frameLayout2, so if both are absent the message names
      // divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      // Reached only when both children were found; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new ItemDividerBinding((ConstraintLayout) rootView, divider, frameLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
