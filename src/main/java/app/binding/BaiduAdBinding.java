/*
 * Binds the baidu_ad layout: inflate builds the root detached and hands it to bind, which looks up
 * both children by id and returns the binding or throws a NullPointerException naming the missing
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;

/**
 * Typed references to the views of R.layout.baidu_ad (FeedAdapter3's Baidu template-ad row): a
 * FrameLayout root holding the ad_container frame and the ad_label text.
 */
public final class BaiduAdBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final FrameLayout adContainer;

    public final TextView adLabel;

    public BaiduAdBinding(FrameLayout rootView, FrameLayout adContainer, TextView adLabel) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adLabel = adLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaiduAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, taking layout params from parent if one is given; it is added to
        // parent only when attachToParent is set, and then parent must be non-null.
        View root = inflater.inflate(R.layout.baidu_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaiduAdBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the message names the first missing child:
        // without ad_container, ad_label is never checked.
        int id = R.id.ad_container;
        FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            id = R.id.ad_label;
            TextView adLabel = ViewBindings.findChildViewById(rootView, id);
            if (adLabel != null) {
                // The root must itself be a FrameLayout.
                return new BaiduAdBinding((FrameLayout) rootView, adContainer, adLabel);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
