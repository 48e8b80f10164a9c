/*
 * Connects activity_tab_v2's view tree to the fields of ActivityTabV2Binding. The public
 * constructor has mapBindings walk the tree into a seven-slot array, with slot 0 for the root and
 * slots 1 to 6 as assigned by sViewsWithIds. The private constructor casts those slots for the
 * superclass. With no variables, the dirty-flag cycle is the only state: construction marks the
 * binding dirty and requests a rebind, and executeBindings just clears the flags.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarItem;
import com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarLayout;
import com.drasabex.app.news.spgtx.R;

/** Binding of activity_tab_v2: maps the layout's views into ActivityTabV2Binding; it has no variables. */
public class ActivityTabV2BindingImpl extends ActivityTabV2Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_content, 1);
        sViewsWithIds.put(R.id.view_placeholder, 2);
        sViewsWithIds.put(R.id.bottom_bar, 3);
        sViewsWithIds.put(R.id.bottom_item_home, 4);
        sViewsWithIds.put(R.id.bottom_item_video, 5);
        sViewsWithIds.put(R.id.bottom_item_mall, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityTabV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityTabV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: slot 6
        // (bottom_item_mall) is passed before slot 5 (bottom_item_video).
        super(bindingComponent, root, 0
            , (BottomBarLayout) bindings[3]
            , (BottomBarItem) bindings[4]
            , (BottomBarItem) bindings[6]
            , (BottomBarItem) bindings[5]
            , (View) bindings[2]
            , (ViewPager) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root ConstraintLayout's tag, then setRootTag stores this binding on root so
        // it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag used; requestRebind schedules executeBindings, which resets
            // it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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

    /**
     * Java runs this initializer right after the super call, before the constructor body, so the
     * flags start all set until invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
