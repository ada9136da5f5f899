/*
 * Handles focus changes of the reset screen's code field against the ResetPasswordViewModel state.
 * Losing focus clears validationError and then codeError. The focus flag is always copied into
 * sending.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.auth.viewModel.ResetPasswordViewModel
import kotlinx.coroutines.flow.update
import androidx.compose.ui.focus.FocusState

internal class SmsResetPassAuthStateUpdater(
    private val viewModel: ResetPasswordViewModel,
    private val sending: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(result: FocusState) {
        if (!result.isFocused) {
            viewModel.state.update { it.copy(validationError = null) }
            viewModel.state.update { it.copy(codeError = null) }
        }
        sending.value = result.isFocused
    }
}
