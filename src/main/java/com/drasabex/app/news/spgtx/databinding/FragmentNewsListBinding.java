/*
 * Binding type for fragment_news_list that exposes six views as public final fields and carries
 * one NewsVM variable. A subclass finds the views and passes them to the protected constructor,
 * which stores each once, so the fields never change afterwards. setNewsvm is left to the
 * subclass, and getNewsvm reads the shared field. The static factories add the default component
 * when it is missing, and the deprecated overloads call inflateInternal or bind with
 * R.layout.fragment_news_list.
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

public abstract class FragmentNewsListBinding extends ViewDataBinding {
    // variables
    @Bindable protected NewsVM mNewsvm;
    /**
     * The six view fields receive exactly what the subclass constructor passes, and this class
     * performs no null checks of its own.
     */
    @NonNull
    public final com.drasabex.app.news.lib_uikit.ReturnTopView2 cardReturnTopView;
    @NonNull
    public final android.widget.FrameLayout flContent;
    @NonNull
    public final com.drasabex.app.news.lib_uikit.refreshlayout.BGARefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout rlContainer;
    @NonNull
    public final com.drasabex.app.news.lib_uikit.powerfulrecyclerview.PowerfulRecyclerView rvNews;
    @NonNull
    public final com.drasabex.app.news.lib_uikit.TipView tipView;

    /**
     * Each view argument is stored in the field of the same name, so the subclass must pass them
     * in this parameter order; the distinct types make a swapped pair fail to compile.
     */
    protected FragmentNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.drasabex.app.news.lib_uikit.ReturnTopView2 cardReturnTopView, android.widget.FrameLayout flContent, com.drasabex.app.news.lib_uikit.refreshlayout.BGARefreshLayout refreshLayout, android.widget.RelativeLayout rlContainer, com.drasabex.app.news.lib_uikit.powerfulrecyclerview.PowerfulRecyclerView rvNews, com.drasabex.app.news.lib_uikit.TipView tipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardReturnTopView = cardReturnTopView;
        this.flContent = flContent;
        this.refreshLayout = refreshLayout;
        this.rlContainer = rlContainer;
        this.rvNews = rvNews;
        this.tipView = tipView;
    }
    /**
     * Implementations decide whether setting the variable updates any view.
     */
    public abstract void setNewsvm(@Nullable NewsVM newsvm);
    @Nullable
    public NewsVM getNewsvm() {
        return mNewsvm;
    }
    /**
     * The parent is annotated non-null; use the overload without a parent for detached inflation.
     */
    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent,
        boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent,
        boolean attachToParent,
        @Nullable Object component) {
        // With attachToParent true, the library attaches the root to the parent as part of
        // inflation.
        return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates a detached root.
        return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, null, false, component);
    }
    @NonNull
    public static FragmentNewsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from fragment_news_list, because the library
        // picks the binding class by that layout id.
        return (FragmentNewsListBinding)bind(component, view, R.layout.fragment_news_list);
    }
}
