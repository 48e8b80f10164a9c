/*
 * Collects typed references to the views of one inflated layout whose root is a ScrollView: nine
 * RelativeLayout rows, six ImageViews, a Switch, seventeen TextViews, two ConstraintLayouts, a
 * FrameLayout and a plain divider View. The three-argument inflate builds the tree from a fixed
 * layout resource, adds it to a parent only on request, and passes the root to bind. bind fetches
 * all thirty-seven children by id in the order of its statements, which is not always ascending id
 * order, and throws with the resource name of the first one absent. When all are found, it calls
 * the constructor, which stores each reference in a final field, and getRoot returns the
 * ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Offers only the three-argument inflate, so callers always pass a parent, which may be null, and
 * say whether to attach.
 */
public final class SettingsBinding implements ViewBinding {

    /**
     * bind casts the view it receives to ScrollView, so the layout's top element must be one; the
     * root itself is never looked up by id.
     */
    @NonNull
    public final ScrollView scrollRoot;

    /**
     * Found by id beneath the root like every other child field, unlike scrollRoot, which is the
     * view handed to bind.
     */
    @NonNull
    public final ConstraintLayout constraintContainer;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final RelativeLayout layoutRowOne;

    @NonNull
    public final ImageView imageIconOne;

    @NonNull
    public final ImageView imageIconTwo;

    /**
     * An android.widget.Switch; bind attaches no listener, so toggling it has no effect in this
     * code until the caller sets one.
     */
    @NonNull
    public final Switch switchToggle;

    @NonNull
    public final RelativeLayout layoutRowTwo;

    @NonNull
    public final RelativeLayout layoutRowThree;

    @NonNull
    public final ImageView imageIconThree;

    @NonNull
    public final ImageView imageIconFour;

    @NonNull
    public final ImageView imageIconFive;

    @NonNull
    public final RelativeLayout layoutRowFour;

    @NonNull
    public final RelativeLayout layoutRowFive;

    @NonNull
    public final RelativeLayout layoutRowSix;

    @NonNull
    public final RelativeLayout layoutRowSeven;

    @NonNull
    public final RelativeLayout layoutRowEight;

    @NonNull
    public final ConstraintLayout constraintFooter;

    /**
     * Fetched as a container only; nothing here adds children to it or reads its contents.
     */
    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final TextView textValueOne;

    @NonNull
    public final TextView textValueTwo;

    @NonNull
    public final TextView textValueThree;

    @NonNull
    public final TextView textValueFour;

    @NonNull
    public final TextView textValueFive;

    @NonNull
    public final TextView textValueSix;

    @NonNull
    public final TextView textValueSeven;

    @NonNull
    public final TextView textValueEight;

    @NonNull
    public final TextView textValueNine;

    @NonNull
    public final TextView textValueTen;

    @NonNull
    public final TextView textValueEleven;

    @NonNull
    public final TextView textValueTwelve;

    /**
     * Declared after the text values because constructor parameters and bind's lookups follow this
     * field order, not grouped by widget type.
     */
    @NonNull
    public final ImageView imageIconSix;

    @NonNull
    public final TextView textLabelOne;

    @NonNull
    public final TextView textLabelTwo;

    @NonNull
    public final TextView textLabelThree;

    @NonNull
    public final TextView textLabelFour;

    @NonNull
    public final RelativeLayout layoutRowNine;

