/*
 * Wraps one inflated card-form layout and holds direct references to sixteen of its descendant
 * views plus a nested ItemStatBinding, so callers read fields instead of repeating view lookups.
 * Both inflate overloads build the view tree and hand it to bind. bind performs every lookup once,
 * in a fixed order, and either returns a fully populated instance or throws. All fields are final
 * and set only by the constructor, so an instance keeps pointing at the same views for its whole
 * life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;

public final class CardFormBinding implements ViewBinding {

    /**
     * The layout's top-level view, returned by getRoot. bind casts whatever view it receives to
     * LinearLayout, so a root of any other type fails with ClassCastException.
     */
    public final LinearLayout rootView;

    public final TextView cardTvNum;

    public final CardView cardview;

    public final EditText editName;

    public final EditText editPwd;

    public final LinearLayout edittextLl;

    public final RelativeLayout re1;

    /**
     * Not a raw view but a binding built from the child with id simpleCardStatView, so its own
     * fields reach into that sub-tree.
     */
    public final ItemStatBinding simpleCardStatView;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    public final TextView text5;

    public final TextView text6;

    public final TextView text7;

    public final TextView text8;

    public final TextView text9;

    public final View viewLine;

    /**
     * Stores each argument with no checks. bind is the path that ensures none is null, so a direct
     * caller must supply every view itself.
     */
    public CardFormBinding(LinearLayout rootView, TextView cardTvNum, CardView cardview, EditText editName,
            EditText editPwd, LinearLayout edittextLl, RelativeLayout re1, ItemStatBinding simpleCardStatView,
            TextView text1, TextView text2, TextView text3, TextView text4, TextView text5,
            TextView text6, TextView text7, TextView text8, TextView text9, View viewLine) {
        this.rootView = rootView; this.cardTvNum = cardTvNum; this.cardview = cardview;
        this.editName = editName; this.editPwd = editPwd; this.edittextLl = edittextLl; this.re1 = re1;
        this.simpleCardStatView = simpleCardStatView; this.text1 = text1; this.text2 = text2; this.text3 = text3; this.text4 = text4; this.text5 = text5;
        this.text6 = text6; this.text7 = text7; this.text8 = text8; this.text9 = text9; this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attach, so the root's layout attributes get no container
     * to become layout params until it is added somewhere.
     */
    @NonNull
    public static CardFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent still lets it build layout
        // params for the root, and attaching happens separately below so the returned view is
        // always the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.framgent_card_form, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding, so if bind throws, the root is already inside parent.
        return bind(root);
    }

    /**
     * Looks up each required view under rootView with ViewBindings.findChildViewById, which
     * returns null when no descendant has the id. The nested ifs stop at the first null and fall
     * through to the throw. Example: if every view through text9 is found but view_line is not, id
     * was last set to the view_line id, so the message names that resource.
     */
    @NonNull
    public static CardFormBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name
        int id;
        missingId: {
            // Assigning id before each lookup is what keeps the error accurate. Moving an
            // assignment after its lookup would report the previous view instead.
            id = R.id.card_tv_num;
            TextView cardTvNum = ViewBindings.findChildViewById(rootView, R.id.card_tv_num);
            if (cardTvNum != null) {
                id = R.id.cardview;
                CardView cardview = ViewBindings.findChildViewById(rootView, R.id.cardview);
                if (cardview != null) {
                    id = R.id.edit_name;
                    EditText editName = ViewBindings.findChildViewById(rootView, R.id.edit_name);
                    if (editName != null) {
                        id = R.id.edit_pwd;
                        EditText editPwd = ViewBindings.findChildViewById(rootView, R.id.edit_pwd);
                        if (editPwd != null) {
                            id = R.id.edittext_ll;
                            LinearLayout edittextLl = ViewBindings.findChildViewById(rootView, R.id.edittext_ll);
                            if (edittextLl != null) {
                                id = R.id.re1;
                                RelativeLayout re1 = ViewBindings.findChildViewById(rootView, R.id.re1);
                                if (re1 != null) {
                                    id = R.id.simpleCardStatView;
                                    // Fetched as a plain View because only its binding is kept.
                                    // The nested binding is created right after, and the raw view
                                    // is not stored.
                                    View simpleCardStatView = ViewBindings.findChildViewById(rootView, R.id.simpleCardStatView);
                                    if (simpleCardStatView != null) {
                                        // Runs before text1 is looked up, so an exception thrown
                                        // from ItemStatBinding.bind escapes before the text view
                                        // checks and bypasses the missing-id message below.
                                        ItemStatBinding simpleCardStatViewBinding = ItemStatBinding.bind(simpleCardStatView);
                                        id = R.id.text1;
                                        TextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
                                        if (text1 != null) {
                                            id = R.id.text2;
                                            TextView text2 = ViewBindings.findChildViewById(rootView, R.id.text2);
                                            if (text2 != null) {
                                                id = R.id.text3;
                                                TextView text3 = ViewBindings.findChildViewById(rootView, R.id.text3);
                                                if (text3 != null) {
                                                    id = R.id.text4;
                                                    TextView text4 = ViewBindings.findChildViewById(rootView, R.id.text4);
                                                    if (text4 != null) {
                                                        id = R.id.text5;
                                                        TextView text5 = ViewBindings.findChildViewById(rootView, R.id.text5);
                                                        if (text5 != null) {
                                                            id = R.id.text6;
                                                            TextView text6 = ViewBindings.findChildViewById(rootView, R.id.text6);
                                                            if (text6 != null) {
                                                                id = R.id.text7;
                                                                TextView text7 = ViewBindings.findChildViewById(rootView, R.id.text7);
                                                                if (text7 != null) {
                                                                    id = R.id.text8;
                                                                    TextView text8 = ViewBindings.findChildViewById(rootView, R.id.text8);
                                                                    if (text8 != null) {
                                                                        id = R.id.text9;
                                                                        TextView text9 = ViewBindings.findChildViewById(rootView, R.id.text9);
                                                                        if (text9 != null) {
                                                                            id = R.id.view_line;
                                                                            View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
                                                                            if (viewLine != null) {
                                                                                // Reached only when all sixteen lookups returned
                                                                                // non-null. The cast assumes the layout's root is a
                                                                                // LinearLayout.
                                                                                return new CardFormBinding((LinearLayout) rootView, cardTvNum, cardview, editName, editPwd, edittextLl, re1, simpleCardStatViewBinding, text1, text2, text3, text4, text5, text6, text7, text8, text9, viewLine);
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
                    }
                }
            }
        }
        // getResourceName turns the stored id into a package-qualified name ending in the id
        // entry, for example id/text4. It throws Resources.NotFoundException if rootView's
        // resources do not know that id.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
