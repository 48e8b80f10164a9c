/* Replacement for material-dialogs 0.9's MaterialDialog (com.afollestad.materialdialogs; its served jar
   needs the unserved support library 27): the Builder's title, content, custom view, two buttons with
   colours and callbacks are handed on to an AppCompat AlertDialog. */
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * Unlike material-dialogs, whose MaterialDialog is itself a Dialog subclass, this stub only
 * implements DialogInterface. It forwards show, cancel, dismiss and findViewById to a wrapped
 * AppCompat AlertDialog, so it cannot be passed where a Dialog is expected.
 */
public class MaterialDialog implements DialogInterface {
    private final AlertDialog dialog;

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    protected MaterialDialog(final Builder builder) {
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context, builder.theme == Theme.DARK
                ? androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert
                : androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(builder.title)
                .setMessage(builder.content)
                .setView(builder.customView);
        if (builder.positiveText != null) {
            alert.setPositiveButton(builder.positiveText, click(builder.onPositive, DialogAction.POSITIVE));
        }
        if (builder.negativeText != null) {
            alert.setNegativeButton(builder.negativeText, click(builder.onNegative, DialogAction.NEGATIVE));
        }
        dialog = alert.create();
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        dialog.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                tint(dialog.getButton(BUTTON_POSITIVE), builder.positiveColor);
                tint(dialog.getButton(BUTTON_NEGATIVE), builder.negativeColor);
            }
        });
    }

    private OnClickListener click(final SingleButtonCallback callback, final DialogAction action) {
        return new OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (callback != null) {
                    callback.onClick(MaterialDialog.this, action);
                }
            }
        };
    }

    private static void tint(Button button, Integer color) {
        if (button != null && color != null) {
            button.setTextColor(color);
        }
    }

    /** As on a plain Dialog: views of the content (the custom view too) once shown. */
    public <T extends View> T findViewById(int id) {
        return dialog.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * This builder keeps only title, content, custom view, theme, positive and negative text with
     * their colours and callbacks, and outside-touch cancelling. The library's other options, such
     * as a neutral button, do not exist here.
     */
    public static class Builder {
        final Context context;
        Theme theme = Theme.LIGHT;
        CharSequence title, content, positiveText, negativeText;
        View customView;
        Integer positiveColor, negativeColor;
        boolean canceledOnTouchOutside = true;
        SingleButtonCallback onPositive, onNegative;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder theme(@NonNull Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
            View view = LayoutInflater.from(context).inflate(layoutRes, null);
            if (wrapInScrollView) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(view);
                view = scrollView;
            }
            this.customView = view;
            return this;
        }

        public Builder positiveText(@NonNull CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(@NonNull CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveColor(@ColorInt int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder negativeColor(@ColorInt int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
