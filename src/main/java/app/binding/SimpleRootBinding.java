/*
 * Wraps a layout whose root LinearLayout is the only view it exposes, so rootView and rootLayout
 * always refer to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleRootBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final LinearLayout rootLayout;

    public SimpleRootBinding(LinearLayout rootView, LinearLayout rootLayout) {
        this.rootView = rootView; this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleRootBinding bind(@NonNull View rootView) {
        // Explicit null check despite the annotation, so a null root fails here with a message
        // naming rootView instead of yielding a binding that holds null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root layout is itself the bound view
        LinearLayout rootLayout = (LinearLayout) rootView;
        return new SimpleRootBinding(rootLayout, rootLayout);
    }
}
