/*
 * Binds a layout whose only exposed view is its root, which is stored both as `rootView` and as
 * `content`, so both fields hold one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class SimpleViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View content;

  public SimpleViewBinding(@NonNull View rootView, @NonNull View content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then adds it to `parent`
    // by hand when asked.
    View root = inflater.inflate(2131427372, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleViewBinding bind(@NonNull View rootView) {
    // Rejects a null view explicitly, since no child lookup would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done; the root itself serves as the content view.
    View content = rootView;

    return new SimpleViewBinding(rootView, content);
  }
}
