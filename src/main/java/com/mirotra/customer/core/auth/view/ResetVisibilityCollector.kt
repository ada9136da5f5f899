/*
 * Focus listener that copies isFocused into visible and clears linkError when focus is lost.
 * Gaining focus only sets visible to true and leaves linkError unchanged.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class ResetVisibilityCollector(
    private val visible: MutableState<Boolean>,
    private val linkError: MutableState<String?>,
) : (FocusState) -> Unit {
    override fun invoke(p1: FocusState) {
        onToggleChanged(p1)
    }

    fun onToggleChanged(signal: FocusState) {
        if (!signal.isFocused) {
            linkError.value = null
        }
        visible.value = signal.isFocused
    }
}
