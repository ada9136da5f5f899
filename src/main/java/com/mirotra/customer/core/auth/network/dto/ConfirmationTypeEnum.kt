package com.mirotra.customer.core.auth.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The channel a confirmation code goes through; the wire value is the number.
 */
enum class ConfirmationTypeEnum(val value: Int, val description: String) {
    /**
     * Gson reads the SerializedName, while fromValue reads value, so both must carry the same
     * number.
     */
    @SerializedName("1")
    FLASH_CALL_THEN_SMS(1, "Flash Call then SMS"),
    @SerializedName("2")
    TELEGRAM(2, "Telegram"),
    @SerializedName("3")
    SMS(3, "SMS"),
    @SerializedName("4")
    EMAIL(4, "Email");

    /**
     * An unknown number, such as 7, gives TELEGRAM and never null, unlike
     * ConfirmationCheckType.fromValue.
     */
    companion object {
        // lookup table from the wire value to the constant
        private val map = entries.associateBy { it.value }

        // fallback value in case we don't know this item
        @JvmStatic
        fun fromValue(value: Int): ConfirmationTypeEnum = map[value] ?: TELEGRAM
    }
}
