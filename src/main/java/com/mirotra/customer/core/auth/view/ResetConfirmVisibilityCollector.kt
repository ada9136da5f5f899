package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState

internal class ResetConfirmVisibilityCollector(
    private val visible: MutableState<Boolean>,
    private val phoneError: MutableState<String?>,
) : (p0.l_2) -> Unit {
    override fun invoke(p1: p0.l_2) {
        onConfirmToggleChanged(p1)
    }

    fun onConfirmToggleChanged(signal: p0.l_2) {
        // A false signal also clears the phone error shown beside this field.
        if (!signal.b()) {
            setPhoneError(phoneError, null)
        }
        // Visibility always follows the latest signal.
        visible.value = signal.b()
    }
}
