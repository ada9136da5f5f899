/*
 * Whether a confirmation asks for a code, keyed by its wire number. fromValue gives null for an
 * unknown number.
 */
package com.mirotra.customer.core.auth.network.dto

import com.google.gson.annotations.SerializedName

enum class ConfirmationCheckType(val value: Int) {
    @SerializedName("1")
    CODE(1),
    @SerializedName("2")
    NO_CODE(2);

    companion object {
        private val map = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): ConfirmationCheckType? = map[value]
    }
}
