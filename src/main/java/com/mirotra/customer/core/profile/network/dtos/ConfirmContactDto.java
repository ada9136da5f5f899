/*
 * Holds the contact, its type and the confirmation code that confirmContact sends as its JSON
 * body; all three are set once in the constructor.
 */
package com.mirotra.customer.core.profile.network.dtos;

import com.google.gson.annotations.SerializedName;

/**
 * Phone/Email confirmation
 */
public class ConfirmContactDto {
    @SerializedName("contact")
    String contact;
    @SerializedName("code")
    String code;
    @SerializedName("type")
    ContactDto.ContactType type;

    public ConfirmContactDto(String contact, String code, ContactDto.ContactType type) {
        this.contact = contact;
        this.code = code;
        this.type = type;
    }
}
