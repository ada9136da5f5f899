/*
 * Handles each code edit on the reset screen. It stores the value and always clears codeError.
 * validationError is cleared only when the new value is not blank, so an emptied field keeps its
 * validation error.
 */
package com.mirotra.customer.core.auth.view

import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel
import kotlinx.coroutines.flow.update

internal class SmsResetPassCodeListener(
    private val viewModel: ResetPasswordViewModel,
) : (String) -> Unit {
    override fun invoke(valueString: String) {
        viewModel.updateCode(valueString)
        viewModel.state.update {
            it.copy(codeError = null)
        }
        if (valueString.isNotBlank()) {
            viewModel.state.update {
                it.copy(validationError = null)
            }
        }
    }
}
