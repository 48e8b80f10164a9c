package com.drasabex.app.news.spgtx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so it fits anywhere that interface is accepted.
 */
public final class ItemBottomBarBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
