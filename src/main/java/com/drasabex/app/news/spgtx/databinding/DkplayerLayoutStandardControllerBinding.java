/*
 * Declares a ViewBinding with no fields and no factory method, whose getRoot simply returns null.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DkplayerLayoutStandardControllerBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
