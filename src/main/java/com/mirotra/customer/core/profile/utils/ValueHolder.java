package com.mirotra.customer.core.profile.utils;

import app.profile2.ContactInfo;

import reactive.CompletableResult;

/**
 * One contact input type. Its add and update calls validate first and report invalid input as an
 * error on the result.
 */
public interface ValueHolder {

    boolean validate();

    CompletableResult addContact(String captchaResponse);

    void bindValue(ContactInfo contactInfo);

    CompletableResult updateContact(ContactInfo oldContact, String captchaResponse);
}
