/*
 * Restricts an input field to unsigned decimal numbers with at most nine integer digits and two
 * fractional digits, by checking the text each edit would produce before handing it to the
 * platform digit filter.
 */
package com.mirotra.customer.core.common.misc;

import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class DecimalKeyListener extends DigitsKeyListener {

    public static final int MAX_DECIMAL_DIGITS = 2;
    public static final int MAX_INTEGER_DIGITS = 9;

    public DecimalKeyListener()
    {
        super(false, true);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String strBefore = dest.toString();
        // Builds the text as it would read after the edit replaces dest from dstart to dend with
        // source; e.g. "12.3" plus "4" at the end gives "12.34", which has two decimals and is
        // accepted.
        String strAfter = strBefore.substring(0, dstart) + source + strBefore.substring(dend, strBefore.length());

        if (strAfter.equals(".")) {
            return "0.";
        }
        if (!strAfter.contains(".")) {
            int integerLength = strAfter.length();
            return integerLength > MAX_INTEGER_DIGITS ? "" : super.filter(source, start, end, dest, dstart, dend);
        }

        int decimalLength = strAfter.substring(strAfter.indexOf(".")+1).length();
        int integerLength = strAfter.substring(0, strAfter.indexOf(".")).length();

        if (decimalLength > MAX_DECIMAL_DIGITS) {
            return "";
        }
        if (integerLength > MAX_INTEGER_DIGITS) {
            return "";
        }

        return super.filter(source, start, end, dest, dstart, dend);
    }
}