    /**
     * Typed only as View, so any widget class at this id satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    /**
     * Takes thirty-eight references, the root plus thirty-seven children, and stores them without
     * null checks; only bind guarantees that none is null.
     */
    public SettingsBinding(@NonNull ScrollView scrollRoot, @NonNull ConstraintLayout constraintContainer,
            @NonNull TextView textTitle, @NonNull RelativeLayout layoutRowOne, @NonNull ImageView imageIconOne,
            @NonNull ImageView imageIconTwo, @NonNull Switch switchToggle, @NonNull RelativeLayout layoutRowTwo,
            @NonNull RelativeLayout layoutRowThree, @NonNull ImageView imageIconThree,
            @NonNull ImageView imageIconFour, @NonNull ImageView imageIconFive, @NonNull RelativeLayout layoutRowFour,
            @NonNull RelativeLayout layoutRowFive, @NonNull RelativeLayout layoutRowSix,
            @NonNull RelativeLayout layoutRowSeven, @NonNull RelativeLayout layoutRowEight,
            @NonNull ConstraintLayout constraintFooter, @NonNull FrameLayout frameContent,
            @NonNull TextView textValueOne, @NonNull TextView textValueTwo, @NonNull TextView textValueThree,
            @NonNull TextView textValueFour, @NonNull TextView textValueFive, @NonNull TextView textValueSix,
            @NonNull TextView textValueSeven, @NonNull TextView textValueEight, @NonNull TextView textValueNine,
            @NonNull TextView textValueTen, @NonNull TextView textValueEleven, @NonNull TextView textValueTwelve,
            @NonNull ImageView imageIconSix, @NonNull TextView textLabelOne, @NonNull TextView textLabelTwo,
            @NonNull TextView textLabelThree, @NonNull TextView textLabelFour, @NonNull RelativeLayout layoutRowNine,
            @NonNull View dividerView) {
        this.scrollRoot = scrollRoot;
        this.constraintContainer = constraintContainer;
        this.textTitle = textTitle;
        this.layoutRowOne = layoutRowOne;
        this.imageIconOne = imageIconOne;
        this.imageIconTwo = imageIconTwo;
        this.switchToggle = switchToggle;
        this.layoutRowTwo = layoutRowTwo;
        this.layoutRowThree = layoutRowThree;
        this.imageIconThree = imageIconThree;
        this.imageIconFour = imageIconFour;
        this.imageIconFive = imageIconFive;
        this.layoutRowFour = layoutRowFour;
        this.layoutRowFive = layoutRowFive;
        this.layoutRowSix = layoutRowSix;
        this.layoutRowSeven = layoutRowSeven;
        this.layoutRowEight = layoutRowEight;
        this.constraintFooter = constraintFooter;
        this.frameContent = frameContent;
        this.textValueOne = textValueOne;
        this.textValueTwo = textValueTwo;
        this.textValueThree = textValueThree;
        this.textValueFour = textValueFour;
        this.textValueFive = textValueFive;
        this.textValueSix = textValueSix;
        this.textValueSeven = textValueSeven;
        this.textValueEight = textValueEight;
        this.textValueNine = textValueNine;
        this.textValueTen = textValueTen;
        this.textValueEleven = textValueEleven;
        this.textValueTwelve = textValueTwelve;
        this.imageIconSix = imageIconSix;
        this.textLabelOne = textLabelOne;
        this.textLabelTwo = textLabelTwo;
        this.textLabelThree = textLabelThree;
        this.textLabelFour = textLabelFour;
        this.layoutRowNine = layoutRowNine;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Narrows the ViewBinding return type to ScrollView, so callers need no cast.
        return scrollRoot;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false stops inflate from attaching and makes it return the layout root; a non-null
        // parent still supplies matching LayoutParams for it.
        View root = inflater.inflate(2131427525, parent, false);
        // parent must be non-null whenever attachToParent is true; the tree is added before bind
        // runs, so a failing bind leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view id so a missing view can be reported by name
        int id;
        // break missingId leaves the block at the first failed lookup and skips the constructor;
        // the block never completes normally, so code after it is the failure path.
        missingId: {
            id = 2131230919;
            // findChildViewById returns null when no view below rootView has this id, which each
            // null test relies on instead of catching an exception.
            ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
            if (constraintContainer == null)
                break missingId;
            id = 2131231032;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null)
                break missingId;
            id = 2131231033;
            RelativeLayout layoutRowOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutRowOne == null)
                break missingId;
            id = 2131231112;
            ImageView imageIconOne = ViewBindings.findChildViewById(rootView, id);
            if (imageIconOne == null)
                break missingId;
            id = 2131231127;
            ImageView imageIconTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageIconTwo == null)
                break missingId;
            id = 2131231358;
            // The assignment casts the found view to android.widget.Switch; a different widget
            // class at this id throws ClassCastException rather than taking the missing-id path.
            Switch switchToggle = ViewBindings.findChildViewById(rootView, id);
            if (switchToggle == null)
                break missingId;
            // The lookups leave ascending id order here: 2131231367 is fetched before 2131231366.
            // If both views are absent, the error names the view for layoutRowTwo, not
            // layoutRowThree.
            id = 2131231367;
            RelativeLayout layoutRowTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutRowTwo == null)
                break missingId;
            id = 2131231366;
            RelativeLayout layoutRowThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutRowThree == null)
                break missingId;
            id = 2131231396;
            ImageView imageIconThree = ViewBindings.findChildViewById(rootView, id);
            if (imageIconThree == null)
                break missingId;
            id = 2131231397;
            ImageView imageIconFour = ViewBindings.findChildViewById(rootView, id);
            if (imageIconFour == null)
                break missingId;
            id = 2131231398;
            ImageView imageIconFive = ViewBindings.findChildViewById(rootView, id);
            if (imageIconFive == null)
                break missingId;
            id = 2131231407;
            RelativeLayout layoutRowFour = ViewBindings.findChildViewById(rootView, id);
            if (layoutRowFour == null)
                break missingId;
            id = 2131231408;
            RelativeLayout layoutRowFive = ViewBindings.findChildViewById(rootView, id);
            if (layoutRowFive == null)
                break missingId;
            // 2131231404 is fetched after 2131231408; the order of these statements, not the id
            // values, decides which missing view is reported first.
            id = 2131231404;
            RelativeLayout layoutRowSix = ViewBindings.findChildViewById(rootView, id);
            if (layoutRowSix == null)
                break missingId;
            id = 2131231409;
            RelativeLayout layoutRowSeven = ViewBindings.findChildViewById(rootView, id);
            if (layoutRowSeven == null)
                break missingId;
            id = 2131231410;
            RelativeLayout layoutRowEight = ViewBindings.findChildViewById(rootView, id);
            if (layoutRowEight == null)
                break missingId;
            id = 2131231411;
            ConstraintLayout constraintFooter = ViewBindings.findChildViewById(rootView, id);
            if (constraintFooter == null)
                break missingId;
            id = 2131231449;
            // A FrameLayout check like the others: if this id names a different container class,
            // the cast fails before any later lookup runs.
            FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
            if (frameContent == null)
                break missingId;
            id = 2131231617;
            // From here, the twelve value fields are fetched in ascending id order, from
            // 2131231617 up to 2131231654, interleaved with neither rows nor icons.
            TextView textValueOne = ViewBindings.findChildViewById(rootView, id);
            if (textValueOne == null)
                break missingId;
            id = 2131231622;
            TextView textValueTwo = ViewBindings.findChildViewById(rootView, id);
            if (textValueTwo == null)
                break missingId;
            id = 2131231623;
            TextView textValueThree = ViewBindings.findChildViewById(rootView, id);
            if (textValueThree == null)
                break missingId;
            id = 2131231626;
            TextView textValueFour = ViewBindings.findChildViewById(rootView, id);
            if (textValueFour == null)
                break missingId;
            id = 2131231629;
            TextView textValueFive = ViewBindings.findChildViewById(rootView, id);
            if (textValueFive == null)
                break missingId;
            id = 2131231630;
            TextView textValueSix = ViewBindings.findChildViewById(rootView, id);
            if (textValueSix == null)
                break missingId;
            id = 2131231635;
            TextView textValueSeven = ViewBindings.findChildViewById(rootView, id);
            if (textValueSeven == null)
                break missingId;
            id = 2131231639;
            TextView textValueEight = ViewBindings.findChildViewById(rootView, id);
            if (textValueEight == null)
                break missingId;
            id = 2131231640;
            TextView textValueNine = ViewBindings.findChildViewById(rootView, id);
            if (textValueNine == null)
                break missingId;
            id = 2131231642;
            TextView textValueTen = ViewBindings.findChildViewById(rootView, id);
            if (textValueTen == null)
                break missingId;
            id = 2131231644;
            TextView textValueEleven = ViewBindings.findChildViewById(rootView, id);
            if (textValueEleven == null)
                break missingId;
            id = 2131231654;
            TextView textValueTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textValueTwelve == null)
                break missingId;
            id = 2131231656;
            // An ImageView looked up between text fields; a view of another class at this id
            // throws ClassCastException at this assignment.
            ImageView imageIconSix = ViewBindings.findChildViewById(rootView, id);
            if (imageIconSix == null)
                break missingId;
            id = 2131231657;
            TextView textLabelOne = ViewBindings.findChildViewById(rootView, id);
            if (textLabelOne == null)
                break missingId;
            id = 2131231668;
            TextView textLabelTwo = ViewBindings.findChildViewById(rootView, id);
            if (textLabelTwo == null)
                break missingId;
            id = 2131231669;
            TextView textLabelThree = ViewBindings.findChildViewById(rootView, id);
            if (textLabelThree == null)
                break missingId;
            id = 2131231699;
            TextView textLabelFour = ViewBindings.findChildViewById(rootView, id);
            if (textLabelFour == null)
                break missingId;
            id = 2131231715;
            // The last row, fetched just before the divider; all earlier lookups must have
            // succeeded for this line to run.
            RelativeLayout layoutRowNine = ViewBindings.findChildViewById(rootView, id);
            if (layoutRowNine == null)
                break missingId;
            id = 2131231716;
            // Any widget class at this id passes, since the result is kept only as View.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null)
                break missingId;
            // Reaching this call means all thirty-seven lookups found a view; only the ScrollView
            // cast of rootView can still fail here.
            return new SettingsBinding((ScrollView) rootView, constraintContainer, textTitle, layoutRowOne,
                    imageIconOne, imageIconTwo, switchToggle, layoutRowTwo, layoutRowThree, imageIconThree,
                    imageIconFour, imageIconFive, layoutRowFour, layoutRowFive, layoutRowSix, layoutRowSeven,
                    layoutRowEight, constraintFooter, frameContent, textValueOne, textValueTwo, textValueThree,
                    textValueFour, textValueFive, textValueSix, textValueSeven, textValueEight, textValueNine,
                    textValueTen, textValueEleven, textValueTwelve, imageIconSix, textLabelOne, textLabelTwo,
                    textLabelThree, textLabelFour, layoutRowNine, dividerView);
        }
        // id still holds the id that failed. For example, if textLabelThree is the first view
        // absent, id is 2131231669, and getResourceName turns it into a package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a fully populated binding or
        // an exception that names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
