/*
 * Builds a numeric PIN pad in code: an optional logo, a masked code field, three rows of digit
 * keys, a row with a spacer, 0 and backspace, and a logout link outside compact mode. Digit keys
 * go through onClick, which appends to the field up to CODE_LENGTH characters; CodeTextWatcher
 * then passes the first CODE_LENGTH characters to the listener set by setOnCodeEnteredListener. A
 * rejected code is cleared and the field shaken after 200 ms. Compact mode, reachable only through
 * the first constructor, shrinks the pad and switches key styles.
 */
package com.mirotra.customer.core.pin.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.ResourceHelper;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.common.views.AppButtonBase;
import com.mirotra.customer.core.common.views.CenteredAppButton;
import com.mirotra.customer.core.common.views.MaxHeightSpace;

import callbacks.Callback2;
import callbacks.CodeValidator;
import callbacks.ItemOwner;

public class PinPadView extends LinearLayout implements View.OnClickListener {
	/**
	 * Caps the digits onClick accepts and sets the length at which the watcher reports a code.
	 */
	public static final int CODE_LENGTH = 4;
	private EditText codeField;
	private CodeTextWatcher codeWatcher;
	private ImageView logoImage;
	private TextView logoutButton;
	private Callback2 logoutListener;
	/**
	 * Null counts as non-compact in every check.
	 */
	private Boolean compact;

	public PinPadView(Context context, Boolean compact) {
		super(context);
		this.compact = compact;
		buildLayout(context, compact);
	}

