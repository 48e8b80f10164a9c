/*
 * Implements ViewBinding with no fields or inflate method; getRoot always returns null.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SpgtxComJryyAppNewsSpgtxCdubna0ActivitySnlkoa0Binding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
