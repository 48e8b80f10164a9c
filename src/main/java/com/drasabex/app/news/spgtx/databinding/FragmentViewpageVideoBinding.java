/*
 * Holds a ConstraintLayout root and a ViewPager2 child exactly as passed to the constructor. It
 * has no inflate method, so callers must locate both views themselves, and getRoot returns the
 * stored root.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentViewpageVideoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 viewPager;

    public FragmentViewpageVideoBinding(ConstraintLayout rootView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
