/*
 * Handles each change to the code field by storing the text in the view model and clearing its
 * code error.
 */
package com.mirotra.customer.core.order.view

import com.mirotra.customer.core.order.viewModel.OrderViewModel
import kotlinx.coroutines.flow.update

internal class VerifySmsInputHandler(private val viewModel: OrderViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.setCode(it)
        viewModel.resetPasswordState.update { state -> state.copy(codeError = null) }
        // Blank text, such as "" or "  ", leaves any existing validation error in place.
        if (it.isNotBlank()) {
            viewModel.resetPasswordState.update { state -> state.copy(validationError = null) }
        }
    }
}
