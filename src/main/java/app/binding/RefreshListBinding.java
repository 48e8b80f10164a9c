/*
 * Holds typed references to nine descendant views of the refresh-list layout, so screens can reach
 * the list, the refresh container, the buttons and a text view directly. inflate builds the view
 * tree and passes it to bind. bind looks up each view once in a fixed order and either returns a
 * complete instance or throws, naming the first missing id. Several fields carry names that differ
 * from the ids they come from, so the constructor defines the id-to-field mapping.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.weight.RoundTextView;
import com.drasabex.app.news.spgtx.weight.TopRefreshView;
import com.drasabex.app.news.spgtx.weight.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {

    /**
     * Cast from the view passed to bind, so the layout root must be a RelativeLayout.
     */
    public final RelativeLayout rootView;

    public final RoundTextView actionButton;

    public final ImageView leftIcon;

    public final LinearLayout leftContainer;

    public final LinearLayout rightContainer;

    public final RoundTextView submitButton;

    public final RecyclerView listView;

    public final SmartRefreshLayout refreshLayout;

    public final TopRefreshView topRefreshView;

    public final TextView tvNoNews;

    /**
     * Parameters use the id-derived names while the fields use others: leftLl goes to
     * leftContainer, rightLl to rightContainer, simpleRv to listView, simpleSrl to refreshLayout
     * and simpleTr to topRefreshView. Swapping two arguments of the same type here still compiles
     * but wires the wrong views.
     */
    public RefreshListBinding(RelativeLayout rootView, RoundTextView actionButton, ImageView leftIcon,
            LinearLayout leftLl, LinearLayout rightLl, RoundTextView submitButton,
            RecyclerView simpleRv, SmartRefreshLayout simpleSrl, TopRefreshView simpleTr,
            TextView tvNoNews) {
        this.rootView = rootView; this.actionButton = actionButton; this.leftIcon = leftIcon;
        this.leftContainer = leftLl; this.rightContainer = rightLl; this.submitButton = submitButton; this.listView = simpleRv; this.refreshLayout = simpleSrl;
        this.topRefreshView = simpleTr; this.tvNoNews = tvNoNews;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, and parent only supplies layout params here.
        // attachToParent true requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Each findChildViewById call returns null when no descendant of rootView has that id. The
     * first null skips the remaining lookups and reaches the throw with id still holding that
     * view's id. Example: if action_button and left_icon are found but left_ll is absent, the
     * message names the left_ll resource.
     */
    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name
        int id;
        missingId: {
            id = R.id.action_button;
            RoundTextView actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
            if (actionButton != null) {
                id = R.id.left_icon;
                ImageView leftIcon = ViewBindings.findChildViewById(rootView, R.id.left_icon);
                if (leftIcon != null) {
                    id = R.id.left_ll;
                    LinearLayout leftLl = ViewBindings.findChildViewById(rootView, R.id.left_ll);
                    if (leftLl != null) {
                        id = R.id.right_ll;
                        LinearLayout rightLl = ViewBindings.findChildViewById(rootView, R.id.right_ll);
                        if (rightLl != null) {
                            id = R.id.submit_button;
                            RoundTextView submitButton = ViewBindings.findChildViewById(rootView, R.id.submit_button);
                            if (submitButton != null) {
                                id = R.id.simple_rv;
                                // The generic lookup casts to the variable's type, so a view of
                                // another class under this id fails with ClassCastException here
                                // rather than with the missing-view message.
                                RecyclerView simpleRv = ViewBindings.findChildViewById(rootView, R.id.simple_rv);
                                if (simpleRv != null) {
                                    id = R.id.simple_srl;
                                    SmartRefreshLayout simpleSrl = ViewBindings.findChildViewById(rootView, R.id.simple_srl);
                                    if (simpleSrl != null) {
                                        id = R.id.simple_tr;
                                        TopRefreshView simpleTr = ViewBindings.findChildViewById(rootView, R.id.simple_tr);
                                        if (simpleTr != null) {
                                            id = R.id.tv_no_news;
                                            TextView tvNoNews = ViewBindings.findChildViewById(rootView, R.id.tv_no_news);
                                            if (tvNoNews != null) {
                                                // Reached only when all nine lookups returned
                                                // non-null.
                                                return new RefreshListBinding((RelativeLayout) rootView, actionButton, leftIcon, leftLl, rightLl, submitButton, simpleRv, simpleSrl, simpleTr, tvNoNews);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
