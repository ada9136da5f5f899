/*
 * Watches a card number field and keeps its text as groups of four digits separated by spaces,
 * holding at most 19 digits. After each edit it checks whether the text already fits that layout.
 * If it does not, it strips every non-digit, keeps the first 19 digits and rebuilds the grouped
 * text. Replacing the text fires this watcher again, and the layout check is what ends that second
 * pass.
 */
package com.mirotra.customer.core.profile.utils;

import android.text.Editable;
import android.text.TextWatcher;

public class CardNumberFormatter implements TextWatcher {

    /**
     * One group of four digits plus its separator, so separators sit at indexes 4, 9, 14 and 19.
     */
    private static final int GROUP_LENGTH = 5;

    private static final int DIGITS_PER_GROUP = 4;

    private static final int MAX_DIGITS = 19;

    /**
     * 19 digits plus 4 separators gives 23 characters, laid out as groups of 4, 4, 4, 4 and 3.
     */
    private static final int MAX_FORMATTED_LENGTH = MAX_DIGITS + 4;

    private static final char GROUP_SEPARATOR = ' ';

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!isFormatted(editable, MAX_FORMATTED_LENGTH, GROUP_LENGTH, GROUP_SEPARATOR)) {
            char[] chars = extractDigits(editable, MAX_DIGITS);
            String result = formatGroups(chars, DIGITS_PER_GROUP, GROUP_SEPARATOR);
            // Replaces the whole text. This re-enters afterTextChanged, where isFormatted now
            // returns true, so the recursion stops after one extra pass.
            editable.replace(0, editable.length(), result);
        }
    }

    /**
     * Skips the '\0' padding left by extractDigits and adds no separator for it. The separator
     * test measures against the full array length of 19, not the digit count. Eight digits
     * therefore give "1234 5678 ", which isFormatted also accepts.
     */
    private String formatGroups(char[] chars, int groupLength, char separator) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c == '\0') {
                continue;
            }
            result.append(c);
            if (i > 0 && i < chars.length - 1 && (i + 1) % groupLength == 0) {
                result.append(separator);
            }
        }
        return result.toString();
    }

    /**
     * Returns a fixed array of maxDigits slots, with unused slots left as '\0'. Digits past the
     * limit are dropped. Character.isDigit also accepts non-ASCII digits.
     */
    private char[] extractDigits(Editable editable, int maxDigits) {
        int digits = 0;
        char[] result = new char[maxDigits];
        for (int i = 0; i < editable.length() && digits < maxDigits; ++i) {
            char c = editable.charAt(i);
            if (Character.isDigit(c)) {
                result[digits++] = c;
            }
        }
        return result;
    }

    /**
     * True only when the length is within the limit, every separator position holds the separator,
     * and every other position holds a digit. "1234 5" passes. "12345" fails because index 4 must
     * be a space, so it is rebuilt as "1234 5".
     */
    private boolean isFormatted(Editable s, int maxFormattedLength, final int groupLength,
                                final char groupSeparator) {
        boolean result = s.length() <= maxFormattedLength;
        for (int i = 0; i < s.length(); ++i) {
            result &= (i > 0 && (i + 1) % groupLength == 0)
                    ? groupSeparator == s.charAt(i)
                    : Character.isDigit(s.charAt(i));
        }
        return result;
    }
}
