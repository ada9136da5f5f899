package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import kotlinx.coroutines.flow.update

/**
 * Description: [PhoneCallCodeEntryView] focus state handler.
 * Clears the code and validation errors when the input loses focus.
 *
 */

internal class CodeEntryStateHandler(
    private val viewModel: AuthViewModel,
    private val verified: MutableState<Boolean>
) : (FocusState) -> Unit {

    override fun invoke(it: FocusState) {
        handleState(it)
    }

    /**
     * Losing focus clears both validation and code errors; gaining focus leaves them untouched, so
     * an error shown earlier stays visible while the user edits.
     */
    private fun handleState(it: FocusState) {
        if (!it.isFocused) {
            viewModel.uiState.update { it.copy(validationError = null) }
            viewModel.uiState.update { it.copy(codeError = null) }
        }
        // Runs on every focus change, so verified always mirrors the current focus, true while
        // focused and false otherwise.
        verified.value = it.isFocused
    }
}
