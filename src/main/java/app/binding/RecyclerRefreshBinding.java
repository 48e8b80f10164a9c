/*
 * Gives typed field access to the views of one inflated layout whose root is a RelativeLayout,
 * among them a RecyclerView, a SmartRefreshLayout and several round custom widgets. inflate builds
 * the tree from a fixed layout resource, attaches it to a parent only on request, then hands the
 * root to bind. bind fetches twelve child views by id in ascending id order and throws with the
 * resource name of the first one it cannot find. Otherwise it returns a holder whose final fields
 * keep pointing at the same views and whose getRoot returns the RelativeLayout.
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

import com.drasabex.app.news.spgtx.weight.RoundRelativeLayout;
import com.drasabex.app.news.spgtx.weight.RoundTextView;
import com.drasabex.app.news.spgtx.weight.refresh.layout.SmartRefreshLayout;

/**
 * Fields are assigned only in the constructor, so one binding keeps the same view references even
 * if the hierarchy later changes.
 */
public final class RecyclerRefreshBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView imageBack;

    /**
     * findChildViewById is generic, so assigning its result to RoundTextView casts it; a plain
     * TextView at this id would throw ClassCastException instead of taking the missing-id path.
     * The same holds for the SmartRefreshLayout and RoundRelativeLayout fields.
     */
    @NonNull
    public final RoundTextView textAction;

    @NonNull
    public final ImageView imageEmpty;

    @NonNull
    public final RelativeLayout layoutHeader;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final RelativeLayout layoutFooter;

    @NonNull
    public final RoundTextView textSubmit;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RoundRelativeLayout layoutRound;

    @NonNull
    public final ImageView imageBanner;

    @NonNull
    public final TextView textCaption;

    /**
     * Stores all thirteen references without null checks; non-null values are guaranteed only when
     * the constructor is called from bind.
     */
    public RecyclerRefreshBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageBack,
            @NonNull RoundTextView textAction, @NonNull ImageView imageEmpty, @NonNull RelativeLayout layoutHeader,
            @NonNull LinearLayout layoutContainer, @NonNull RelativeLayout layoutFooter,
            @NonNull RoundTextView textSubmit, @NonNull RecyclerView recyclerList,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RoundRelativeLayout layoutRound,
            @NonNull ImageView imageBanner, @NonNull TextView textCaption) {
        this.rootLayout = rootLayout;
        this.imageBack = imageBack;
        this.textAction = textAction;
        this.imageEmpty = imageEmpty;
        this.layoutHeader = layoutHeader;
        this.layoutContainer = layoutContainer;
        this.layoutFooter = layoutFooter;
        this.textSubmit = textSubmit;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.layoutRound = layoutRound;
        this.imageBanner = imageBanner;
        this.textCaption = textCaption;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root's layout_ attributes get no LayoutParams
        // until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflate from attaching and makes it return the layout root; a non-null
        // parent is still used to build fitting LayoutParams.
        View root = inflater.inflate(2131427366, parent, false);
        // parent must be non-null whenever attachToParent is true; the root is added before bind
        // checks its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerRefreshBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view id so a missing view can be reported by name
        int id;
        // Each failed lookup breaks out of this block, skipping the constructor; falling through
        // to the code after it happens only on failure.
        missingId: {
            id = 2131230844;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null)
                break missingId;
            id = 2131230873;
            RoundTextView textAction = ViewBindings.findChildViewById(rootView, id);
            if (textAction == null)
                break missingId;
            id = 2131231117;
            ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imageEmpty == null)
                break missingId;
            id = 2131231159;
            RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null)
                break missingId;
            id = 2131231160;
            LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null)
                break missingId;
            id = 2131231163;
            RelativeLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null)
                break missingId;
            id = 2131231363;
            RoundTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
            if (textSubmit == null)
                break missingId;
            id = 2131231384;
            // bind sets neither an adapter nor a layout manager, so the caller must configure the
            // list before it can show items.
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null)
                break missingId;
            id = 2131231385;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null)
                break missingId;
            id = 2131231414;
            RoundRelativeLayout layoutRound = ViewBindings.findChildViewById(rootView, id);
            if (layoutRound == null)
                break missingId;
            id = 2131231447;
            ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
            if (imageBanner == null)
                break missingId;
            id = 2131231649;
            TextView textCaption = ViewBindings.findChildViewById(rootView, id);
            if (textCaption == null)
                break missingId;
            // All twelve lookups succeeded by this point; the cast requires the layout's top
            // element to be a RelativeLayout.
            return new RecyclerRefreshBinding((RelativeLayout) rootView, imageBack, textAction, imageEmpty, layoutHeader,
                    layoutContainer, layoutFooter, textSubmit, recyclerList, refreshLayout, layoutRound, imageBanner,
                    textCaption);
        }
        // Reports the first missing view in lookup order. For example, if textSubmit and
        // textCaption are both absent, the loop stops with id at 2131231363, so only textSubmit's
        // resource name appears.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
