/*
 * Defines how a contact input holder works: validate marks the field on error and reports
 * validity, and bindValue fills the field from an existing contact. addContact and updateContact
 * return Observables that do their work only when subscribed.
 */
package com.mirotra.customer.core.profile.utils;

import app.profile2.ContactInfo;

import rx.Observable;

public interface ValueHolder {

    boolean validate();

    Observable addContact(String captchaResponse);

    void bindValue(ContactInfo contactInfo);

    Observable updateContact(ContactInfo oldContact, String captchaResponse);
}
