/*
 * Serves as the ValueHolder for a phone contact. It formats input as the user types, using the
 * app's country code. Its check only requires the field to be non-empty. Added numbers are
 * normalized to E.164, while updates send the text as typed. bindValue locks the field and shows
 * the verified icon for a login contact.
 */
package com.mirotra.customer.core.profile.utils;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ValidationHelper;
import com.mirotra.customer.core.profile.network.dtos.ContactDto;

import app.profile2.ContactInfo;

import formatters.CustomPhoneNumberFormattingTextWatcher;

import rx.Observable;

@Deprecated
public class PhoneValueHolder implements ValueHolder {

    private final EditText phoneField;
    private final View verifiedIcon;

    public PhoneValueHolder(View root) {
        phoneField = root.findViewById(R.id.new_phone2_et);

        // The country code is read once here for the formatter. addContact reads it again on each
        // subscription, so the two can differ if the country changes in between.
        String countryCode = Application.getAppComponent().country().getCountryCode();
        phoneField.addTextChangedListener(new CustomPhoneNumberFormattingTextWatcher(countryCode));
        SwitchCompat phone2SwitchLogin = root.findViewById(R.id.setContacts_phone_switch);
        View phone2SwitchText = root.findViewById(R.id.setContacts_phone_switch_label);
        verifiedIcon = root.findViewById(R.id.number_verified_tv);
    }

    @Override
    public boolean validate() {
        // Only checks that the field is non-empty. Whether the number is well formed is decided
        // later by parsing in addContact.
        String error = ValidationHelper.validateRequired(phoneField.getText().toString());
        boolean isValid = error == null;
        if (!isValid) {
            phoneField.setError(error);
        }

        return isValid;
    }

    @Override
    public Observable addContact(String captchaResponse) {
        return Observable.create(subscriber -> {
            // Read on each subscription and used as the default region, so a number typed without
            // "+" is parsed as a local number of that country.
            String countryCode = Application.getAppComponent().country().getCountryCode();
            if (validate()) {
                String phoneNumberStr = phoneField.getText().toString();
                try {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(phoneNumberStr, countryCode);
                    // E.164 gives "+" followed by the country code and digits, with no spaces or
                    // punctuation. This is the form the repository receives on add.
                    String formatedNumber = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
                    ContactDto dto = new ContactDto();
                    dto.contactValue = formatedNumber;
                    dto.contactType = ContactDto.ContactType.PHONE;
                    dto.captchaResponse = captchaResponse;
                    Application.getAppComponent().getProfileRepository().addContact(dto).subscribe(subscriber);
                } catch (NumberParseException e) {
                    subscriber.onError(new Exception("Phone is not valid"));
                }
            } else {
                subscriber.onError(new Exception("Phone is not valid"));
            }
        });
    }

    @Override
    public void bindValue(ContactInfo contactInfo) {
        phoneField.setText(contactInfo.value);

        // Makes the field read-only for a login contact: no input type, not focusable or
        // clickable, cursor hidden. Nothing in this class undoes these settings, so a reused
        // holder stays locked.
        if (contactInfo.loginEnabled) {
            phoneField.setInputType(InputType.TYPE_NULL);
            phoneField.setFocusable(false);
            phoneField.setFocusableInTouchMode(false);
            phoneField.setClickable(false);
            phoneField.setCursorVisible(false);
            phoneField.setTextColor(
                    phoneField.getContext().getResources().getColor(R.color.black_two)
            );
            // The icon is only ever shown here. Any other visibility comes from the layout.
            verifiedIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Observable updateContact(ContactInfo oldContact, String captchaResponse) {
        return Observable.create(subscriber -> {
            if (validate()) {
                // Unlike addContact, the text is sent as typed, including any formatting the
                // watcher inserted, with no E.164 normalization.
                String newPhone = phoneField.getText().toString();
                ContactDto dto = new ContactDto();
                dto.contactValue = newPhone;
                dto.contactType = ContactDto.ContactType.PHONE;
                dto.captchaResponse = captchaResponse;
                // The old value identifies which contact to replace. The captcha rides on the dto,
                // and the third argument is an empty string.
                Application.getAppComponent().getProfileRepository().updateContact(dto, oldContact.value, "")
                        .subscribe(subscriber);
            } else {
                subscriber.onError(new Exception("Phone is not valid"));
            }

        });
    }
}
