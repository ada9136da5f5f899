/*
 * A text field that formats phone numbers as they are typed, for the region supplied by the
 * application component. Each region gets its own formatting watcher, and every constructor calls
 * setRegion, so each instance starts with one. Saved state carries the visible text. On restore
 * that text is normalized again and passed back through the watcher, and the old selection is
 * clamped to the new length.
 */
package com.mirotra.customer.core.common.views;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirotra.customer.core.common.application.Application;

import formatters.CustomPhoneNumberFormattingTextWatcher;

public class PhoneNumberEditText extends AppCompatEditText {

    /**
     * Current watcher, kept so setRegion can remove it before adding a new one; null only until
     * the first setRegion call.
     */
    private CustomPhoneNumberFormattingTextWatcher customPhoneNumberFormattingTextWatcher;

    public PhoneNumberEditText(Context context) {
        super(context);
        setRegion(Application.getAppComponent().getRegionProvider().getRegion());
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRegion(Application.getAppComponent().getRegionProvider().getRegion());

    }

    public PhoneNumberEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setRegion(Application.getAppComponent().getRegionProvider().getRegion());
    }

    /**
     * Strips the text down to diallable characters and sets it, letting the attached watcher
     * format it again; empty text leaves the field untouched. Clearing first makes the watcher
     * start from an empty field rather than edit the old formatted string.
     */
    private void updateText(String text) {
        if (!TextUtils.isEmpty(text)) {
            setText("");
            setText(com.google.i18n.phonenumbers.PhoneNumberUtil.normalizeDiallableCharsOnly(text));
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof PhoneNumberEditText.PhoneNumberSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        PhoneNumberEditText.PhoneNumberSavedState ss = (PhoneNumberEditText.PhoneNumberSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // The selection comes from the just-restored super state and is clamped below, because
        // normalizing and reformatting can shorten the text. For example, a cursor at 14 with text
        // now 12 characters long moves to 12.
        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();

        updateText(ss.text);

        int textLength = getText().length();
        selectionStart = Math.min(selectionStart, textLength);
        selectionEnd = Math.min(selectionEnd, textLength);
        Selection.setSelection(getText(), selectionStart, selectionEnd);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        PhoneNumberEditText.PhoneNumberSavedState ss = new PhoneNumberEditText.PhoneNumberSavedState(superState);
        Editable text = getText();
        ss.text = text.toString();
        return ss;
    }

    /**
     * Removing the old watcher first keeps a single formatter attached; the existing text is then
     * reformatted for the new region.
     */
    public void setRegion(String region) {
        if (customPhoneNumberFormattingTextWatcher != null) {
            removeTextChangedListener(customPhoneNumberFormattingTextWatcher);
        }
        customPhoneNumberFormattingTextWatcher = new CustomPhoneNumberFormattingTextWatcher(region);
        addTextChangedListener(customPhoneNumberFormattingTextWatcher);

        updateText(getText().toString());
    }

    static class PhoneNumberSavedState extends BaseSavedState {
        String text;

        PhoneNumberSavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads in the same order writeToParcel writes: super state first, then the text.
         */
        PhoneNumberSavedState(Parcel in) {
            super(in);
            this.text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.text);
        }

        public static final Parcelable.Creator<PhoneNumberEditText.PhoneNumberSavedState> CREATOR =
                new Parcelable.Creator<PhoneNumberEditText.PhoneNumberSavedState>() {
                    @Override
                    public PhoneNumberEditText.PhoneNumberSavedState createFromParcel(Parcel in) {
                        return new PhoneNumberEditText.PhoneNumberSavedState(in);
                    }

                    @Override
                    public PhoneNumberEditText.PhoneNumberSavedState[] newArray(int size) {
                        return new PhoneNumberEditText.PhoneNumberSavedState[size];
                    }
                };
    }
}
