/*
 * Copies the boolean b() of each incoming value into confirmState, and clears validationError
 * whenever that boolean is false.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState

internal class ConfirmStateHandler(
    private val confirmState: MutableState<Boolean>,
    private val validationError: MutableState<String?>
) : (p0.l_2) -> Unit {
    override fun invoke(value: p0.l_2) {
        onConfirmChanged(value)
    }

    fun onConfirmChanged(value: p0.l_2) {
        if (!value.b()) setValidationError(validationError, null)
        confirmState.value = value.b()
    }
}
