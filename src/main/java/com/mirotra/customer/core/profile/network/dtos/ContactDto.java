/*
 * Describes one customer contact, email or phone, with its confirmation and login-use flags and
 * the captcha answer that AddContactDto copies out of it.
 */
package com.mirotra.customer.core.profile.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.profile.utils.ContactInputType;

public class ContactDto {

    @SerializedName("captchaResponse")
    public String captchaResponse;
    @SerializedName("contactValue")
    public String contactValue;
    @SerializedName("loginUse")
    public Boolean loginUse;
    /**
     * Gson builds this class through its implicit no-arg constructor, so JSON that lacks
     * contactType or isConfirmed keeps these defaults, EMAIL and false.
     */
    @SerializedName("contactType")
    public ContactType contactType = ContactType.EMAIL; // 1 - email, 2 - phone
    @SerializedName("isConfirmed")
    public Boolean isConfirmed = false;


    public enum ContactType {
        // string and drawable resource ids
        @SerializedName("1")
        EMAIL(2131951956, 2131231091, ContactInputType.EMAIL),//1
        @SerializedName("2")
        PHONE(2131951958, 2131231205, ContactInputType.PHONE);

        public final int typeNameRes;
        public final int iconRes;
        public final ContactInputType infoType;

        ContactType(int typeNameRes, int iconRes, ContactInputType infoType) {
            this.typeNameRes = typeNameRes;
            this.iconRes = iconRes;
            this.infoType = infoType;
        }
    }
}
