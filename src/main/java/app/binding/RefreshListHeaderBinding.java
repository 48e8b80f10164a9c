/*
 * Holds typed references to thirteen descendant views of the refresh-header layout, among them a
 * RecyclerView, a SmartRefreshLayout and several images and containers. The two inflate overloads
 * create the view tree and hand it to bind. bind fetches each view once in a fixed order and
 * either returns a complete instance or throws, naming the first id it could not find. Field names
 * match the constructor parameters one to one, and all fields are final.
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
import com.drasabex.app.news.spgtx.weight.RoundRelativeLayout;
import com.drasabex.app.news.spgtx.weight.RoundTextView;
import com.drasabex.app.news.spgtx.weight.refresh.layout.SmartRefreshLayout;

public final class RefreshListHeaderBinding implements ViewBinding {

    /**
     * Cast from the view given to bind, so the layout root must be a RelativeLayout.
     */
    public final RelativeLayout rootView;

    public final ImageView avatarImg;

    public final RoundTextView actionButton;

    public final ImageView icon1;

    public final ImageView leftIcon;

    /**
     * Unlike the left container in RefreshListBinding, this one is a RelativeLayout. The declared
     * type must match the layout, or bind fails with ClassCastException.
     */
    public final RelativeLayout leftLl;

    public final LinearLayout rightLl;

    public final RelativeLayout rightRe;

    public final RoundTextView submitButton;

    public final RecyclerView simpleRv;

    public final SmartRefreshLayout simpleSrl;

    public final RoundRelativeLayout submitRl;

    public final ImageView submitRightIcon;

    public final TextView tvNoNews;

    /**
     * Assigns each argument unchanged with no null checks. bind is the path that ensures every
     * reference is non-null.
     */
    public RefreshListHeaderBinding(RelativeLayout rootView, ImageView avatarImg, RoundTextView actionButton,
            ImageView icon1, ImageView leftIcon, RelativeLayout leftLl, LinearLayout rightLl,
            RelativeLayout rightRe, RoundTextView submitButton, RecyclerView simpleRv,
            SmartRefreshLayout simpleSrl, RoundRelativeLayout submitRl, ImageView submitRightIcon,
            TextView tvNoNews) {
        this.rootView = rootView; this.avatarImg = avatarImg; this.actionButton = actionButton; this.icon1 = icon1; this.leftIcon = leftIcon;
        this.leftLl = leftLl; this.rightLl = rightLl; this.rightRe = rightRe; this.submitButton = submitButton; this.simpleRv = simpleRv;
        this.simpleSrl = simpleSrl; this.submitRl = submitRl; this.submitRightIcon = submitRightIcon; this.tvNoNews = tvNoNews;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root is inflated standalone and gets no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. Attaching is done by hand so the
        // returned root is always the layout's own view, and a true flag with a null parent fails
        // on addView.
        View root = inflater.inflate(R.layout.fragment_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing, the exception is thrown with the
        // root already in parent.
        return bind(root);
    }

    /**
     * Walks the thirteen ids in declaration order; ViewBindings.findChildViewById returns null
     * when no descendant has the id. The first null drops out of the nested ifs to the throw.
     * Example: if avatar_img through submit_rl are found but submit_right_icon is absent, id holds
     * the submit_right_icon id and the message names it.
     */
    @NonNull
    public static RefreshListHeaderBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name
        int id;
        missingId: {
            id = R.id.avatar_img;
            ImageView avatarImg = ViewBindings.findChildViewById(rootView, R.id.avatar_img);
            if (avatarImg != null) {
                id = R.id.action_button;
                RoundTextView actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
                if (actionButton != null) {
                    // The id here is icon_1 while the field is icon1. On failure, the reported
                    // name uses the resource entry, not the field name.
                    id = R.id.icon_1;
                    ImageView icon1 = ViewBindings.findChildViewById(rootView, R.id.icon_1);
                    if (icon1 != null) {
                        id = R.id.left_icon;
                        ImageView leftIcon = ViewBindings.findChildViewById(rootView, R.id.left_icon);
                        if (leftIcon != null) {
                            id = R.id.left_ll;
                            RelativeLayout leftLl = ViewBindings.findChildViewById(rootView, R.id.left_ll);
                            if (leftLl != null) {
                                id = R.id.right_ll;
                                LinearLayout rightLl = ViewBindings.findChildViewById(rootView, R.id.right_ll);
                                if (rightLl != null) {
                                    id = R.id.right_re;
                                    RelativeLayout rightRe = ViewBindings.findChildViewById(rootView, R.id.right_re);
                                    if (rightRe != null) {
                                        id = R.id.submit_button;
                                        RoundTextView submitButton = ViewBindings.findChildViewById(rootView, R.id.submit_button);
                                        if (submitButton != null) {
                                            id = R.id.simple_rv;
                                            RecyclerView simpleRv = ViewBindings.findChildViewById(rootView, R.id.simple_rv);
                                            if (simpleRv != null) {
                                                id = R.id.simple_srl;
                                                SmartRefreshLayout simpleSrl = ViewBindings.findChildViewById(rootView, R.id.simple_srl);
                                                if (simpleSrl != null) {
                                                    id = R.id.submit_rl;
                                                    // The generic lookup casts to the variable's type,
                                                    // so a view of another class under submit_rl fails
                                                    // with ClassCastException rather than with the
                                                    // missing-view message.
                                                    RoundRelativeLayout submitRl = ViewBindings.findChildViewById(rootView, R.id.submit_rl);
                                                    if (submitRl != null) {
                                                        id = R.id.submit_right_icon;
                                                        ImageView submitRightIcon = ViewBindings.findChildViewById(rootView, R.id.submit_right_icon);
                                                        if (submitRightIcon != null) {
                                                            id = R.id.tv_no_news;
                                                            TextView tvNoNews = ViewBindings.findChildViewById(rootView, R.id.tv_no_news);
                                                            if (tvNoNews != null) {
                                                                // Reached only after every lookup has returned
                                                                // non-null.
                                                                return new RefreshListHeaderBinding((RelativeLayout) rootView, avatarImg, actionButton, icon1, leftIcon, leftLl, rightLl, rightRe, submitButton, simpleRv, simpleSrl, submitRl, submitRightIcon, tvNoNews);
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
                    }
                }
            }
        }
        // getResourceName yields a package-qualified name ending in the id entry. It throws
        // Resources.NotFoundException if rootView's resources do not know the id.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
