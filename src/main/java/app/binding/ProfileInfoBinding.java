/*
 * Gives typed access to the views of one inflated layout whose root is a LinearLayout, so callers
 * read fields instead of repeating lookups. inflate builds the view tree from a fixed layout
 * resource, attaches it to a parent only on request, then passes the root to bind. bind looks up
 * nineteen child views by id, one of them the root of an included block that gets its own nested
 * binding. It stops at the first view it cannot find and throws with that view's resource name;
 * otherwise it builds a holder whose fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the root through
 * getRoot. Instances are meant to come from bind, because bind is where the existence of every
 * view is checked.
 */
public final class ProfileInfoBinding implements ViewBinding {

    /**
     * bind casts the view it receives to LinearLayout, so the layout's top element must be a
     * LinearLayout or bind throws ClassCastException instead of reporting a missing id.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textHeader;

    @NonNull
    public final RelativeLayout layoutItemOne;

    @NonNull
    public final RelativeLayout layoutItemTwo;

    @NonNull
    public final RelativeLayout layoutItemThree;

    @NonNull
    public final RelativeLayout layoutItemFour;

    /**
     * A nested binding, not a plain view: bind finds the included block's root by id and wraps it
     * with ItemStatBinding.bind.
     */
    @NonNull
    public final ItemStatBinding includedBlock;

    @NonNull
    public final TextView textFieldOne;

    @NonNull
    public final TextView textFieldTwo;

    @NonNull
    public final TextView textFieldThree;

    @NonNull
    public final TextView textFieldFour;

    @NonNull
    public final TextView textFieldFive;

    @NonNull
    public final TextView textFieldSix;

    @NonNull
    public final TextView textFieldSeven;

    @NonNull
    public final TextView textFieldEight;

    @NonNull
    public final TextView textFieldNine;

    @NonNull
    public final TextView textFieldTen;

    @NonNull
    public final TextView textFieldEleven;

    @NonNull
    public final TextView textFieldTwelve;