	public PinPadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// compact is still null here, so pads built from XML always get the full, non-compact
		// layout.
		buildLayout(context, compact);
	}

	public PinPadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		buildLayout(context, compact);
	}

	public PinPadView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		buildLayout(context, compact);
	}

	/**
	 * Width 0 with weight 1 makes the three keys split a row's width equally; clicks go to this
	 * view's onClick.
	 */
	private Button createKeyButton(Context context, String num, Boolean isCompact) {
		LayoutParams lp;
		Button btn = new AppButtonBase(context);
		lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		lp.bottomMargin = (int) ApiClientManager.dipToPixels(context, 4);
		lp.topMargin = (int) ApiClientManager.dipToPixels(context, 4);
		lp.leftMargin = (int) ApiClientManager.dipToPixels(context, 4);
		lp.rightMargin = (int) ApiClientManager.dipToPixels(context, 4);
		btn.setLayoutParams(lp);
		btn.setText(num);
		if (isCompact != null && isCompact) {
			btn.setBackgroundResource(R.drawable.button_circle_dark_grey);
			btn.setTextAppearance(context, R.style.StyleBigTextMedium);
		} else {
			btn.setBackgroundResource(R.drawable.button_circle_orange);
			btn.setTextAppearance(context, R.style.StyleBigText);
		}
		btn.setOnClickListener(this);
		return btn;
	}

	private void buildLayout(Context context, Boolean isCompact) {
		LayoutParams lp;
		setClickable(true);
		int screenHeight;
		if (isCompact != null && isCompact) {
			// Compact pads have a fixed 360dp height; others fill the parent.
			screenHeight = (int) ApiClientManager.dipToPixels(context, 360);
		} else {
			screenHeight = LayoutParams.MATCH_PARENT;
		}
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, screenHeight);
		setLayoutParams(layoutParams);
		setOrientation(LinearLayout.VERTICAL);
		if(isCompact == null || !isCompact) {
			setBackgroundResource(R.drawable.mainActivity_pinPad_background);
		}
		setGravity(Gravity.CENTER);

		if(isCompact == null || !isCompact) {
			logoImage = new ImageView(context);
			lp = new LayoutParams((int) ApiClientManager.dipToPixels(context, 220),
					(int) ApiClientManager.dipToPixels(context, 92));
			lp.bottomMargin = (int) ApiClientManager.dipToPixels(context, 4);
			logoImage.setLayoutParams(lp);
			logoImage.setImageDrawable(ResourceHelper.getDrawableFromAttr(context, R.attr.drawableYumaLogo));
			addView(logoImage);
		}

		codeField = new EditText(context);
		codeField.setSingleLine();
		lp = new LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.pinPadView_codeFieldWidth), LayoutParams.WRAP_CONTENT);
		lp.bottomMargin = (int) ApiClientManager.dipToPixels(context, 16);
		codeField.setLayoutParams(lp);
		codeField.setTransformationMethod(PasswordTransformationMethod.getInstance());
		codeField.setGravity(Gravity.CENTER);
		// Disabled so the field cannot take focus and text comes only from the keys and backspace.
		codeField.setEnabled(false);
		codeField.setTextAppearance(context, ResourceHelper.getResourceIdFromAttr(context, R.attr.pinPadCodeTextAppearance));
		codeField.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.pinPadView_codeFieldTextSize));
		// mutate() gives this field its own drawable state so the tint does not reach other views
		// sharing that background.
		codeField.getBackground().mutate().setColorFilter(
				context.getResources().getColor(R.color.mainActivity_pinPad_inputField_tint),
				PorterDuff.Mode.SRC_IN);
		codeField.setHint(R.string.pinPadView_message);
		// The watcher has no listener until setOnCodeEnteredListener runs, so a full code is
		// ignored before then.
		codeWatcher = new CodeTextWatcher();
		codeField.addTextChangedListener(codeWatcher);
		addView(codeField);

		LinearLayout row;
		int rowWidth;

		row = new LinearLayout(context);
		if (isCompact != null && isCompact) {
			rowWidth = (int) ApiClientManager.dipToPixels(context, 210);
		} else {
			rowWidth = (int) ApiClientManager.dipToPixels(context, 230);
		}
		lp = new LayoutParams(rowWidth, LayoutParams.WRAP_CONTENT);
		row.setLayoutParams(lp);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER);
		row.addView(createKeyButton(context, "1", isCompact));
		row.addView(createKeyButton(context, "2", isCompact));
		row.addView(createKeyButton(context, "3", isCompact));
		addView(row);

		row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		// Rows two to four reuse the first row's LayoutParams object, so all four key rows share
		// its width.
		row.setLayoutParams(lp);
		row.addView(createKeyButton(context, "4", isCompact));
		row.addView(createKeyButton(context, "5", isCompact));
		row.addView(createKeyButton(context, "6", isCompact));
		addView(row);

		row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setLayoutParams(lp);
		row.addView(createKeyButton(context, "7", isCompact));
		row.addView(createKeyButton(context, "8", isCompact));
		row.addView(createKeyButton(context, "9", isCompact));
		addView(row);

		row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setLayoutParams(lp);
		row.setGravity(Gravity.CENTER_VERTICAL);
		// Fills the left cell so 0 sits under 8 and backspace under 9.
		MaxHeightSpace space = new MaxHeightSpace(context);
		lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		space.setLayoutParams(lp);
		// Set after attaching, yet still applied, because the spacer holds this same params
		// object.
		lp.bottomMargin = (int) ApiClientManager.dipToPixels(context, 4);
		lp.topMargin = (int) ApiClientManager.dipToPixels(context, 4);
		lp.leftMargin = (int) ApiClientManager.dipToPixels(context, 4);
		lp.rightMargin = (int) ApiClientManager.dipToPixels(context, 4);
		row.addView(space);
		row.addView(createKeyButton(context, "0", isCompact));
		CenteredAppButton backspace = new CenteredAppButton(context);
		lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		backspace.setLayoutParams(lp);
		lp.bottomMargin = (int) ApiClientManager.dipToPixels(context, 4);
		lp.topMargin = (int) ApiClientManager.dipToPixels(context, 4);
		lp.leftMargin = (int) ApiClientManager.dipToPixels(context, 4);
		lp.rightMargin = (int) ApiClientManager.dipToPixels(context, 4);
		if (isCompact != null && isCompact) {
			backspace.setBackgroundResource(R.drawable.button_circle_dark_grey);
			backspace.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_backspace_white, 0, 0, 0);
		} else {
			backspace.setBackgroundResource(R.drawable.button_circle_orange);
			backspace.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_backspace_white_small, 0, 0, 0);
		}
		// setText runs the watcher again, but the shorter text is below CODE_LENGTH, so no code is
		// reported.
		backspace.setOnClickListener(v -> {
			Editable text = codeField.getText();
			int code_length = text.length();
			if (code_length > 0) {
				CharSequence newText = text.subSequence(0, code_length - 1);
				codeField.setText(newText);
			}
		});
		row.addView(backspace);
		addView(row);

		// Compact pads stop here, leaving logoutButton null and showing no logout link.
		if (isCompact != null && isCompact){
			return;
		}

		logoutButton = new TextView(context);
		logoutButton.setTextAppearance(context, R.style.StyleMedSmallTextLight);
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.topMargin = (int)ApiClientManager.dipToPixels(context, 16);
		logoutButton.setLayoutParams(lp);
		logoutButton.setGravity(Gravity.CENTER);
		logoutButton.setBackground(ResourceHelper.getDrawableFromAttr(context, R.attr.selectableItemBackgroundBorderless));
		logoutButton.setPadding((int)ApiClientManager.dipToPixels(context, 8),
				(int)ApiClientManager.dipToPixels(context, 8),
				(int)ApiClientManager.dipToPixels(context, 8),
				(int)ApiClientManager.dipToPixels(context, 8));
		logoutButton.setOnClickListener(v -> { notifyLogout();});
		logoutButton.setText(R.string.pinPadView_userLogoutAction);
		addView(logoutButton);
	}

	/**
	 * Does nothing until setOnLogoutPressedListener supplies a listener.
	 */
	private void notifyLogout() {
		if (logoutListener != null) logoutListener.call();
	}

	/**
	 * Slides the pad down by 180 scaled dp while animating alpha, both over 200 ms, and sets GONE
	 * only once the animation ends.
	 */
	public void hide() {
		final float totalTranslation = StringResources.scaleDp(180);
		AnimatorSet set = new AnimatorSet();
		set.setDuration(200);
		ObjectAnimator a1 = ObjectAnimator.ofFloat(this, "translationY", totalTranslation);
		ObjectAnimator a2 = ObjectAnimator.ofFloat(this, "alpha", StringResources.scaleDp(0));
		set.playTogether(a1, a2);
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				PinPadView.this.setVisibility(GONE);
			}
		});
		set.start();
	}

	@Override
	public void onClick(View view) { //keypad
		// Only the keys use this listener; backspace and logout have their own. Once CODE_LENGTH
		// digits are in, further presses are dropped until the field is cleared.
		if (view instanceof Button) {
			if (codeField.getText().length() < CODE_LENGTH) {
				codeField.append(((Button) view).getText());
			}
		}
	}

	/**
	 * The validator must return a Boolean; false schedules the clear and shake 200 ms later
	 * through a Handler on the looper of the thread running the watcher. An accepted code stays in
	 * the field.
	 */
	public void setOnCodeEnteredListener(final CodeValidator validator){
		codeWatcher.setListener(charSequence -> {
			if(!(Boolean) validator.validate((CharSequence) charSequence)) {
				new Handler().postDelayed(()->{
					// Clearing runs the watcher with empty text, which is below CODE_LENGTH, so
					// the validator is not called again.
					codeField.setText("");
					StringResources.shake(codeField, 2,0);
				},200);
			}
		});
	}

	public void setOnLogoutPressedListener(Callback2 listener){
		logoutListener = listener;
	}

	/**
	 * setListener replaces the single listener rather than adding another.
	 */
	public static class CodeTextWatcher implements TextWatcher{

		ItemOwner owner;

		public CodeTextWatcher() {}

		public CodeTextWatcher(ItemOwner owner) {
			this.owner = owner;
		}

		public void setListener(ItemOwner owner){
			this.owner = owner;
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Reports on every change that leaves at least CODE_LENGTH characters, passing only
			// the first CODE_LENGTH; text "12345" passes "1234".
			if(editable.length() >= CODE_LENGTH && owner != null){
				owner.accept(editable.subSequence(0,CODE_LENGTH));
			}
		}
	}
}
