package com.mirotra.customer.core.common.utils

/**
 * The store-confirmation snackbar's last answer, kept as JSON by StorePreferences.
 */
data class DialogState(
    val lastDialogTime: Long = 0L,
    val confirmed: Boolean = false
) {
    /** The question was answered already. */
    fun isShown(): Boolean = confirmed
}
