/*
 * Takes each phone number edit, stores it in the view model and always clears any code error.
 */
package com.mirotra.customer.core.auth.view

import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import kotlinx.coroutines.flow.update

/**
 * File: PhoneNumberInputHandler.kt
 *
 * Description: [PhoneCallCodeEntryView] phone input handler.
 *
 */

internal class PhoneNumberInputHandler(
    private val viewModel: AuthViewModel
) : (String) -> Unit {

    override fun invoke(it: String) {
        handleInput(it)
    }

    private fun handleInput(it: String) {
        viewModel.updatePhoneNumber(it)
        viewModel.uiState.update { it.copy(codeError = null) }
        // The validation error is cleared only for non-blank input, so emptying the field leaves
        // any existing validation message in place.
        if (it.isNotBlank()) {
            viewModel.uiState.update { it.copy(validationError = null) }
        }
    }
}
