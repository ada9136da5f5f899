/*
 * A TextWatcher that parses the whole text as an int after every edit. If the value is out of
 * range, it passes the nearest bound to the callback: 0 for negatives and limit for anything above
 * limit. It never edits the text itself. Text that cannot be parsed is only logged.
 */
package com.mirotra.customer.core.common.misc;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.mirotra.customer.core.common.helpers.Logger;

import callbacks.ItemOwner;

public final class NumberLimitWatcher implements TextWatcher {

    public static final int MAX_LENGTH = 8;
    private static final String TAG = "LimitWatcher";
    private int limit;
    /**
     * Receives the clamped value. Values already in range produce no call.
     */
    private final ItemOwner<Integer> onNumberNotInLimit;
    @NonNull
    public static final Companion Companion = new Companion();

    public final int getLimit() {
        return this.limit;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public NumberLimitWatcher(int limit, @NonNull ItemOwner<Integer> onNumberNotInLimit) {
        this.limit = limit;
        this.onNumberNotInLimit = onNumberNotInLimit;
    }

    @Override
    public void beforeTextChanged(@NonNull CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(@NonNull CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(@NonNull Editable editable) {
        try {
            // For example, with limit 10: "25" sends 10, "-3" sends 0, and "7" sends nothing.
            int limit = this.limit;
            String c = editable.toString();
            final int cursor = Integer.parseInt(c);
            if (cursor < 0) {
                onNumberNotInLimit.setValue(0);
            } else if (cursor > limit) {
                onNumberNotInLimit.setValue(limit);
            }
        } catch (NumberFormatException numberFormatException) {
            Logger.error(TAG, numberFormatException.toString());
        }

    }

    /**
     * An empty holder class with a private constructor; the static field is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
