package com.mirotra.customer.core.auth.view

import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import kotlinx.coroutines.flow.update

/**
 * Handles each edit of the code field: stores the code and always drops the code error.
 */
internal class SmsCodeEntryPhoneListener(
    private val authViewModel: AuthViewModel,
) : (String) -> Unit {
    override fun invoke(phone: String) {
        authViewModel.updateCode(phone)
        authViewModel.uiState.update {
            it.copy(codeError = null)
        }
        // A blank number keeps its validation error; only a non-blank entry clears it.
        if (phone.isNotBlank()) {
            authViewModel.uiState.update {
                it.copy(validationError = null)
            }
        }
    }
}
