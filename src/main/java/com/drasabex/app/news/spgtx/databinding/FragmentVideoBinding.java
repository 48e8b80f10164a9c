/*
 * Binding type for fragment_video that exposes two RelativeLayout children as public final fields
 * and declares no variables. A subclass finds the views and passes them to the protected
 * constructor, which stores them once. The static inflate and bind factories fill in
 * DataBindingUtil's default component when none is given and forward to inflateInternal or bind
 * with R.layout.fragment_video.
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

public abstract class FragmentVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout cpuVideoContainer;
    @NonNull
    public final android.widget.RelativeLayout pageLoading1;

    /**
     * Both view parameters have the same type, so a caller that swaps them still compiles but puts
     * the container into pageLoading1 and vice versa.
     */
    protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout cpuVideoContainer, android.widget.RelativeLayout pageLoading1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpuVideoContainer = cpuVideoContainer;
        this.pageLoading1 = pageLoading1;
    }
    /**
     * The parent is annotated non-null; use the single-argument overload to inflate without one.
     */
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent,
        boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent,
        boolean attachToParent,
        @Nullable Object component) {
        // With attachToParent true, the library attaches the inflated root to the parent.
        return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates a detached root that the caller must add to a container.
        return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
    }
    @NonNull
    public static FragmentVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from fragment_video, because the library picks
        // the binding class by the layout id.
        return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
    }
}
