/*
 * Exposes three descendant views, a content FrameLayout, a TitleBarWhiteDetail and a plain View,
 * from a layout whose root is a LinearLayout. inflate creates the tree and passes it to bind. bind
 * looks each view up in a fixed order and either returns a full instance or throws with the name
 * of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.weight.TitleBarWhiteDetail;

public final class TitleBarFrameBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final FrameLayout layoutContent;

    public final TitleBarWhiteDetail titleBar;

    public final View viewLine;

    public TitleBarFrameBinding(LinearLayout rootView, FrameLayout layoutContent,
            TitleBarWhiteDetail titleBar, View viewLine) {
        this.rootView = rootView; this.layoutContent = layoutContent; this.titleBar = titleBar; this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates standalone with no parent, so the root receives no container layout params.
     */
    @NonNull
    public static TitleBarFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, and parent only supplies layout params. attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_title_bar_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order layout_content, title_bar, view_line, and each must return
     * non-null. Example: if layout_content is found but title_bar is not, id still holds the
     * title_bar id when the throw is reached. The message therefore names title_bar, and view_line
     * is never searched.
     */
    @NonNull
    public static TitleBarFrameBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name
        int id;
        missingId: {
            id = R.id.layout_content;
            FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, R.id.layout_content);
            if (layoutContent != null) {
                id = R.id.title_bar;
                TitleBarWhiteDetail titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
                if (titleBar != null) {
                    id = R.id.view_line;
                    View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
                    if (viewLine != null) {
                        // The cast requires the bound root to be a LinearLayout; any other type
                        // throws ClassCastException.
                        return new TitleBarFrameBinding((LinearLayout) rootView, layoutContent, titleBar, viewLine);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
