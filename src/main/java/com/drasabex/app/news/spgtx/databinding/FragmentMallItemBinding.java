/*
 * Binding type for the fragment_mall_item layout with no variables and no child view fields,
 * offering only static factories. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to its deprecated twin. The twin hands
 * R.layout.fragment_mall_item to inflateInternal, or to bind for a view that is already inflated.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.spgtx.R;

public abstract class FragmentMallItemBinding extends ViewDataBinding {

    protected FragmentMallItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentMallItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMallItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent,
        @Nullable Object component) {
        // The parent may be null here; with no parent, LayoutInflater ignores attachToParent and
        // the root's XML layout params are not applied.
        return ViewDataBinding.<FragmentMallItemBinding>inflateInternal(inflater, R.layout.fragment_mall_item, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentMallItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates a detached root, so the caller must add it to a
        // container itself.
        return ViewDataBinding.<FragmentMallItemBinding>inflateInternal(inflater, R.layout.fragment_mall_item, null, false, component);
    }
    @NonNull
    public static FragmentMallItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMallItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from fragment_mall_item, because the
        // library chooses the concrete binding class by that layout id.
        return (FragmentMallItemBinding)bind(component, view, R.layout.fragment_mall_item);
    }
}
