/* Replacement for MNPasswordEditText (com.maning.pswedittextlibrary, JitPack only, not served): the app
   holds it as a view of a layout, so it is a plain edit text (the layout sets its input type and
   android:maxLength); the text-change listener reports the text and whether maxLength is reached. */
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class MNPasswordEditText extends AppCompatEditText {
    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    public void setOnTextChangeListener(final OnTextChangeListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int max = -1;
                for (InputFilter f : getFilters()) {
                    if (f instanceof InputFilter.LengthFilter) {
                        max = ((InputFilter.LengthFilter) f).getMax();
                    }
                }
                listener.onTextChange(s.toString(), max > 0 && s.length() >= max);
            }
        });
    }
}
