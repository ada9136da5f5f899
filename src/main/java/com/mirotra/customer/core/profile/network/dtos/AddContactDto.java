/*
 * Builds the JSON body for the contact add, delete, confirmation-code and login-contact calls from
 * a ContactDto, with the extra captcha, language and confirmation type fields these requests
 * carry.
 */
package com.mirotra.customer.core.profile.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeEnum;

public class AddContactDto {

    @SerializedName("contact")
    public String contact;
    @SerializedName("type")
    public ContactDto.ContactType type;
    @SerializedName("captchaResponse")
    String captchaResponse;
    @SerializedName("language")
    String language;
    @SerializedName("confirmationType")
    ConfirmationTypeEnum confirmationType;


    /**
     * Copies only the value, type and captcha answer; language and confirmationType stay null,
     * which Gson leaves out of the JSON unless it is set to serialize nulls.
     */
    public AddContactDto(ContactDto source) {
        this.contact = source.contactValue;
        this.type = source.contactType;
        this.captchaResponse = source.captchaResponse;
    }

    public AddContactDto(
        ContactDto dto,
        ConfirmationTypeEnum confirmationType,
        String locale,
        String captchaResponse
    ) {
        this.contact = dto.contactValue;
        this.type = dto.contactType;
        this.language = locale;
        this.captchaResponse = captchaResponse;
        this.confirmationType = confirmationType;
    }
}
