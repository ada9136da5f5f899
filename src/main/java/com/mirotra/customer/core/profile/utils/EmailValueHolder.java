/*
 * Serves as the ValueHolder for an email contact: it validates the address typed into the field
 * and sends add or update requests through the profile repository. Both requests are built with
 * Observable.create, so validation, reading the field and the network call happen only on
 * subscription, and again on each one. Validation may set an error on the EditText, and Android
 * views may only be touched from their own thread, which governs where subscription can happen.
 */
package com.mirotra.customer.core.profile.utils;

import android.view.View;
import android.widget.EditText;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ValidationHelper;
import com.mirotra.customer.core.profile.network.dtos.ContactDto;

import app.profile2.ContactInfo;

import rx.Observable;

public class EmailValueHolder implements ValueHolder {

    private final EditText emailField;

    public EmailValueHolder(View root) {
        this.emailField = root.findViewById(R.id.email_et);
    }

    @Override
    public boolean validate() {
        // ValidationHelper.validateEmail returns null for a valid address and an error message
        // otherwise. The message is shown on the field.
        String error = ValidationHelper.validateEmail(emailField.getText().toString());
        boolean isValid = error == null;
        if (!isValid) {
            emailField.setError(error);
        }
        return isValid;
    }

    @Override
    public Observable addContact(String captchaResponse) {
        return Observable.create(subscriber -> {
            if (validate()) {
                String emailAddress = emailField.getText().toString();
                ContactDto dto = new ContactDto();
                dto.contactValue = emailAddress;
                dto.contactType = ContactDto.ContactType.EMAIL;
                // Subscribing the outer subscriber to the repository call forwards its items,
                // errors and completion unchanged.
                Application.getAppComponent().getProfileRepository().addContact(dto).subscribe(subscriber);
            } else {
                subscriber.onError(new Exception("Email is not valid"));
            }
        });
    }

    @Override
    public void bindValue(ContactInfo contactInfo) {
        // Overwrites whatever the field holds with the existing contact's value.
        emailField.setText(contactInfo.value);
    }

    @Override
    public Observable updateContact(ContactInfo oldContact, String captchaResponse) {
        return Observable.create(subscriber -> {
            if (validate()) {
                String emailAddress = emailField.getText().toString();
                ContactDto dto = new ContactDto();
                dto.contactValue = emailAddress;
                dto.contactType = ContactDto.ContactType.EMAIL;
                // The captcha travels on the dto. The old value tells the repository which contact
                // to replace. The third argument is passed as an empty string.
                dto.captchaResponse = captchaResponse;
                Application.getAppComponent().getProfileRepository().updateContact(dto, oldContact.value, "")
                        .subscribe(subscriber);
            } else {
                subscriber.onError(new Exception("Email is not valid"));
            }
        });
    }
}
