/*
 * One input field of a customer form as the server sends it: its type, current value and whether
 * it is required. FieldType maps each serialized number from "1" to "9" to a constant that holds
 * the same number as id and an Android string resource for its hint.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.R;

public class CustomerInfoFieldDto {
    @SerializedName("type")
    public CustomerInfoFieldDto.FieldType type;

    @SerializedName("value")
    public String value;

    @SerializedName("isRequired")
    public boolean isRequired;

    public enum FieldType {
        @SerializedName("1")
        PHONE (1, R.string.global_phone),
        @SerializedName("2")
        FIRST_NAME(2, R.string.global_first_name),
        @SerializedName("3")
        LAST_NAME(3, R.string.global_last_name),
        @SerializedName("4")
        EMAIL(4, R.string.global_email),
        @SerializedName("5")
        PASSWORD(5, R.string.global_password),
        @SerializedName("6")
        BIRTHDAY(6, R.string.global_birthday),
        @SerializedName("7")
        AVATAR(7, R.string.global_avatar),
        @SerializedName("8")
        GENDER(8, R.string.global_gender),
        @SerializedName("9")
        CONF_CODE(9, R.string.cc_confirmation_code);

        /**
         * Matches the constant's serialized name, so PHONE has id 1 and CONF_CODE has id 9.
         */
        public final int id;
        public final int hintRes;

        FieldType(int id, int hintRes) {
            this.id = id;
            this.hintRes = hintRes;
        }
    }
}
