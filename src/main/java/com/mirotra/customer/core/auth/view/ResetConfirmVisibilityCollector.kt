/*
 * Focus listener that mirrors the field's focus into visible. When focus is lost it clears
 * phoneError before visible is set to false; gaining focus leaves the error untouched.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class ResetConfirmVisibilityCollector(
    private val visible: MutableState<Boolean>,
    private val phoneError: MutableState<String?>,
) : (FocusState) -> Unit {
    override fun invoke(p1: FocusState) {
        onConfirmToggleChanged(p1)
    }

    fun onConfirmToggleChanged(signal: FocusState) {
        if (!signal.isFocused) {
            phoneError.value = null
        }
        visible.value = signal.isFocused
    }
}
