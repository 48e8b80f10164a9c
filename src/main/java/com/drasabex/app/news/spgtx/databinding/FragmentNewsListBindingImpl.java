/*
 * Binds fragment_news_list by letting mapBindings walk the inflated root into a six-slot array,
 * placing each id'd child in the fixed slot given by sViewsWithIds. The private constructor casts
 * those slots into the superclass's view fields. The root RelativeLayout occupies slot 0 and
 * doubles as rlContainer. A NewsVM can be set by id 3 or through setNewsvm but is only stored, and
 * executeBindings simply clears the dirty flags.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.vm.NewsVM;

public class FragmentNewsListBindingImpl extends FragmentNewsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 is the root; for example, R.id.rv_news maps to slot 4,
        // which the constructor casts to PowerfulRecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tip_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
        sViewsWithIds.put(R.id.rv_news, 4);
        sViewsWithIds.put(R.id.card_return_top_view, 5);
    }

    public FragmentNewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers the root plus the five id'd children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order rather than numeric order, so slot 5
        // comes first as cardReturnTopView. If a slot holds a different view type in the layout,
        // the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.drasabex.app.news.lib_uikit.ReturnTopView2) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.drasabex.app.news.lib_uikit.refreshlayout.BGARefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.drasabex.app.news.lib_uikit.powerfulrecyclerview.PowerfulRecyclerView) bindings[4]
            , (com.drasabex.app.news.lib_uikit.TipView) bindings[1]
            );
        // rlContainer is the root in slot 0, so this clears the root's own tag before setRootTag
        // stores the binding there.
        this.rlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 (0x2), the newsvm flag, is raised, but any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 3; any other id leaves the variable untouched and returns
        // false.
        boolean variableSet = true;
        // 3 is the generated variable id of newsvm
        if (3 == variableId) {
            // A non-NewsVM object throws ClassCastException here, while null clears the variable.
            setNewsvm((com.drasabex.app.news.spgtx.vm.NewsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsvm(@Nullable NewsVM Newsvm) {
        // Stores the reference only; no flag is set and no rebind is requested, so views are not
        // redrawn from it.
        this.mNewsvm = Newsvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to views; the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): newsvm
    flag mapping end*/
}
