/*
 * Binding type for fragment_my that carries one NewsVM variable and no child view fields. The
 * protected field mNewsvm is written by the subclass's setNewsvm and read back through getNewsvm.
 * The static factories add DataBindingUtil's default component when none is given and forward to
 * the deprecated overloads. Those overloads call inflateInternal or bind with
 * R.layout.fragment_my.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.vm.NewsVM;

public abstract class FragmentMyBinding extends ViewDataBinding {
    // variables
    @Bindable protected NewsVM mNewsvm;

    protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The subclass decides what setting the variable does besides storing it.
     */
    public abstract void setNewsvm(@Nullable NewsVM newsvm);
    @Nullable
    public NewsVM getNewsvm() {
        // Returns whatever was last set, which may be null.
        return mNewsvm;
    }
    /**
     * Unlike FragmentMallItemBinding, the parent is annotated non-null here; the no-parent
     * overload below covers detached inflation.
     */
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent,
        boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent,
        boolean attachToParent,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates a detached root.
        return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
    }
    @NonNull
    public static FragmentMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_my.
        return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
    }
}
