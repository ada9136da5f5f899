/*
 * Request body for replacing one contact value with another, together with the contact type and a
 * captcha response.
 */
package com.mirotra.customer.core.profile.network.dtos;

import com.google.gson.annotations.SerializedName;

public class UpdateContactDto {

    @SerializedName("oldContact")
    String oldContact;

    @SerializedName("newContact")
    String newContact;

    @SerializedName("type")
    ContactDto.ContactType type;

    @SerializedName("captchaResponse")
    String captchaResponse;

    /**
     * Copies the value and type out of newContact once. newContact must not be null, and later
     * changes to it are not reflected in this body.
     */
    public UpdateContactDto(String oldContact, ContactDto newContact, String captchaResponse) {
        this.oldContact = oldContact;
        this.newContact = newContact.contactValue;
        this.type = newContact.contactType;
        this.captchaResponse = captchaResponse;
    }
}
