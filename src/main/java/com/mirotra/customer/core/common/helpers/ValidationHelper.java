/*
 * Error texts come from the app's string resources through message, so a screen can show the
 * result as it is. Blank means empty or whitespace only: the required, phone, code and email
 * checks reject "   ", while the password check counts spaces and the PIN check rejects any
 * non-digit.
 */
package com.mirotra.customer.core.common.helpers;

import android.text.TextUtils;
import android.util.Patterns;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.pin.ui.PinPadView;

/**
 * Checks of form fields. Each returns the message to show under the field, or null when the value
 * is accepted.
 */
public final class ValidationHelper {
    /** The shortest confirmation code the server sends. */
    private static final int MIN_CODE_LENGTH = 4;
    private static final int MIN_PASSWORD_LENGTH = 6;

    private ValidationHelper() {
    }

    /**
     * Resolves through the application instance, so every check needs the app to be initialized
     * first.
     */
    private static String message(int res) {
        return Application.getInstance().getString(res);
    }

    public static String validateRequired(String value) {
        return TextUtils.isEmpty(value) || value.trim().isEmpty() ? message(R.string.general_required_field_text) : null;
    }

    public static String validateNotEmpty(String value) {
        return validateRequired(value);
    }

    /** A phone typed in the app's country's form, or in international form with its "+". */
    public static String validatePhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.trim().isEmpty()) return message(R.string.error_phone_required);
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            // The app country's region code lets a number typed in national form be parsed; a
            // number with a leading "+" carries its own country code instead.
            boolean valid = util.isValidNumber(util.parse(phone, Application.getAppComponent().country().getCountryCode()));
            return valid ? null : message(R.string.error_phone_invalid);
        } catch (NumberParseException e) {
            return message(R.string.error_phone_invalid);
        }
    }

    public static String validateCode(String code) {
        if (TextUtils.isEmpty(code) || code.trim().isEmpty()) return message(R.string.error_empty_code);
        // The length is that of the trimmed code: " 12 " counts as 2, which is under 4, so it gets
        // the short-code message.
        return code.trim().length() < MIN_CODE_LENGTH ? message(R.string.error_short_code) : null;
    }

    public static String validateEmail(String email) {
        if (TextUtils.isEmpty(email) || email.trim().isEmpty()) return message(R.string.general_required_field_text);
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() ? null : message(R.string.validation_email_invalid);
    }

    public static String validatePassword(String password) {
        // Unlike the checks above, the password is not trimmed, so spaces count toward the six
        // characters.
        if (TextUtils.isEmpty(password)) return message(R.string.general_required_field_text);
        return password.length() < MIN_PASSWORD_LENGTH ? message(R.string.validation_password_short) : null;
    }

    /** A passcode is the PIN pad's number of digits. */
    public static String validatePin(String pin) {
        // A null value, a wrong length and any non-digit character all get the same length
        // message.
        return pin != null && pin.length() == PinPadView.CODE_LENGTH && TextUtils.isDigitsOnly(pin)
                ? null : message(R.string.validation_pin_length);
    }
}
