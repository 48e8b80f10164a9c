/*
 * Binds the fragment_my layout, whose only mapped view is its root FrameLayout, and accepts a
 * NewsVM either through setNewsvm or by numeric id through setVariable. Setting the variable only
 * stores it in the inherited field. No dirty bit is raised and no view reads it, so
 * executeBindings just clears the flags.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.spgtx.vm.NewsVM;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 1 holds only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the newsvm flag; bit 0 is never set here, but any nonzero value
                // still counts as pending.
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
        // Only id 3 is recognised. For example, setVariable(3, vm) stores vm and returns true,
        // while setVariable(4, vm) stores nothing and returns false.
        boolean variableSet = true;
        // 3 is the generated variable id of newsvm
        if (3 == variableId) {
            // A non-NewsVM object passed with id 3 throws ClassCastException, while null passes
            // through and clears the variable.
            setNewsvm((com.drasabex.app.news.spgtx.vm.NewsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsvm(@Nullable NewsVM Newsvm) {
        // Only stores the reference; no dirty flag or rebind request follows, so views are not
        // refreshed by this call.
        this.mNewsvm = Newsvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; the NewsVM is not observed for field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to views, so this only resets the flags set by
            // invalidateAll.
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
