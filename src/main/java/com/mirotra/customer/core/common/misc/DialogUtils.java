/*
 * Builds AlertDialogs on one shared layout. DialogBuilder stores the title, message, custom view
 * and its size until createDialog runs, but passes buttons, listeners and the cancelable flag
 * straight to AlertDialog.Builder. createDialog inflates the layout, hides the parts that have no
 * text, inserts the custom view and creates the dialog. show also displays that dialog through
 * showWithTransparentBackground, which clears the window background so only the layout's own
 * drawing shows.
 */
package com.mirotra.customer.core.common.misc;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AlertDialog;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.common.views.LayoutHelper;

public class DialogUtils {
	@UiThread
	public static AlertDialog showWithTransparentBackground(AlertDialog dialog, Context context) {
		StringResources.refreshDialogState();
		dialog.show();
		StringResources.refreshDialogState();
		// Replaces the window background only after show() has run.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return dialog;
	}

	public static class DialogBuilder {
		private final AlertDialog.Builder builder;
		private final Context context;
		private String message;
		private LinearLayout contentLayout;
		private View customView;
		/**
		 * These two sizes apply only to the custom view. Both default to WRAP_CONTENT.
		 */
		private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
		private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		private CharSequence title;
		/**
		 * Holds the dialog from the most recent createDialog call; each call overwrites it.
		 */
		private AlertDialog dialog;

		public DialogBuilder(Context context) {
			this.builder = new AlertDialog.Builder(context);
			this.context = context;
		}

		@NonNull
		public AlertDialog createDialog() {
			// Each call inflates a new layout. A custom view can have only one parent, so with a
			// custom view set, createDialog can succeed only once per builder.
			contentLayout = (LinearLayout) LayoutInflater.from(builder.getContext()).inflate(R.layout.view_dialog_layout, null);
			TextView titleView = contentLayout.findViewById(R.id.tv_dialog_title);
			TextView messageView = contentLayout.findViewById(R.id.tv_dialog_message);
			final View messageContainer = contentLayout.findViewById(R.id.dialog_message_container);

			// A null or empty title hides the title view and sets the top padding to 16 dp. The
			// other paddings stay as the layout has them.
			if (TextUtils.isEmpty(title)) {
				titleView.setVisibility(View.GONE);
				contentLayout.setPadding(contentLayout.getPaddingLeft(),
						StringResources.dpToPx(16),
						contentLayout.getPaddingRight(),
						contentLayout.getPaddingBottom());
			} else {
				titleView.setText(title);
			}
			// A null or empty message hides the whole message container, not just the text.
			if (CryptoUtils.isNullOrEmpty(message)) {
				messageContainer.setVisibility(View.GONE);
			} else {
				messageView.setText(message);
			}
			if (customView != null) {
				customView.setMinimumWidth(StringResources.dpToPx(250));
				LinearLayout.LayoutParams layoutParams = LayoutHelper.createLinear(width, height, Gravity.CENTER_HORIZONTAL);
				// a zero height lets the custom view take the remaining space
				if (height == 0) {
					layoutParams.weight = 1;
				}
				// Inserted at child index 2, so this depends on the layout's child order keeping
				// the title and message parts ahead of it.
				contentLayout.addView(customView, 2, layoutParams);
			}
			builder.setView(contentLayout);

			this.dialog = builder.create();
			return dialog;
		}

		public DialogBuilder setCancelable(boolean cancelable) {
			builder.setCancelable(cancelable);
			return this;
		}

		public DialogBuilder setMessageRes(@StringRes int messageRes) {
			// The string is resolved at once with the builder's context. The last of setMessageRes
			// and setMessage to be called wins.
			this.message = builder.getContext().getResources().getString(messageRes);
			return this;
		}

		public DialogBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		public DialogBuilder setPositiveButton(@StringRes int positiveButtonTextRes, DialogInterface.OnClickListener evtHandler) {
			builder.setPositiveButton(positiveButtonTextRes, evtHandler);
			return this;
		}

		public DialogBuilder setNegativeButton(int negativeButtonTextRes, DialogInterface.OnClickListener evtHandler) {
			builder.setNegativeButton(negativeButtonTextRes, evtHandler);
			return this;
		}

		public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
			builder.setOnCancelListener(listener);
			return this;
		}

		public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
			builder.setOnDismissListener(listener);
			return this;
		}

		public DialogBuilder setNeutralButton(int neutralButtonTextRes, DialogInterface.OnClickListener listener) {
			builder.setNeutralButton(neutralButtonTextRes, listener);
			return this;
		}

		public DialogBuilder setTitleRes(@StringRes int titleRes) {
			// Resolved at once. The last of setTitleRes and setTitle to be called wins.
			this.title = builder.getContext().getResources().getString(titleRes);
			return this;
		}

		public DialogBuilder setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		public DialogBuilder setCustomView(View customView) {
			this.customView = customView;
			return this;
		}

		public DialogBuilder setHeight(int height) {
			this.height = height;
			return this;
		}

		public DialogBuilder setWidth(int width) {
			this.width = width;
			return this;
		}

		/**
		 * Creates the dialog from the current builder state and shows it with a transparent window
		 * background.
		 */
		public AlertDialog show() {
			return DialogUtils.showWithTransparentBackground(createDialog(), context);
		}
	}
}
