/*
 * Builds a full-width dialog anchored to the bottom of the screen from an inflated font-setting
 * layout, configured through the nested Builder. Callers chain setters that only record values: a
 * title, a message or a custom content view, up to two buttons with listeners and weights,
 * cancelability, a key listener and an optional font scale. No view is touched until create()
 * inflates the layout, hides each part whose text is absent, wires button clicks to the recorded
 * listeners and rescales text when a font scale was given. show() is create() followed by showing,
 * so every call yields a new dialog.
 */
package com.drasabex.app.news.spgtx.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.util.SpViewUtils;

/**
 * Holds only the Dialog constructors and a pass-through onCreate; all content setup happens in
 * Builder.create().
 */
public class SpYongCustomDialog extends Dialog {

	public SpYongCustomDialog(Context context) {
		super(context);
	}

	/**
	 * Builder.create() uses this with the R.style.Dialog theme.
	 */
	public SpYongCustomDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * A field left unset keeps its default: null text hides that part, weights stay 1, fontScale
	 * stays -1 and cancelable stays false.
	 */
	public static class Builder {
		private Context context;
		private CharSequence message;
		private String title;
		private String positiveButtonText;
		private String negativeButtonText;
		private OnClickListener positiveButtonClickListener;
		private OnClickListener negativeButtonClickListener;
		private View contentView;
		/**
		 * Defaults to false, so the dialog is not cancelable unless setCancelable(true) is called.
		 */
		private boolean mCancelabler;
		private OnKeyListener mOnKeyListener;
		/**
		 * -1 means leave text sizes as inflated; create() checks it with != -1 before each
		 * rescale.
		 */
		private float fontScale = -1;
		/**
		 * Used as a LinearLayout weight with zero width, so the two buttons split the row in
		 * proportion; 1 and 1 give equal halves.
		 */
		private float positiveButtonWeight = 1;
		private float negativeButtonWeight = 1;
		
		public Builder(Context context) {
			this.context = context;
		}

		public Builder setCancelable(boolean cancelble) {
			mCancelabler = cancelble;
			return this;
		}

		public Builder setOnKeyListener(OnKeyListener onKeyListener) {
			mOnKeyListener = onKeyListener;
			return this;
		}

		public Builder setFontScale(float scale) {
			fontScale = scale;
			return this;
		}

		@SuppressWarnings("deprecation")
		public SpYongCustomDialog create() {
			// System font scale, used to undo the scale already in each reported size: 32px under
			// system scale 2.0 with fontScale 1.5 becomes 32 / 2.0 * 1.5 = 24px.
			final float scale = context.getResources().getConfiguration().fontScale;
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final SpYongCustomDialog dialog = new SpYongCustomDialog(context,
					R.style.Dialog);
			// Inflated without a parent, so the root's XML layout params are ignored and the
			// params given to addContentView apply.
			View layout = inflater.inflate(
					R.layout.layout_dialog_font_setting_normal, null);
			dialog.addContentView(layout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			TextView titleTxv = (TextView) layout.findViewById(R.id.title);
			// isEmpty treats both null and "" as absent, so either one hides the title.
			if (TextUtils.isEmpty(title)) {
				titleTxv.setVisibility(View.GONE);
			} else {
				titleTxv.setText(title);
			}

			TextView positiveTxv = (TextView) layout
					.findViewById(R.id.positiveTextView);
			// Only null hides the button; an empty string still shows it, and with a null listener
			// the button shows but does nothing on click.
			if (positiveButtonText != null) {
				positiveTxv.setText(positiveButtonText);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						0,
						LinearLayout.LayoutParams.MATCH_PARENT,
						positiveButtonWeight);
				positiveTxv.setLayoutParams(params);
				if (positiveButtonClickListener != null) {
					positiveTxv.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// The listener gets the dialog and BUTTON_POSITIVE; nothing here
							// dismisses the dialog, so the listener must do so if needed.
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
				if (fontScale != -1) {
					positiveTxv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							(positiveTxv.getTextSize() / scale) * fontScale);
				}
			} else {
				positiveTxv.setVisibility(View.GONE);
			}
			TextView negativeTxv = (TextView) layout
					.findViewById(R.id.negativeTextView);

			if (negativeButtonText != null) {
				negativeTxv.setText(negativeButtonText);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						0,
						LinearLayout.LayoutParams.MATCH_PARENT,
						negativeButtonWeight);
				// Only the negative button gets this 10dp right margin.
				int marginSize = SpViewUtils.dp2px(context, 10);
				params.rightMargin = marginSize;

				negativeTxv.setLayoutParams(params);

				if (negativeButtonClickListener != null) {
					negativeTxv.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							negativeButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}
				if (fontScale != -1) {
					negativeTxv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							(negativeTxv.getTextSize() / scale) * fontScale);
				}
			} else {
				negativeTxv.setVisibility(View.GONE);
			}

