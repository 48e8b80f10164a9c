/*
 * Data-binding class for fragment_video, which has no variables. At construction mapBindings fills
 * a three-slot array, putting the root in slot 0 and the two id'd RelativeLayouts in slots 1 and
 * 2, and the superclass receives those two layouts. A dirty flag then marks a pending rebind.
 * executeBindings has nothing to bind and only clears that flag, so hasPendingBindings turns false
 * after the first pass.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.spgtx.R;

/** Binding of fragment_video: maps its two containers into FragmentVideoBinding; it has no variables. */
public class FragmentVideoBindingImpl extends FragmentVideoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These values are slot indices in the array mapBindings returns. They must match the
        // indexes the private constructor reads.
        sViewsWithIds.put(R.id.cpu_video_container, 1);
        sViewsWithIds.put(R.id.page_loading1, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (RelativeLayout) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x1, and each
     * method shown touches it only inside synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
