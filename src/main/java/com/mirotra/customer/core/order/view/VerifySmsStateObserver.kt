/*
 * Handles focus changes on the code field: losing focus clears both the validation and code
 * errors, and every call copies the focus flag into resultState.
 */
package com.mirotra.customer.core.order.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.mirotra.customer.core.order.viewModel.OrderViewModel
import kotlinx.coroutines.flow.update

internal class VerifySmsStateObserver(
    private val viewModel: OrderViewModel,
    private val resultState: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        // Clear the errors once the field loses focus
        if (!it.isFocused) {
            viewModel.resetPasswordState.update { state -> state.copy(validationError = null) }
            viewModel.resetPasswordState.update { state -> state.copy(codeError = null) }
        }
        // This runs on every call, so resultState holds true while the field has focus.
        resultState.value = it.isFocused
    }
}
