/*
 * Implements the activity_common_web binding. mapBindings walks the inflated tree once and fills a
 * five-slot array whose indices come from sViewsWithIds, and the constructor hands those views to
 * the base class. No expressions are bound, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears mDirtyFlags, and the view model is merely
 * stored.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.spgtx.weight.WebProgress;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.TitleBar;
import com.drasabex.app.news.spgtx.vm.CommonWebVM;

public class ActivityCommonWebBindingImpl extends ActivityCommonWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps each child id to its slot in the bindings array; slot 0 is the root, so the size 5
        // is four ids plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_empty, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.fl_web_view_container, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCommonWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommonWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , bindings[1] != null ? LayoutEmptyViewBinding.bind((View) bindings[1]) : null
            , (WebProgress) bindings[3]
            , (TitleBar) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit, so hasPendingBindings
                // reports true until executeBindings clears it.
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
        boolean variableSet = true;
        // Only variableId 1 is accepted and any other id returns false. The cast throws
        // ClassCastException for an object that is not a CommonWebVM.
        if (1 == variableId) {
            setDetails((CommonWebVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable CommonWebVM Details) {
        this.mDetails = Details;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
