/*
 * Implements ViewBinding with no bound views; getRoot returns null, so callers receive no root
 * from it.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogImagePreviewBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
