/*
 * Describes the kind of extra data attached to a server error. Gson fills type from the JSON
 * "extrasType" string "1" or "2", and fromRawValue maps the same numbers from an int.
 */
package com.mirotra.customer.core.common.network.errors;

import com.google.gson.annotations.SerializedName;

public class BaseErrorExtrasDto {

    @SerializedName("extrasType")
    public ExtrasType type;

    public enum ExtrasType {

        @SerializedName( "1" )
        INVENTORY_ORDER_ITEM( 1 ),

        @SerializedName("2")
        INVENTORY_ORDER_MODIFIER( 2 );

        public final int rawValue;

        ExtrasType(int rawValue) {
            this.rawValue = rawValue;
        }

        /**
         * Maps 1 and 2 to their constants and returns null for any other value, such as 0 or 3.
         */
        public static ExtrasType fromRawValue( int value ) {
            switch ( value ) {
                case 1:
                    return INVENTORY_ORDER_ITEM;
                case 2:
                    return INVENTORY_ORDER_MODIFIER;
                default:
                    return null;
            }
        }
    }
}
