/*
 * Reacts to focus changes of the code field. When focus is lost it clears validationError and then
 * codeError in the view model's uiState. In every case the current focus flag is copied into
 * sending.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import kotlinx.coroutines.flow.update
import androidx.compose.ui.focus.FocusState

internal class SmsCodeEntryAuthStateUpdater(
    private val authViewModel: AuthViewModel,
    private val sending: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(result: FocusState) {
        if (!result.isFocused) {
            authViewModel.uiState.update { it.copy(validationError = null) }
            authViewModel.uiState.update { it.copy(codeError = null) }
        }
        sending.value = result.isFocused
    }
}
