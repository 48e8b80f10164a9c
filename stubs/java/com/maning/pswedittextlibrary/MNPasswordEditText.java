/* Replacement for MNPasswordEditText (com.maning.pswedittextlibrary, JitPack only, not served): the app
   only holds it as a view of a layout, so it is a plain edit text (the layout sets its input type). */
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class MNPasswordEditText extends AppCompatEditText {
    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
