/*
 * Holds the extra data the server attaches to validation errors: the field that failed, given by a
 * numeric id, and length limits. PosError reads the field's name resource to build the details for
 * codes flagged as validation messages.
 */
package com.mirotra.customer.core.common.network.errors;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.R;

public class ValidationErrorAdditionalInfo {

    @SerializedName("FieldId")
    public FieldId fieldId;

    /**
     * Primitive, so it stays 0 when the JSON omits it.
     */
    @SerializedName("MinimumLength")
    public int minimumLength;

    @SerializedName("MaximumLength")
    public int maximumLength;

    /**
     * Package-private, so only code in this package can name the constants; Gson maps the JSON
     * strings "1" to "37" onto them.
     */
    enum FieldId {

        @SerializedName("1")
        EMAIL( R.string.validation_field_email ),

        @SerializedName("2")
        FIRST_NAME( R.string.validation_field_first_name ),

        @SerializedName("3")
        LAST_NAME( R.string.validation_field_last_name ),

        /**
         * Shares its name resource with PHONE_NUMBER, so both fields show the same name.
         */
        @SerializedName("4")
        HOME_PHONE( 2131953203 ),

        @SerializedName("5")
        PASSWORD( R.string.validation_field_password ),

        @SerializedName("6")
        OLD_CONTACT( R.string.validation_field_old_contact ),

        @SerializedName("7")
        NEW_CONTACT( R.string.validation_field_new_contact ),

        /**
         * Constants without a resource get 0 from the no-argument constructor. PosError then skips
         * the field name, so the details come from the decorator or from the fallback resource.
         */
        @SerializedName("8")
        CONTACT_TYPE,

        @SerializedName("9")
        USER_DATA,

        @SerializedName("10")
        CODE( R.string.validation_field_code ),

        @SerializedName("11")
        CONTACT( R.string.validation_field_contact ),

        @SerializedName("12")
        FULL_ADDRESS,

        @SerializedName("13")
        COUNTRY,

        @SerializedName("14")
        CITY,

        @SerializedName("15")
        ZIP( R.string.validation_field_zip ),

        @SerializedName("16")
        IS_DEFAULT,

        @SerializedName("17")
        OLD_PASSWORD( R.string.validation_field_old_password ),

        @SerializedName("18")
        NEW_PASSWORD( R.string.validation_field_new_password ),

        @SerializedName("19")
        VOTE,

        @SerializedName("20")
        TITLE,

        @SerializedName("21")
        MESSAGE,

        @SerializedName("22")
        PHONE_NUMBER( 2131953203 ),

        @SerializedName("23")
        ORDER_ID,

        @SerializedName("24")
        STORE_ID,

        @SerializedName("25")
        TENDER_TYPE,

        @SerializedName("26")
        CUSTOMER_ADDRESS_ID,

        @SerializedName("27")
        FEEDBACK_SUBJECT_ID,

        @SerializedName("28")
        ORDER_ITEM_ID,

        @SerializedName("29")
        MENU_ITEM_ID,

        @SerializedName("30")
        QUANTITY,

        @SerializedName("31")
        LATITUDE,

        @SerializedName("32")
        LONGITUDE,

        @SerializedName("33")
        SORT_SELECTOR,

        @SerializedName("34")
        DEVICE_ID,

        @SerializedName("35")
        DEVICE_NAME,

        @SerializedName("36")
        EXTERNAL_PROVIDER,

        @SerializedName("37")
        VERIFY_TOKEN;

        private final int nameRes;

        /**
         * Delegates with 0, the value PosError treats as having no name.
         */
        FieldId() {
            this( 0 );
        }

        FieldId(int nameRes) {
            this.nameRes = nameRes;
        }

        public int getNameRes() {
            return nameRes;
        }
    }

}