			LinearLayout buttonLayout = (LinearLayout) layout.findViewById(R.id.button_layout);
			// With both button texts null the whole button row is hidden.
			if (negativeButtonText == null && positiveButtonText == null) {
				buttonLayout.setVisibility(View.GONE);
			} else {
				buttonLayout.requestLayout();
			}
			// A message wins over a custom content view: when both are set, contentView is never
			// added.
			if (message != null) {
				TextView messageTxv = (TextView) layout
						.findViewById(R.id.message);
				messageTxv.setText(message);
				// LinkMovementMethod makes clickable spans in the message respond to taps, and the
				// transparent highlight hides the pressed-link color.
				messageTxv.setMovementMethod(LinkMovementMethod.getInstance());
				messageTxv.setHighlightColor(Color.TRANSPARENT);
				if (fontScale != -1) {
					messageTxv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							(messageTxv.getTextSize() / scale) * fontScale);
				}
			} else if (contentView != null) {
				ViewGroup contentLayout = (ViewGroup) layout
						.findViewById(R.id.content);
				// Clears the container's inflated children so only the custom view remains.
				contentLayout.removeAllViews();
				contentLayout.addView(contentView, new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
			dialog.setContentView(layout);

			dialog.setCancelable(mCancelabler);
			dialog.setOnKeyListener(mOnKeyListener);

			final Window dialogWindow = dialog.getWindow();
			// Bottom gravity plus MATCH_PARENT width makes the dialog span the screen width along
			// its lower edge.
			dialogWindow.setGravity(Gravity.BOTTOM);
			final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			dialogWindow.setAttributes(lp);

			return dialog;
		}


		public Builder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		public Builder setMessage(int message) {
			// getText keeps any styled spans of the resource, which suits the CharSequence message
			// field.
			this.message = context.getText(message);
			return this;
		}

		public Builder setTitle(int title) {
			// The resource must be plain text, because a styled string is not a String and this
			// cast then throws ClassCastException.
			this.title = (String) context.getText(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setPositiveButton(int positiveButtonText,
			OnClickListener listener) {
			return setPositiveButton((String) context
				.getText(positiveButtonText), listener);
		}

		public Builder setPositiveButton(String positiveButtonText,
			OnClickListener listener) {
			// The overloads without a weight delegate here with weight 1.
			return setPositiveButton(positiveButtonText, 1, listener);
		}

		public Builder setPositiveButton(String positiveButtonText, float weight, OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			this.positiveButtonWeight = weight;
			return this;
		}

		public Builder setNegativeButton(int negativeButtonText,
			OnClickListener listener) {
			return setNegativeButton((String) context
				.getText(negativeButtonText), listener);
		}

		public Builder setNegativeButton(String negativeButtonText,
			OnClickListener listener) {
			return setNegativeButton(negativeButtonText, 1, listener);
		}

		public Builder setNegativeButton(String negativeButtonText, float weight,
			OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			this.negativeButtonWeight = weight;
			return this;
		}

		/**
		 * Creates a fresh dialog on every call and returns it already showing.
		 */
		public SpYongCustomDialog show() {
			SpYongCustomDialog dialog = create();
			dialog.show();
			return dialog;
		}
	}
}
