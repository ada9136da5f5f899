/*
 * A focus-change callback that copies the field's focus into verifiedState. When the field loses
 * focus, it clears both the validation error and the code error in the view model's UI state.
 */
package com.mirotra.customer.core.order.view

import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.order.viewModel.OrderViewModel
import kotlinx.coroutines.flow.update
import androidx.compose.ui.focus.FocusState

internal class VerificationStateCollector(
    private val viewModel: OrderViewModel,
    private val verifiedState: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        if (!it.isFocused) {
            viewModel.uiState.update { state ->
                state.copy(validationError = null)
            }
            viewModel.uiState.update { state ->
                state.copy(codeError = null)
            }
        }
        // This is written on every focus event, after any error clearing, so verifiedState is true
        // exactly while the field has focus.
        verifiedState.value = it.isFocused
    }
}
