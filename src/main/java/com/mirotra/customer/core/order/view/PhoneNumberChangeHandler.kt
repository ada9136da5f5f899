/*
 * A text-change callback for the phone field. It stores each new value in the view model and
 * clears the code error on every change.
 */
package com.mirotra.customer.core.order.view

import com.mirotra.customer.core.order.viewModel.OrderViewModel
import kotlinx.coroutines.flow.update

internal class PhoneNumberChangeHandler(
    private val viewModel: OrderViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.setPhoneNumber(it)
        viewModel.uiState.update { state ->
            state.copy(codeError = null)
        }
        // The validation error is cleared only for non-blank input, so emptying the field keeps
        // any existing validation message.
        if (it.isNotBlank()) {
            viewModel.uiState.update { state ->
                state.copy(validationError = null)
            }
        }
    }
}
