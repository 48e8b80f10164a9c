/*
 * A ViewBinding holding no views, with no inflate method; getRoot returns null always.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SpgtxComJryyAppNewsSpgtxXwuudf5ActivityVaqrra0Binding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
