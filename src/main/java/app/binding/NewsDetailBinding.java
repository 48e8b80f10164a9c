/*
 * Holds typed references to the views of one news-detail layout, so callers can reach them without
 * repeated lookups. inflate creates the layout from its resource and passes the new root to bind.
 * bind finds each required child by id in a fixed order and builds the binding through the
 * constructor. Two of the children are wrapped in bindings of their own by passing the found view
 * to NativeAdCardBinding.bind and NativeAdItemBinding.bind. Every field is final and set once, so
 * a binding reflects the view tree as it was when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.weight.NoImageClickWebView;

public final class NewsDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Holds a nested binding rather than a bare view; bind fills it by passing the found child to
     * NativeAdCardBinding.bind.
     */
    @NonNull
    public final NativeAdCardBinding headerBinding;
    /**
     * Holds a nested binding filled by NativeAdItemBinding.bind from the child found in bind.
     */
    @NonNull
    public final NativeAdItemBinding footerBinding;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View shadowView;
    /**
     * Same object as rootView, because bind puts the cast root itself into this slot rather than
     * searching for a child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final NoImageClickWebView webView;
    @NonNull
    public final FrameLayout frameContainer;

    public NewsDetailBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull NativeAdCardBinding headerBinding,
        @NonNull NativeAdItemBinding footerBinding,
        @NonNull ImageView logoImage,
        @NonNull LinearLayout leftLayout,
        @NonNull LinearLayout rightLayout,
        @NonNull TextView timeText,
        @NonNull ProgressBar progressBar,
        @NonNull TextView titleText,
        @NonNull View dividerView,
        @NonNull View shadowView,
        @NonNull ConstraintLayout contentLayout,
        @NonNull NoImageClickWebView webView,
        @NonNull FrameLayout frameContainer
    ) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.logoImage = logoImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.timeText = timeText;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.shadowView = shadowView;
        this.contentLayout = contentLayout;
        this.webView = webView;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is left to the next step; if attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(2131427410, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // Lookups run in this order and the first null result breaks out of the block, so when
            // several views are absent only the earliest one is named in the exception.
            id = 2131230812;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            // The header child is bound at once, so a failure inside that included layout comes
            // out of NativeAdCardBinding.bind before the remaining views here are checked.
            NativeAdCardBinding binding_headerBinding = NativeAdCardBinding.bind(headerBinding);
            id = 2131230815;
            View footerBinding = ViewBindings.findChildViewById(rootView, id);
            if (footerBinding == null) {
                break missingId;
            }
            NativeAdItemBinding binding_footerBinding = NativeAdItemBinding.bind(footerBinding);
            id = 2131231130;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            id = 2131231167;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }
            id = 2131231271;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }
            id = 2131231287;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = 2131231370;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = 2131231387;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = 2131231388;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = 2131231553;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }
            // findChildViewById searches only the root's children, so the root is taken by a
            // direct cast instead; a root that is not a ConstraintLayout throws ClassCastException
            // here, after the earlier lookups have already succeeded.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = 2131231731;
            NoImageClickWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = 2131231732;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // All fourteen references are non-null here, and rootView and contentLayout are the
            // same object.
            return new NewsDetailBinding((ConstraintLayout) rootView, binding_headerBinding,
                binding_footerBinding, logoImage, leftLayout, rightLayout, timeText, progressBar,
                titleText, dividerView, shadowView, contentLayout, webView, frameContainer);
        }
        // Reached only through a break, with id still set to the view that was not found;
        // getResourceName turns it into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
