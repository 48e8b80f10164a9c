/*
 * A field-less ViewBinding: it offers no inflate method, and getRoot returns null every time.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