    /**
     * Typed only as View, so any widget class at this id satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    public ProfileInfoBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textHeader,
            @NonNull RelativeLayout layoutItemOne, @NonNull RelativeLayout layoutItemTwo,
            @NonNull RelativeLayout layoutItemThree, @NonNull RelativeLayout layoutItemFour,
            @NonNull ItemStatBinding includedBlock, @NonNull TextView textFieldOne, @NonNull TextView textFieldTwo,
            @NonNull TextView textFieldThree, @NonNull TextView textFieldFour, @NonNull TextView textFieldFive,
            @NonNull TextView textFieldSix, @NonNull TextView textFieldSeven, @NonNull TextView textFieldEight,
            @NonNull TextView textFieldNine, @NonNull TextView textFieldTen, @NonNull TextView textFieldEleven,
            @NonNull TextView textFieldTwelve, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.textHeader = textHeader;
        this.layoutItemOne = layoutItemOne;
        this.layoutItemTwo = layoutItemTwo;
        this.layoutItemThree = layoutItemThree;
        this.layoutItemFour = layoutItemFour;
        this.includedBlock = includedBlock;
        this.textFieldOne = textFieldOne;
        this.textFieldTwo = textFieldTwo;
        this.textFieldThree = textFieldThree;
        this.textFieldFour = textFieldFour;
        this.textFieldFive = textFieldFive;
        this.textFieldSix = textFieldSix;
        this.textFieldSeven = textFieldSeven;
        this.textFieldEight = textFieldEight;
        this.textFieldNine = textFieldNine;
        this.textFieldTen = textFieldTen;
        this.textFieldEleven = textFieldEleven;
        this.textFieldTwelve = textFieldTwelve;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows the ViewBinding return type to LinearLayout, so callers get the concrete class
        // without a cast.
        return rootLayout;
    }

    @NonNull
    public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false inflates a detached tree, so the root's layout_ attributes are
        // not turned into LayoutParams, and the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is always passed so that inflate returns the layout's own root rather than parent,
        // while a non-null parent still supplies matching LayoutParams; attaching happens
        // separately below.
        View root = inflater.inflate(2131427367, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly; the view is added before bind runs, so if bind throws, the tree stays in
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileInfoBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view id so a missing view can be reported by name
        int id;
        // break missingId jumps past the constructor call to the error path below; the block
        // cannot finish without returning, so the code after it runs only when a lookup fails.
        missingId: {
            id = 2131230878;
            // findChildViewById returns null rather than throwing when no view under rootView
            // carries the id, which each null test below relies on.
            TextView textHeader = ViewBindings.findChildViewById(rootView, id);
            if (textHeader == null)
                break missingId;
            id = 2131231406;
            RelativeLayout layoutItemOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemOne == null)
                break missingId;
            id = 2131231412;
            RelativeLayout layoutItemTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemTwo == null)
                break missingId;
            id = 2131231413;
            RelativeLayout layoutItemThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemThree == null)
                break missingId;
            id = 2131231415;
            RelativeLayout layoutItemFour = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemFour == null)
                break missingId;
            id = 2131231548;
            // The included block is fetched as a plain View first, so its absence takes the same
            // missing-id path as any other view.
            View includedBlockRoot = ViewBindings.findChildViewById(rootView, id);
            if (includedBlockRoot == null)
                break missingId;
            // Runs before the later lookups, so the nested binding is built even if a view further
            // down this layout turns out to be missing.
            ItemStatBinding includedBlock = ItemStatBinding.bind(includedBlockRoot);
            id = 2131231618;
            TextView textFieldOne = ViewBindings.findChildViewById(rootView, id);
            if (textFieldOne == null)
                break missingId;
            id = 2131231619;
            TextView textFieldTwo = ViewBindings.findChildViewById(rootView, id);
            if (textFieldTwo == null)
                break missingId;
            id = 2131231620;
            TextView textFieldThree = ViewBindings.findChildViewById(rootView, id);
            if (textFieldThree == null)
                break missingId;
            id = 2131231650;
            TextView textFieldFour = ViewBindings.findChildViewById(rootView, id);
            if (textFieldFour == null)
                break missingId;
            id = 2131231651;
            TextView textFieldFive = ViewBindings.findChildViewById(rootView, id);
            if (textFieldFive == null)
                break missingId;
            id = 2131231652;
            TextView textFieldSix = ViewBindings.findChildViewById(rootView, id);
            if (textFieldSix == null)
                break missingId;
            id = 2131231663;
            TextView textFieldSeven = ViewBindings.findChildViewById(rootView, id);
            if (textFieldSeven == null)
                break missingId;
            id = 2131231664;
            TextView textFieldEight = ViewBindings.findChildViewById(rootView, id);
            if (textFieldEight == null)
                break missingId;
            id = 2131231665;
            TextView textFieldNine = ViewBindings.findChildViewById(rootView, id);
            if (textFieldNine == null)
                break missingId;
            id = 2131231674;
            TextView textFieldTen = ViewBindings.findChildViewById(rootView, id);
            if (textFieldTen == null)
                break missingId;
            id = 2131231675;
            TextView textFieldEleven = ViewBindings.findChildViewById(rootView, id);
            if (textFieldEleven == null)
                break missingId;
            id = 2131231676;
            TextView textFieldTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textFieldTwelve == null)
                break missingId;
            id = 2131231721;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null)
                break missingId;
            // Every lookup above has passed, so all nineteen child arguments are non-null here;
            // only the root cast can still fail.
            return new ProfileInfoBinding((LinearLayout) rootView, textHeader, layoutItemOne, layoutItemTwo,
                    layoutItemThree, layoutItemFour, includedBlock, textFieldOne, textFieldTwo, textFieldThree,
                    textFieldFour, textFieldFive, textFieldSix, textFieldSeven, textFieldEight, textFieldNine,
                    textFieldTen, textFieldEleven, textFieldTwelve, dividerView);
        }
        // id still holds the value that failed. For example, if textFieldFive is absent, the
        // lookups before it succeed, id is 2131231651, and getResourceName turns that into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller either gets a binding with every field
        // set or no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
